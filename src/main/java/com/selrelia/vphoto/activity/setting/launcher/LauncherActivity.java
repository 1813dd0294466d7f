/*
 * Lets the user configure an album's launch page: an on/off switch, a short caption, a picture and
 * a crop mode, all saved in one upload. On creation the presenter loads the current settings for
 * the albumCode taken from the intent, and getLauncherSuccess fills the fields and the UI from
 * them. A picture comes from the gallery or the camera, after a storage permission request made at
 * most once. onActivityResult turns the returned Uri into imageFile and a preview, and the delete
 * button goes back to the default picture. The save button combines imageFile, the delete flag and
 * the stored key into a single uploadLauncher call.
 */
package com.selrelia.vphoto.activity.setting.launcher;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.GetLauncherPageResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.utils.FilePath.AppPath;
import com.lanvozo.moudle_base.utils.UriUtils;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.selrelia.vphoto.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class LauncherActivity extends NewBaseMvpActivity<LauncherContract.LauncherView,LauncherModeImpl,LauncherPresenter> implements LauncherContract.LauncherView {
    private TextView tv_launcher_switch;//启动页开关
    private EditText et_switcher_copy_writing;//启动页面文案
    private TextView tv_switcher_count;//文案字数
    private ImageView img_launcher;//启动页面照片
    private ImageView img_add;//添加启动页
    private ImageView img_delete;//删除启动页

    private Button btn_save;//保存设置

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult, so
     * gallery results can be told apart from camera results.
     */
    private final static int CODE_GALLERY_REQUEST = 0xa0;//请求相册
    private final static int CODE_CAMERA_REQUEST = 0xa1;//请求相机
    private final static int CODE_RESULT_REQUEST = 0xa2;

    private final static int CODE_USER_NAME_REQUEST = 0xa4;//请求用户名
    private final static int CODE_CHOOSE_CITY_REQUEST = 1001;//请求选择城市

    private static int output_X = 480;
    private static int output_Y = 480;
    /**
     * Only ever overwritten in onActivityResult, with the Uri that came back (null included).
     */
    private Uri imageUri = Uri.parse("file:///sdcard/temp_launcher.jpg");
    /**
     * The new picture picked in this session and waiting to be uploaded. Null means there is no
     * new picture, and the save button then treats that as either keep or remove, depending on
     * delete.
     */
    private File imageFile = null;

    private boolean openLauncher = true;
    private String copyWriting = "";

    private NewPopWindowManager chooseLauncherImgPop;

    private String albumCode;

    private static final String IMAGE_FILE_NAME = "temp_launcher_image.jpg";

    /**
     * The key the server returned in getLauncherSuccess. Save sends it back unless the picture was
     * left untouched.
     */
    private String key = "";//key

    private String imgUrl = "";//url

    private String defaultImgUrl = "";//默认url
    /**
     * Set only when the user removes a picture the server really had (imgUrl not empty), so that
     * saving can tell a removal from no change.
     */
    private boolean delete = false;//是否删除图片

    /**
     * A value of 1 marks the first crop option; any other value shows the second option as chosen.
     */
    private int launchPageType = 1;//启动页裁剪方式

    private ConstraintLayout cl_cut_type_1;
    private ConstraintLayout cl_cut_type_2;
    private ImageView img_checked_2;
    private ImageView img_checked_1;

    /**
     * 相册、相机权限  返回码
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 165;
    public static final String APP_USB_PIC_THUMBNAIL_PATH = AppPath.APP_PATH + "launcherView" + File.separator + "thumbnail" + File.separator;
    private NewPopWindowManager msgPop;//提示弹窗
    /**
     * Keeps the permission request to at most once per activity instance; later picks go ahead
     * without asking again.
     */
    private boolean permissionAsked = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected LauncherPresenter createPresenter() {
        return new LauncherPresenter();
    }

    @Override
    public void decodeUriAsBitmapSuccess(Bitmap bitmap, File file) {
        if (bitmap != null) {
            setImageToHeadView(bitmap);
            imageFile = file;
        }
    }

    @Override
    public void getLauncherSuccess(GetLauncherPageResponse response) {
        // The server state is stored in fields first, because later clicks on save and delete work
        // from these values.
        key = response.getKey();
        String launchPageCopyWriting = response.getLaunchPageCopyWriting();
        String imageUrl = response.getImageUrl();
        imgUrl = imageUrl;
        defaultImgUrl = response.getDefaultUrl();
        openLauncher = response.isLaunchPageStatus();
        launchPageType = response.getLaunchPageType();

        if (!TextUtils.isEmpty(launchPageCopyWriting)) {
            et_switcher_copy_writing.setText(launchPageCopyWriting);
        }

        // Delete is shown by default and hidden only when the server has no custom picture, in
        // which case the default URL is shown instead. If the default URL is empty too, the
        // bundled welcome image is used.
        img_delete.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = response.getDefaultUrl();
            img_delete.setVisibility(View.GONE);
            img_add.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoadHelper.load(getActivityContext(), imageUrl, img_launcher);
        } else {
            img_launcher.setImageDrawable(getActivityContext().getResources().getDrawable(R.mipmap.bg_welcome));
        }

        // The switch and crop-type UI are drawn again from the values just received, since until
        // now they showed the field defaults.
        resetSwitchButton();
        //启动页的裁剪方式选项
        resetCutTypeUI(launchPageType);
    }

    /**
     * 设置启动页面的裁剪方式
     * @param type
     */
    private void resetCutTypeUI(int type) {
        cl_cut_type_1.setBackground(getDrawableResource(R.drawable.bg_radius4_color_f8f8f9));
        cl_cut_type_2.setBackground(getDrawableResource(R.drawable.bg_radius4_color_f8f8f9));
        img_checked_1.setVisibility(View.GONE);
        img_checked_2.setVisibility(View.GONE);
        if (type == 1) {
            cl_cut_type_1.setBackground(getDrawableResource(R.drawable.bg_radius4_stroke_007aff));
            img_checked_1.setVisibility(View.VISIBLE);
        } else {
            cl_cut_type_2.setBackground(getDrawableResource(R.drawable.bg_radius4_stroke_007aff));
            img_checked_2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setLauncherSuccess() {
        showToast("设置启动页成功");
    }

    @Override
    public void showNetError(String msg) {
        super.showNetError(msg);
        showToast(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The load request uses albumCode as initData read it from the "albumCode" intent extra.
        if (presenter != null) {
            presenter.getData(albumCode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), "启动页", getColorInt(R.color.black));
    }

    @Override
    public void initData() {
        super.initData();
        albumCode = getIntentStringExtra("albumCode");
    }

    @Override
    protected void initView() {
        super.initView();
        initPop();//选择照片弹窗
        initSwitchButton();//启动页开关
        initEditText();//启动页文案编辑
        initImage();//   启动页照片添加、删除
        initCutType();//启动页裁剪方式
        initSaveButton();//保存
        initPermissionPop();//请求权限提示弹窗
    }

    /**
     * 保存按钮
     */
    private void initSaveButton() {
        btn_save = findViewById(R.id.btn_save);
        preventRepeatedClick(btn_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local copyWriting hides the field of the same name; the caption is read
                // from the edit box at the moment of the click.
                String copyWriting = et_switcher_copy_writing.getText().toString();

                String key = LauncherActivity.this.key;
                // With no new picture and no removal, an empty key is sent. Otherwise the stored
                // key goes along. Example: the server picture is left untouched, so imageFile is
                // null and delete is false, and the key sent is "". Example: the server picture
                // was removed, so imageFile is null and delete is true, and the stored key is sent
                // with a null file.
                if (imageFile == null && !delete) {
                    key = "";
                }
                if (imageFile != null) {
                    // A new picture must pass checkImage before it is uploaded. If it fails, this
                    // click does nothing more.
                    if (!checkImage(imageFile,5)) {

                        return;
                    }
                }

                presenter.uploadLauncher(albumCode, imageFile, key, copyWriting, openLauncher,launchPageType);
            }
        });
    }

    /**
     * 启动页面裁剪方式
     */
    private void initCutType() {
        cl_cut_type_1 = findViewById(R.id.cl_cut_type_1);
        cl_cut_type_2 = findViewById(R.id.cl_cut_type_2);
        cl_cut_type_1.setOnClickListener(new CutTypeClickListener());
        cl_cut_type_2.setOnClickListener(new CutTypeClickListener());
        img_checked_2 = findViewById(R.id.img_checked_2);
        img_checked_1 = findViewById(R.id.img_checked_1);
    }

    class CutTypeClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Only the two option containers use this listener; any other view id leaves
            // launchPageType as it was.
            int id = v.getId();
            if (id == R.id.cl_cut_type_1) {
                launchPageType = 1;
                resetCutTypeUI(1);
            } else if (id == R.id.cl_cut_type_2) {
                launchPageType = 2;
                resetCutTypeUI(2);
            }
        }
    }

    /**
     * 照片
     */
    private void initImage() {
        img_launcher = findViewById(R.id.img_launcher);
        img_add = findViewById(R.id.img_add);
        img_delete = findViewById(R.id.img_delete);
        // The bundled image shows until the server response replaces it.
        img_launcher.setImageDrawable(getActivityContext().getResources().getDrawable(R.mipmap.bg_welcome));

        // The preview and the add icon both open the gallery directly rather than the
        // camera/gallery chooser popup.
        preventRepeatedClick(1,img_launcher, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseHeadImageFromGallery();
            }
        });

        preventRepeatedClick(1,img_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseHeadImageFromGallery();
            }
        });

        preventRepeatedClick(1,img_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back to the default image and drops any new picture that was waiting to be
                // uploaded.
                ImageLoadHelper.load(getActivityContext(), defaultImgUrl, img_launcher);
                imageFile = null;
                // Example: the server has no picture and the user removes one picked just now.
                // imgUrl is empty, so delete stays false, and saving then sends an empty key.
                if (!TextUtils.isEmpty(imgUrl)) {
                    delete = true;
                }
                img_delete.setVisibility(View.GONE);
                img_add.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * 启动页文案
     */
    private void initEditText() {
        et_switcher_copy_writing = findViewById(R.id.et_switcher_copy_writing);
        tv_switcher_count = findViewById(R.id.tv_switcher_count);
        et_switcher_copy_writing.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length over 10; "hello" gives "5/10". This watcher
                // does not enforce the limit.
                tv_switcher_count.setText(s.length() + "/10");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 启动页开关
     */
    private void initSwitchButton() {
        tv_launcher_switch = findViewById(R.id.tv_launcher_switch);
        tv_launcher_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only local state changes here; the server gets the new value when the user
                // saves.
                openLauncher = !openLauncher;
                resetSwitchButton();
            }
        });
    }

    private void resetSwitchButton() {
        if (openLauncher) {
            tv_launcher_switch.setBackground(getDrawableResource(R.mipmap.icon_switch_open));
        } else {
            tv_launcher_switch.setBackground(getDrawableResource(R.mipmap.icon_switch_close));
        }
    }

    /**
     * 弹出窗
     */
    private void initPop() {
        View view = getView(R.layout.pop_simple_choose_view);
        chooseLauncherImgPop = NewPopWindowManager.builder()
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .contentView(view)
                .context(getActivityContext())
                .outsideTouch(false)
                .build();

        TextView tvCamera = view.findViewById(R.id.tv_camera);
        TextView tvPhoto = view.findViewById(R.id.tv_photo);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        // Each choice closes the popup before starting its picker.
        preventRepeatedClick(tvCamera, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseLauncherImgPop != null) {
                    chooseLauncherImgPop.dismiss();
                }
                choseHeadImageFromCameraCapture();
            }
        });
        preventRepeatedClick(tvPhoto, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseLauncherImgPop != null) {
                    chooseLauncherImgPop.dismiss();
                }
                choseHeadImageFromGallery();
            }
        });

        preventRepeatedClick(tvCancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseLauncherImgPop != null) {
                    chooseLauncherImgPop.dismiss();
                }
            }
        });
    }

    /**
     * 从相册中获取图片
     */
    private void choseHeadImageFromGallery() {
        // If askPermission has just sent a request, picking stops here, and the user must tap
        // again after answering.
        if (askPermission()) {
            return;
        }
        Intent intentFromGallery = new Intent();
        intentFromGallery.setType("image/*"); // 设置文件类型
        intentFromGallery
                .setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intentFromGallery, CODE_GALLERY_REQUEST);
    }

    /**
     * 拍照获取图片
     */
    private void choseHeadImageFromCameraCapture() {
        if (askPermission()) {
            return;
        }

        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // 判断存储卡是否可以用，可用进行存储
        if (hasSdcard()) {
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory(), IMAGE_FILE_NAME)));
        }

        startActivityForResult(intentFromCapture, CODE_CAMERA_REQUEST);
    }

    /**
     * 加载图片到启动页
     *
     * @param photo
     */
    private void setImageToHeadView(Bitmap photo) {
        if (photo != null) {
            img_launcher.setImageBitmap(photo);
        }
    }


    /**
     * 检查权限
     */
    private boolean askPermission() {
        // Below API 23 runtime requests don't apply, so this always returns false there.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            boolean needPermission = false;


            for (int i = 0; i < permissions.length; i++) {
                String permiss = permissions[i];
                // If either of the two permissions is missing, a request is needed.
                if (ContextCompat.checkSelfPermission(getActivityContext(), permiss) != PackageManager.PERMISSION_GRANTED) {
                    needPermission = true;
                }
            }

            // Shows the explanation popup and makes the request with code 0, which
            // onRequestPermissionsResult matches to close the popup. This method returns true only
            // here; once the user has been asked, later calls return false even if access is still
            // denied.
            if (needPermission && !permissionAsked) {
                permissionAsked = true;
                msgPop.showAtTop();

                ActivityCompat.requestPermissions(getActivityContext(), permissions, 0);

                return true;
            }
        }
        return false;
    }


    private void initPermissionPop() {

        // The notice popup is built once here; askPermission shows it and
        // onRequestPermissionsResult dismisses it.
        final View inflate = getLayoutInflater().inflate(R.layout.top_notification, null);
        TextView tv = inflate.findViewById(R.id.custom_notification_text);
        tv.setText("为了设置启动页展示页面，我们需要访问您设备上的照片、媒体内容和文件。此权限用于设置云相册的启动页展示。");
        msgPop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(inflate)
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                })
                .build();

    }

    @Override
    public Bitmap decodeUriAsBitmap(Uri uri) {
        Bitmap bitmap = null;
        InputStream in = null;
        // Reading through the content resolver lets both file and content Uris work. The method
        // returns null when the Uri can't be opened, and BitmapFactory also gives null for data it
        // can't decode. The finally block closes the stream on every path.
        try {
            in = getActivityContext().getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    @Override
    public void showStorageFullPop(String data) {
        // After a storage-full reply the preview goes back to the default and the pending file is
        // dropped, so the next save won't send it again.
        super.showStorageFullPop(data);
        ImageLoadHelper.load(getActivityContext(), defaultImgUrl, img_launcher);
        imageFile = null;
        img_delete.setVisibility(View.GONE);
    }

    /**
     * This overload takes a Uri. If the path can't be resolved, nothing changes and imageFile
     * keeps its previous value.
     */
    public void decodeUriAsBitmapSuccess(Uri uri){
        String path = UriUtils.getPath(getActivityContext(), uri);
                if (path == null)
                    return;
                //更换启动页图片
                try {
                    // imageFile is set before the preview loads. If loading throws, the exception
                    // is only printed and imageFile stays set.
                    imageFile = new File(path);
                    ImageLoadHelper.loadUriPic(getActivityContext(), uri, img_launcher);
                    img_delete.setVisibility(View.VISIBLE);
                    img_add.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker shows a toast and keeps whatever picture was picked before.
        if (resultCode == RESULT_CANCELED) {
            Toast.makeText(this.getApplication(), "取消", Toast.LENGTH_LONG).show();
            return;
        }

        // The gallery returns the picked Uri in data; a camera result may come back with no data
        // at all.
        Uri uri = null;

        if (data != null) {
            uri = data.getData();
        }

        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE:
                if (chooseLauncherImgPop != null) {
                    choseHeadImageFromCameraCapture();
                }
                break;
            // The camera case replaces uri with the fixed capture file, then falls through (there
            // is no break) into the gallery handling. Without external storage it returns instead.
            case CODE_CAMERA_REQUEST:
                if (hasSdcard()) {
                    uri = Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory(), IMAGE_FILE_NAME));
                } else {
                    Toast.makeText(this.getApplication(), "没有SDCard!", Toast.LENGTH_LONG).show();
                    return;
                }
            case CODE_GALLERY_REQUEST:
                // imageUri takes the value even when it is null, but the preview only changes for
                // a non-null uri.
                imageUri = uri;
                if (uri != null) {
                    decodeUriAsBitmapSuccess(uri);
                }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 matches the request made in askPermission.
        if (requestCode == 0 && msgPop != null) {
            msgPop.dismiss();
        }
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }
}
