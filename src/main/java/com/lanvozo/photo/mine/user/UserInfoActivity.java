/*
 * Lets the user edit their name, gender, city and head image, then submits them through the
 * presenter. initData reads the starting values from the launching intent, and initView wires each
 * row to act on them. The name and city rows open other screens for a result. The gender row opens
 * a popup, and the head row asks for storage permission before opening the gallery.
 * onActivityResult copies the returned values into the shared fields and labels, and the save
 * button checks them with judgeInfo before calling presenter.modifyUserInfo, which answers through
 * setUserInfoSuccess or showNetError.
 */
package com.lanvozo.photo.mine.user;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.utils.AccountManager;
import com.lanvozo.moudle_base.utils.AppManager;
import com.lanvozo.moudle_base.utils.FilePath.AppPath;
import com.lanvozo.moudle_base.utils.ToastUtil;
import com.lanvozo.moudle_base.utils.UriUtils;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.lanvozo.photo.R;
import com.lanvozo.photo.workspace.activity.choose_city.ChooseCityActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UserInfoActivity extends NewBaseMvpActivity<UserInfoContract.UserInfoView, UserInfoModeImpl, UserInfoPresenter> implements UserInfoContract.UserInfoView {
    /**
     * Output target given to the system cropper in crop(); the CODE_RESULT_REQUEST branch of
     * onActivityResult decodes the head image back from this same Uri, so both must keep pointing
     * at one place.
     */
    private Uri imageUri = Uri.parse("file:///sdcard/temp.jpg");//裁剪后图片的存放路径
    //选择或生成的头像文件
    private File headFile = null;
    /**
     * These request codes are matched in onActivityResult's switch, so each must stay distinct;
     * the permission request in askPermission uses 0 and is handled in onRequestPermissionsResult
     * instead.
     */
    private static final int CODE_CHOOSE_CITY_REQUEST = 1001;
    private static final int CODE_USER_NAME_REQUEST = 164;

    private static final int CODE_GALLERY_REQUEST = 160;
    private static final int CODE_CAMERA_REQUEST = 161;
    private static final int CODE_RESULT_REQUEST = 162;
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 165;
    //拍照后原始图片的文件名
    private static final String IMAGE_FILE_NAME = "temp_head_image.jpg";
    // 裁剪大小。
    private static int output_X = 480;
    /**
     * Width and height handed to the cropper in crop() together with a 1:1 aspect ratio, giving a
     * 480 by 480 result.
     */
    private static int output_Y = 480;
    private RelativeLayout rl_head, rl_user_name, rl_city, rl_sex, rl_phone;
    /**
     * Resolves to AppPath.APP_PATH followed by headView/thumbnail/ with a trailing separator, so a
     * file name can be appended directly.
     */
    public static final String APP_USB_PIC_THUMBNAIL_PATH = AppPath.APP_PATH + "headView"
            + File.separator + "thumbnail" + File.separator;
    private NewPopWindowManager chooseHeadPop, sexPop, msgPop;
    /**
     * Set once askPermission has launched the runtime request and never reset, so it stays true
     * for the life of this activity instance.
     */
    private boolean permissionAsked = false;
    private ImageView img_head;
    private TextView tv_user_name, tv_city, tv_phone, tv_sex;
    private Button btn_save;
    /**
     * initUserInfo shows 男 only for 1; any other value except -1 is shown as 女.
     */
    private int sex = -1;// 性别 1 男 2 女
    private int city = -1;//城市ID，-1 表示未选择


    /**
     * Display name for the city id; filled from the id in initData and replaced by the picker's
     * result.
     */
    private String cityName = "";


    private String userName = "", phone = "", headUrl = "";


    /**
     * Reports a failed request as a toast only, so the screen stays open with the entered values.
     */
    @Override
    public void showNetError(String errorMsg) {
        showToast(errorMsg);
    }

    /**
     * Confirms the update with a toast, then calls AppManager's finishActivity().
     */
    @Override
    public void setUserInfoSuccess() {
        showToast("设置成功");
        AppManager.getAppManager().finishActivity();
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), "基本信息", getColorInt(R.color.black));
    }

    /**
     * Reads the starting values from the launching intent, using -1 as the "not set" marker for
     * city and sex. The city name is looked up from the id through the presenter, so only the id
     * has to be passed in. The helpers called from initView read these fields, so this must have
     * run before them.
     */
    @Override
    public void initData() {
        super.initData();
        city = getIntentIntExtra("cityId", -1);
        sex = getIntentIntExtra("sex", -1);
        userName = getIntentStringExtra("name");
        phone = getIntentStringExtra("phone");
        headUrl = getIntentStringExtra("head");
        cityName = presenter.getCityFormJson(getActivityContext(), city);


    }

    /**
     * Builds each section from the fields set in initData; msgPop, built last, is the tip that
     * askPermission shows while the system permission dialog is open.
     */
    @Override
    protected void initView() {
        super.initView();
        initHeadView();
        initUserInfo();
        initPop();
        initBottomButton();
        initPermissionPop();

    }

    /**
     * Builds the top tip explaining why storage access is needed; askPermission shows it and
     * onRequestPermissionsResult dismisses it.
     */
    private void initPermissionPop() {
        View tipsView = getLayoutInflater().inflate(R.layout.top_notification, null);
        TextView tipsText = tipsView.findViewById(R.id.custom_notification_text);
        tipsText.setText("为了设置您的头像，我们需要访问相机和照片权限。此权限用于拍摄照片或从相册中选择图片。");
        msgPop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(tipsView)
                .outsideTouch(false)//外部不系消失
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .build();

    }

    /**
     * Save runs judgeInfo first and only then sends name, city, sex and headFile to the presenter;
     * headFile is not validated and stays null until an image has been picked.
     */
    private void initBottomButton() {
        btn_save = findViewById(R.id.btn_save);
        preventRepeatedClick(btn_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (judgeInfo()) {
                    presenter.modifyUserInfo(userName, city, sex, headFile);
                }

            }
        });
    }

    /**
     * Checks name, then sex, then city, and stops at the first gap with a toast for that field;
     * for example an empty name with no city selected reports only the name.
     */
    private boolean judgeInfo() {
        if (TextUtils.isEmpty(userName)) {
            showToast("用户不可以为空");
            return false;
        }
        if (sex == -1) {
            showToast("请选择性别");
            return false;
        }
        if (city == -1) {
            showToast("请选择城市");
            return false;
        }
        return true;
    }

    /**
     * Each row shows its starting value only when it is set, otherwise the layout's own text
     * stays; the phone row is display-only and gets no click handler.
     */
    private void initUserInfo() {
        rl_user_name = findViewById(R.id.rl_user_name);
        tv_user_name = findViewById(R.id.tv_user_name);
        if (!TextUtils.isEmpty(userName)) {
            setUserInfoAndView(userName, tv_user_name, "请输入用户名");
        }
        preventRepeatedClick(rl_user_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hands the current name to the edit screen; onActivityResult reads the new value
                // back under the same "userName" key.
                Intent intent = getJumpIntent(UserNameEditActivity.class);
                intent.putExtra("userName", userName);
                jumpForResult(intent, CODE_USER_NAME_REQUEST);
            }
        });
        rl_city = findViewById(R.id.rl_city);
        tv_city = findViewById(R.id.tv_city);
        // Both conditions are required, so an id of -1 or an empty looked-up name leaves the
        // placeholder in place.
        if (!TextUtils.isEmpty(cityName) && city != -1) {
            setUserInfoAndView(cityName, tv_city, "请选择");
        }
        preventRepeatedClick(rl_city, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onActivityResult reads the result's "code" extra as the city id and its "city"
                // extra as the label.
                jumpForResult(getJumpIntent(ChooseCityActivity.class), CODE_CHOOSE_CITY_REQUEST);
            }
        });

        rl_sex = findViewById(R.id.rl_sex);
        tv_sex = findViewById(R.id.tv_sex);
        if (sex != -1) {
            // Only 1 maps to 男; any other set value, such as 2, is shown as 女.
            String s = sex == 1 ? "男" : "女";
            setUserInfoAndView(s, tv_sex, "请选择");
        }

        preventRepeatedClick(rl_sex, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sexPop != null) {
                    sexPop.showAtCenter();
                }
            }
        });
        tv_phone = findViewById(R.id.tv_phone);
        // Set with setText directly, so the phone keeps the view's default color instead of going
        // through setUserInfoAndView.
        tv_phone.setText(phone);


    }

    private void initPop() {
        initGetHeadViewPop();
        initSetSexPop();
    }

    /**
     * Empty info shows hintInfo in the light color and any other text shows in the dark color, so
     * a value cleared from a result brings back the row's placeholder.
     */
    private void setUserInfoAndView(String info, TextView view, String hintInfo) {
        if (TextUtils.isEmpty(info)) {
            view.setTextColor(getColorInt(R.color.color_BBBBBB));
            view.setText(hintInfo);
        } else {
            view.setTextColor(getColorInt(R.color.color_333333));
            view.setText(info);
        }
    }

    /**
     * Reuses the head-image popup layout and relabels its camera and photo entries as 男 and 女.
     * Choosing one dismisses the popup, stores 1 or 2 in sex and updates the label at once; cancel
     * only dismisses.
     */
    private void initSetSexPop() {
        View view = getView(R.layout.pop_choose_headview);
        sexPop =
                NewPopWindowManager.builder()
                        .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                        .contentView(view)
                        .context(getActivityContext())
                        .outsideTouch(false)//外部不系消失
                        .build();
        TextView tv_camera = view.findViewById(R.id.tv_camera);
        TextView tv_photo = view.findViewById(R.id.tv_photo);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_camera.setText("男");
        tv_photo.setText("女");
        preventRepeatedClick(tv_camera, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sexPop != null) {
                    sexPop.dismiss();
                }
                sex = 1;
                setUserInfoAndView("男", tv_sex, "请选择");
            }
        });
        preventRepeatedClick(tv_photo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sexPop != null) {
                    sexPop.dismiss();
                }
                sex = 2;
                setUserInfoAndView("女", tv_sex, "请选择");

            }
        });
        preventRepeatedClick(tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sexPop != null) {
                    sexPop.dismiss();
                }
            }
        });
    }

    /**
     * Builds the camera / gallery / cancel chooser; each action dismisses the popup before
     * launching its screen.
     */
    private void initGetHeadViewPop() {
        View view = getView(R.layout.pop_choose_headview);
        chooseHeadPop =
                NewPopWindowManager.builder()
                        .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                        .contentView(view)
                        .context(getActivityContext())
                        .outsideTouch(false)//外部不系消失
                        .build();
        TextView tv_camera = view.findViewById(R.id.tv_camera);
        TextView tv_photo = view.findViewById(R.id.tv_photo);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        preventRepeatedClick(tv_camera, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseHeadPop != null) {
                    chooseHeadPop.dismiss();
                }
                choseHeadImageFromCameraCapture();
            }
        });
        preventRepeatedClick(tv_photo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseHeadPop != null) {
                    chooseHeadPop.dismiss();
                }
                choseHeadImageFromGallery();
            }
        });
        preventRepeatedClick(tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chooseHeadPop != null) {
                    chooseHeadPop.dismiss();
                }

            }
        });

    }

    /**
     * 从相册中选取
     */
    private void choseHeadImageFromGallery() {
        Intent intentFromGallery = new Intent();
        // 设置文件类型
        intentFromGallery.setType("image/*");
        intentFromGallery.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intentFromGallery, CODE_GALLERY_REQUEST);
    }

    private void choseHeadImageFromCameraCapture() {
        // With EXTRA_OUTPUT set, the camera writes the full-size photo to that file; the extra is
        // added only when hasSdcard() returns true.
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断存储卡是否可用，存储照片文件
        if (hasSdcard()) {
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory(), IMAGE_FILE_NAME)));
        }

        startActivityForResult(intentFromCapture, CODE_CAMERA_REQUEST);
    }

    /**
     * Shows the stored head URL as a circle, using the default icon as placeholder and error
     * image. Tapping the row first calls askPermission, and it goes straight to the gallery only
     * when no request was started.
     */
    private void initHeadView() {
        rl_head = findViewById(R.id.rl_head);
        img_head = findViewById(R.id.img_head);
        if (!TextUtils.isEmpty(headUrl)) {
            ImageLoadHelper.loadCropCircle(getActivityContext(), headUrl, img_head, R.mipmap.icon_head_sculpture, R.mipmap.icon_head_sculpture);
        }
        preventRepeatedClick(rl_head, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (askPermission()) {
                    return;
                }
                choseHeadImageFromGallery();
            }
        });
    }

    /**
     * Writes bmp as PNG into the app's external files dir when storage is mounted, else into the
     * internal files dir, under a name built from the account's user name. An existing file is
     * deleted first, so each user keeps one head file. The quality value 100 has no effect on
     * lossless PNG. Errors are printed, and the stream is closed in finally.
     */
    private void saveHeadView2File(Bitmap bmp) {
        FileOutputStream fOut = null;
        File file = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? getExternalFilesDir("") : getFilesDir();
        try {
            String headName = "icon_head_" + AccountManager.getAccountManager().getUserName() + ".png";
            headFile = new File(file, headName);
            if (headFile.exists()) {
                headFile.delete();
            }
            headFile.createNewFile();
            fOut = new FileOutputStream(headFile);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Saving must come first, because transform recycles the bitmap it is given.
     */
    private void setImageToHeadView(Bitmap photo) {
        if (photo != null) {
            saveHeadView2File(photo);
            img_head.setImageBitmap(transform(photo));
        }
    }

    /**
     * Crops the centre square and draws it through a clamped shader as a circle of the same size.
     * For example, 600x400 gives size 400, x 100 and y 0, and a circle of radius 200 centred at
     * (200, 200). The input is always recycled: at 413 when a new square was cut, or through
     * squared.recycle() when createBitmap handed back the source itself, so callers must not use
     * it afterwards.
     */
    public static Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        if (squared != source) {
            source.recycle();
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size,
                squared.getConfig());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(squared,
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);
        squared.recycle();
        return bitmap;
    }

    /**
     * A cancelled result shows a toast and returns before the switch, so the branches below run
     * only for other result codes. Gallery and camera results are loaded from data.getData() when
     * hasSdcard() is true, and the crop result is read from imageUri. The name and city branches
     * copy the returned extras into the fields and labels that save uses.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED) {
            Toast.makeText(getApplication(), "取消", Toast.LENGTH_LONG).show();
            return;
        } else {
            Uri uri = null;
            switch (requestCode) {
                case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE:
                    choseHeadImageFromGallery();
                    break;
                case CODE_GALLERY_REQUEST:
                case CODE_CAMERA_REQUEST:
                    uri = data.getData();
                    if (hasSdcard()) {
                        if (uri != null) {
                            decodeUriAsBitmapSuccess(uri);
                        }
                    } else {
                        Toast.makeText(getApplication(), "没有SDCard!", Toast.LENGTH_LONG)
                                .show();
                    }

                    break;
                case CODE_RESULT_REQUEST:
                    if (imageUri != null) {
                        decodeUriAsBitmapSuccess(imageUri);
                    }
                    break;

                case CODE_USER_NAME_REQUEST:
                    userName = data.getStringExtra("userName");
                    setUserInfoAndView(userName, tv_user_name, "请输入用户名");
                    break;

                case CODE_CHOOSE_CITY_REQUEST:
                    // The id comes from the "code" extra and the label from "city"; both replace
                    // the values set in initData.
                    city = data.getIntExtra("code", 3);

                    cityName = data.getStringExtra("city");
                    setUserInfoAndView(cityName, tv_city, "请选择");
                    break;
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    public void decodeUriAsBitmapSuccess(Uri data) {
        String url = UriUtils.getPath(getActivityContext(), data);
        if (url == null) return;
        try {
            headFile = new File(url);
            ImageLoadHelper.loadCropCircle(getActivityContext(), data, img_head, R.mipmap.icon_head_sculpture, R.mipmap.icon_head_sculpture);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否有此权限
     *
     * @param permissions 权限
     * @return true：有；false：没有
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean isHasPermission(String[] permissions) {
        // Before Android M permissions are granted at install, so true is returned unchecked. From
        // M on, every entry is checked, and one missing grant makes the result false; an empty
        // array yields true.
        boolean flag = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String s : permissions) {
                int permissionResult = ContextCompat.checkSelfPermission(getActivityContext(),
                        s);
                if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                    flag = false;
                }
            }
        }
        return flag;
    }

    /**
     * 缺少相机或存储权限时在顶部提示
     *
     * @return true：缺少权限；false：权限齐全
     */
    @TargetApi(Build.VERSION_CODES.M)
    private boolean askPermissionByTips() {
        // Checks camera as well as both storage permissions and shows the same text as msgPop, but
        // as a top toast; below M it returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isHasPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
            ToastUtil.showTop(this, "为了设置您的头像，我们需要访问相机和照片权限。此权限用于拍摄照片或从相册中选择图片。");
            return true;
        }
        return false;
    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean askPermission() {
        // Asked once per screen, so a denied permission does not block the step for good.
        if (permissionAsked) return false;
        // Only the two storage permissions are checked. When one is missing, it shows msgPop, sets
        // permissionAsked and requests both with code 0, returning true so the click handler
        // stops. The gallery is not opened from the permission result, so the user taps the head
        // row again; permissionAsked is then true, so the gallery opens whatever was granted.
        // Below M, or with both granted, it returns false.
        boolean isRequestPermission = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            boolean isHasNotPermission = false;
            for (String s : permissions) {
                int permissionResult = ContextCompat.checkSelfPermission(getActivityContext(),
                        s);
                if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                    isHasNotPermission = true;
                    isRequestPermission = true;
                }
            }
            if (isHasNotPermission) {
                msgPop.showAtTop();
                permissionAsked = true;
                ActivityCompat.requestPermissions(getActivityContext(), permissions, 0);//动态申请
            }
        }
        return isRequestPermission;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any result for request code 0 closes the tip, whether granted or not; msgPop is
        // null-checked because it only exists once initView has run.
        if (requestCode == 0 && msgPop != null) {
            msgPop.dismiss();
        }
    }

    /**
     * 调用系统裁剪，按 1:1 比例裁剪为 output_X * output_Y，结果写入 imageUri
     */
    public Uri crop(Uri uri) {

        //起动系统的裁剪功能。
        Intent intent = new Intent("com.android.camera.action.CROP");
        // Lets the cropper read the source Uri.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", output_X);
        intent.putExtra("outputY", output_Y);
        intent.putExtra("scale", true);
        // With return-data false the cropped image is not put in the result intent; it is written
        // to imageUri and decoded from there in the CODE_RESULT_REQUEST branch.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", false);
        getActivityContext().startActivityForResult(intent, CODE_RESULT_REQUEST);

        // Returned as soon as the cropper is launched, before the cropped image has been written.
        return imageUri;
    }

    /**
     * decodeUriAsBitmap
     */
    @Override
    public Bitmap decodeUriAsBitmap(Uri uri) {
        // Opens the Uri through the ContentResolver, so both file and content Uris work. A missing
        // source returns null, and decodeStream also returns null for data it cannot decode. The
        // stream is closed in finally on both paths.
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            in = getActivityContext().getContentResolver()
                    .openInputStream(uri);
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
    protected Activity getActivityContext() {
        // The activity itself serves as the Context for permission checks, popups and image
        // loading.
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_info;
    }


}
