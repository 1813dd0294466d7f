/*
 * Lets the user edit an album's share title, body text and cover picture, and sends them to the
 * server through the presenter. The album code and a fallback title come from the launch intent.
 * The first onResume asks the presenter for the saved settings, and getAlbumShareSuccess writes
 * them into the two text fields and the preview. A picture picked from the gallery or camera
 * arrives in onActivityResult, becomes imageFile and is shown in img_share. Saving snapshots the
 * fields and calls presenter.judgeStorage; judgeStorageSuccess then sends saveShare with
 * imageFile, the chosen key, the content and the title.
 */
package com.selrelia.vphoto.activity.setting.share;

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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.GetAlbumShareResponse;
import com.lanvozo.moudle_base.bean.SaveAlbumShareResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.utils.DateUtil;
import com.lanvozo.moudle_base.utils.UriUtils;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.selrelia.vphoto.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class ShareSettingActivity extends NewBaseMvpActivity<ShareSettingContract.ShareSettingView, ShareSettingModeImpl, ShareSettingPresenter>
        implements ShareSettingContract.ShareSettingView {

    private TextView tv_title_counts;
    private String title;
    private EditText et_share_title;
    private ImageView img_add_pic;
    private ImageView img_delete;
    private ImageView img_share;
    private TextView tv_content_counts;
    private EditText et_share_content;
    private Button btn_save;
    //头像返回的Uri
    private Uri imageUri = Uri.parse("file:///sdcard/wechat_share.jpg");
    /**
     * Local file of the newly picked picture. Null means no new picture was chosen, so the save
     * sends no image and, unless delete is set, an empty key.
     */
    private File imageFile = null;

    /**
     * Request codes for startActivityForResult. onActivityResult handles only the camera and
     * gallery codes and returns early for any other.
     */
    private final static int CODE_CAMERA_REQUEST = 0xa1;
    private final static int CODE_GALLERY_REQUEST = 0xa0;
    private final static int CODE_RESULT_REQUEST = 0xa2;
    private final static int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 0xa3;

    private static final String IMAGE_FILE_NAME = "wechat_share.jpg";
    private static int output_X = 300;//输出图片宽度
    private static int output_Y = 300;//输出图片高度

    private int titleMaxLength = 50;
    private int contentMaxLength = 100;
    /**
     * Read from the intent in initIntent; it is the only argument of the load and the first
     * argument of the save.
     */
    private String albumCode = "";
    /**
     * Key returned by the load. The save button sends it back only when the picture was replaced
     * or a server picture was deleted.
     */
    private String key = "";
    private NewPopWindowManager choosePicPop;
    private NewPopWindowManager msgPop;
    /**
     * Set on the first prompt and never cleared, so askPermission shows the banner and the system
     * request at most once per activity instance.
     */
    private boolean permissionAsked = false;
    /**
     * Snapshots taken by the save button and read later by judgeStorageSuccess, so edits made
     * after the click are not part of that save.
     */
    private String content;
    private String inputKey;
    /**
     * Set when the user removes a picture that came from the server (imgUrl non-empty). It is
     * never reset, so from then on every save keeps the key.
     */
    private boolean delete = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_setting;
    }

    @Override
    protected ShareSettingPresenter createPresenter() {
        return new ShareSettingPresenter();
    }

    /**
     * 获取微信分享设置信息成功
     *
     * @param data
     */
    @Override
    public void getAlbumShareSuccess(GetAlbumShareResponse data) {
        // Stores key and imgUrl for the save button and the delete icon. An empty URL shows the
        // default picture and hides the delete icon; otherwise the remote image is loaded and
        // deletion is offered.
        key = data.getKey();
        imgUrl = data.getImageUrl();
        if (TextUtils.isEmpty(imgUrl)) {
            img_share.setImageDrawable(getDrawableResource(R.drawable.pic_default_share));
            img_delete.setVisibility(View.GONE);
        } else {
            ImageLoadHelper.load(getActivityContext(), imgUrl, img_share);
            img_delete.setVisibility(View.VISIBLE);
        }
        String content = data.getWxContent();
        String title = data.getWxTitle();
        et_share_content.setText(content);
        // The server title wins. If it is empty the intent title is used, and if that is also
        // empty or null the field gets an empty string. The local variable shadows the field, so
        // this.title keeps the intent value.
        if (TextUtils.isEmpty(title)) {
            title = this.title;
        }
        title = TextUtils.isEmpty(title) ? "" : title;
        et_share_title.setText(title);
    }

    /**
     * 保存微信分享设置信息成功啦
     */
    @Override
    public void saveAlbumShareSuccess(SaveAlbumShareResponse data) {
        showToast("保存成功");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private boolean firstIn = true;

    @Override
    protected void onResume() {
        super.onResume();
        // The load runs on the first resume only. Returning from the gallery or camera resumes the
        // activity again, and a reload would overwrite the user's edits and the picked picture.
        if (firstIn) {
            presenter.getData(albumCode);
            firstIn = false;
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), "微信分享设置", getColorInt(R.color.color_333333));
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        albumCode = getIntentStringExtra("albumCode");
        title = getIntentStringExtra("title");
    }

    @Override
    protected void initView() {
        super.initView();
        //初始化标题输入框
        initInputTitle();
        //初始化内容输入框
        initInputContent();
        //初始化图标
        initPic();
        //初始化完成按钮
        initSaveButton();
        //初始化选择图片pop
        initPop();
        //初始化权限提示pop
        initPermissionPop();
    }

    private void initPermissionPop() {
        // Banner explaining the storage request. askPermission shows it at the top, and
        // onRequestPermissionsResult dismisses it.
        View permissionPopView = getLayoutInflater().inflate(R.layout.top_notification, null);
        TextView tv_msg = permissionPopView.findViewById(R.id.custom_notification_text);
        tv_msg.setText("为了设置微信分享页面，我们需要访问您设备上的照片、媒体内容和文件。此权限用于设置云相册的微信分享页面。");
        msgPop = NewPopWindowManager.builder().context(getActivityContext())
                .contentView(permissionPopView)
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                }).build();

    }

    private void initPop() {
        //初始化
        View choose_pop_view = getView(R.layout.pop_simple_choose_view);
        // Full-screen chooser offering camera, gallery and cancel. Each entry dismisses the popup
        // first and then starts its picker, if any.
        choosePicPop = NewPopWindowManager.builder()
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .contentView(choose_pop_view)
                .context(getActivityContext())
                .outsideTouch(false)//不消失
                .build();
        //设置按键
        TextView camera = (TextView) choose_pop_view.findViewById(R.id.tv_camera);
        TextView photo = (TextView) choose_pop_view.findViewById(R.id.tv_photo);
        TextView cancel = (TextView) choose_pop_view.findViewById(R.id.tv_cancel);

        preventRepeatedClick(camera, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choosePicPop != null) {
                    choosePicPop.dismiss();
                }
                choseHeadImageFromCameraCapture();
            }
        });
        preventRepeatedClick(photo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choosePicPop != null) {
                    choosePicPop.dismiss();
                }
                choseHeadImageFromGallery();
            }
        });
        preventRepeatedClick(cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (choosePicPop != null) {
                    choosePicPop.dismiss();
                }

            }
        });
    }

    private void initSaveButton() {
        btn_save = findViewById(R.id.btn_save);
        preventRepeatedClick(btn_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the current text and decides which key to send; key survives only if a
                // new picture was chosen or a server picture was deleted. Example: after loading a
                // picture with no change, imageFile is null and delete is false, so inputKey is
                // empty. After tapping delete, inputKey equals key and imageFile is null.
                title = et_share_title.getText().toString();
                content = et_share_content.getText().toString();
                inputKey = key;
                if (imageFile == null && !delete) {
                    inputKey = "";
                }
                // Nothing is sent here. judgeStorageSuccess passes these snapshots to saveShare.
                presenter.judgeStorage();
            }
        });
    }

    /**
     * URL of the server's current picture, set by getAlbumShareSuccess. When it is non-empty,
     * removing the picture must be reported to the server through delete.
     */
    private String imgUrl = "";

    private void initPic() {
        img_add_pic = findViewById(R.id.img_add_pic);
        img_delete = findViewById(R.id.img_delete);
        img_share = findViewById(R.id.img_share);
        // The add button opens the gallery directly instead of showing choosePicPop.
        preventRepeatedClick(img_add_pic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_add_pic.requestFocus();
                if (choosePicPop != null) {
                    choseHeadImageFromGallery();
                }
            }
        });
        preventRepeatedClick(img_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_delete.requestFocus();
                // Resets the preview and drops any picked file. delete is flagged only when a
                // server picture existed, because a picture that was picked but never saved needs
                // no server change.
                img_share.setImageDrawable(getDrawableResource(R.drawable.pic_default_share));
                img_delete.setVisibility(View.GONE);
                imageFile = null;
                if (!TextUtils.isEmpty(imgUrl)) {
                    delete = true;
                }
            }
        });

    }

    private void initInputContent() {
        tv_content_counts = findViewById(R.id.tv_content_counts);
        et_share_content = findViewById(R.id.et_share_content);

        et_share_content.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A content field left empty when it loses focus gets the default slogan back, so
                // it is never saved blank through this path.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(et_share_content.getText().toString())) {
                        et_share_content.setText("图片直播，精彩瞬间即刻分享！");
                    }
                }
            }
        });
        et_share_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Warns only when the text is already at the limit before an edit and the field
                // has focus, so text set in code while unfocused raises no toast. Example: with
                // 100 characters present, the next keystroke shows the toast. The counter below
                // shows the current length over 100.
                if (s.length() >= contentMaxLength) {
                    if (et_share_content.hasFocus()) {
                        showToast("已经达到最大字数啦!");
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_content_counts.setText(s.length() + "/" + contentMaxLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initInputTitle() {
        tv_title_counts = findViewById(R.id.tv_title_counts);
        et_share_title = findViewById(R.id.et_share_title);
        et_share_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // A title left empty when it loses focus becomes the current month and day in
                    // the MM月dd日 pattern, followed by 的相册.
                    if (TextUtils.isEmpty(et_share_title.getText().toString())) {
                        et_share_title.setText(DateUtil.getCurrentStringDate("MM月dd日") + "的相册");
                    }
                }
            }
        });
        et_share_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Same rule as the content field, with the 50-character title limit.
                if (s.length() >= titleMaxLength) {
                    if (et_share_title.hasFocus()) {
                        showToast("已经达到最大字数啦!");
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tv_title_counts.setText(s.length() + "/" + titleMaxLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * A null bitmap or a missing img_share is ignored, so a failed decode leaves the current
     * preview in place.
     */
    private void setPic(Bitmap bitmapDecode) {
        if (bitmapDecode != null && img_share != null) {
            img_share.setImageBitmap(bitmapDecode);
            img_delete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 从相册中获取图片
     */
    private void choseHeadImageFromGallery() {
        // While the permission prompt is up, the picker is not opened, and the user must tap again
        // after answering.
        if (askPermission()) {
            return;
        }
        Intent intentFromGallery = new Intent();
        intentFromGallery.setType("image/*"); // 设置文件类型
        intentFromGallery.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intentFromGallery, CODE_GALLERY_REQUEST);
    }

    /**
     * 用相机获得图片
     */
    private void choseHeadImageFromCameraCapture() {
        if (askPermission()) {
            return;
        }
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断存储卡是否可用，存储照片文件
        if (hasSdcard()) {
            // When storage is available, the camera writes to IMAGE_FILE_NAME at the external
            // storage root, and onActivityResult rebuilds the same path to read it back.
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME)));
        }
        startActivityForResult(intentFromCapture, CODE_CAMERA_REQUEST);

    }

    /**
     * Returns true and shows the banner plus the system request if read or write external storage
     * is not granted. Below API 23 permissions come with install, so it returns false.
     */
    private boolean askPermission() {
        // Checks both storage permissions. If either is missing and no prompt was made yet, it
        // shows the banner, requests both with request code 0 and returns true. After the first
        // prompt it returns false even while they are still missing, and callers go on to the
        // picker.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
            boolean needPre = false;
            for (String per : mPermissionList) {
                if (ContextCompat.checkSelfPermission(getActivityContext(), per) != PackageManager.PERMISSION_GRANTED) {
                    needPre = true;
                }
            }
            if (needPre && !permissionAsked) {
                permissionAsked = true;
                msgPop.showAtTop();
                ActivityCompat.requestPermissions(getActivityContext(), mPermissionList, 0);
                return true;
            }
        }
        return false;
    }

    @Override
    public void showNetError(String error) {
        super.showNetError(error);
        // An empty error falls back to a generic message. The delete icon is hidden for any error.
        showToast(TextUtils.isEmpty(error) ? "未知问题，请联系管理员" : error);
        img_delete.setVisibility(View.GONE);
    }

    @Override
    public void showStorageFullPop(String content) {
        super.showStorageFullPop(content);
        // Drops the picked file and restores the default preview, so the next save click sends no
        // new picture.
        imageFile = null;
        img_share.setImageDrawable(getDrawableResource(R.drawable.pic_default_share));
        img_delete.setVisibility(View.GONE);
    }

    /*****************************裁剪部分****************************/
    public Uri crop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 读权限
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // 裁剪框比例
        intent.putExtra("aspectX", 500);
        intent.putExtra("aspectY", 499);

        // 裁剪后输出图片的尺寸大小
        intent.putExtra("outputX", output_X);
        intent.putExtra("outputY", output_Y);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);// 是否返回bitmap对象
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);// 输出路径

        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", false);// 头像识别
        getActivityContext().startActivityForResult(intent, CODE_RESULT_REQUEST);
        return imageUri;

    }

    @Override
    public Bitmap decodeUriAsBitmap(Uri uri) {
        Bitmap bitmap = null;
        // try-with-resources closes the stream. A missing file returns null, while an IOException
        // from closing keeps the bitmap that was already decoded.
        try (InputStream in = getActivityContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    public void decodeUriAsBitmapSuccess(Bitmap bitmapDecode, File file) {
        // Only the preview bitmap is used here; the file argument is not stored in imageFile.
        if (bitmapDecode != null) {
            setPic(bitmapDecode);
        }
    }


    public void decodeUriAsBitmapSuccess(Uri uri) {
        // Resolves the URI to a file path. When no path is found nothing changes, so the previous
        // preview and imageFile stay.
        String path = UriUtils.getPath(getActivityContext(), uri);
        if (path == null) {
            return;
        }
        try {
            imageFile = new File(path);
            if (uri != null && img_share != null) {
                ImageLoadHelper.loadUriPic(getActivityContext(), uri, img_share);
                img_delete.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*********************************end********************************/


    /**
     * 判断存储空间是否充足啦
     *
     * @param hasEnoughSpace true充足，false不足
     */
    @Override
    public void judgeStorageSuccess(boolean hasEnoughSpace) {
        // When space is short nothing is sent. With no picked picture the save goes out at once; a
        // picked file must first pass checkImage with argument 3.
        if (hasEnoughSpace) {
            if (imageFile == null || checkImage(imageFile, 3)) {
                presenter.saveShare(albumCode, imageFile, inputKey, content, title);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves all state untouched.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // Gallery results use the URI from the returned intent.
        Uri uri = null;
        if (data != null) {
            uri = data.getData();
        }
        switch (requestCode) {
            case CODE_CAMERA_REQUEST://拍照完成回调
                // For the camera, the picture is read from the path passed as EXTRA_OUTPUT, not
                // from the returned intent. Without storage only a toast shows, and uri keeps
                // whatever the intent carried, possibly null.
                if (hasSdcard()) {
                    uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
                            IMAGE_FILE_NAME));
                } else {
                    Toast.makeText(getApplication(), "没有SDCard!", Toast.LENGTH_LONG)
                            .show();

                }
                break;
            case CODE_GALLERY_REQUEST://访问相册完成回调
                break;
            // Any other request code returns here, before imageUri changes.
            default:
                return;
        }
        // imageUri is overwritten even when uri is null; only the preview step is skipped then.
        imageUri = uri;
        if (uri != null) {
            decodeUriAsBitmapSuccess(uri);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 0 is the one askPermission uses. The banner closes whether or not the permissions
        // were granted.
        if (requestCode == 0 && msgPop != null) {
            msgPop.dismiss();
        }
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }
}
