/*
 * Lets the user pick a local video, shows its thumbnail and name, lets them edit a title, and then
 * hands the file to the presenter for upload. initIntent reads the album code, file type and tag
 * id from the launching intent and passes the tag id on to the presenter. A tap on the video row
 * runs chooseVideLocal, which opens the system picker. onActivityResult checks the size of the
 * chosen file, stores it in videoFile and fills in the thumbnail and name. The save button then
 * builds a LocalPhoto from videoFile and the title, so videoFile is the state that links picking
 * to uploading.
 */
package com.selrelia.vphoto.activity.photomanager.upload.video;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.LocalPhoto;
import com.lanvozo.moudle_base.utils.AppManager;
import com.lanvozo.moudle_base.utils.ToastUtil;
import com.lanvozo.moudle_base.utils.UriUtils;
import com.selrelia.vphoto.R;

import java.io.File;

public class LocalUploadVideoActivity extends NewBaseMvpActivity<
        LocalUploadVideoContract.LocalUploadVideoView,
        LocalUploadVideoModeImpl,
        LocalUploadVideoPresenter> implements LocalUploadVideoContract.LocalUploadVideoView {

    private LinearLayout ll_set_video;
    private LinearLayout ll_set_title;
    private TextView tv_video_name;
    private EditText et_video_title;

    private View view_video_cover;
    private ImageView img_add;
    private ImageView img_add_url;
    private ImageView img_pic;

    private TextView tv_title_count;

    private Button btn_save;


    /* 用来标识请求照相功能的activity */
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    /* 用来标识请求gallery的activity */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    /* 用来标识请求裁剪图片后的activity */
    private static final int CODE_RESULT_REQUEST = 0xa2;
    /* 用来标识请求视频的activity */
    private static final int CODE_VIDEO_REQUEST = 0xa3;
    /* 用来标识请求视频库的activity */
    private static final int CODE_VIDEO_GALLERY_REQUEST = 0xa4;
    /* 申请权限 */
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 165;
    /**
     * This is passed to setResult as a result code on back, not used as a request code.
     */
    private static final int CODE_JUMP_RESULT_REQUEST = 0xb1;

    private static final String IMAGE_FILE_NAME = "temp_upload_video_cover_image.jpg";
    private static final String VIDEO_FILE_NAME = "temp_upload_video.jpg";

    // 图片Uri路径，有可能为null
    private Uri imageUri = Uri.parse("file:///sdcard/upload_video_cover.jpg");

    /**
     * Set only after a picked video passes the 200 MB check; save refuses to run while this is
     * still null.
     */
    private File videoFile = null;
    private File imageFile = null;

    private String albumCode = "";
    private int tagId = 0;

    /**
     * Defaults to 1 when the intent carries no "fileType" extra, and is forwarded unchanged to the
     * presenter on save.
     */
    private int fileType = 1;

    private boolean videoPermissionAsked = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_local_upload_video;
    }

    @Override
    protected LocalUploadVideoPresenter createPresenter() {
        return new LocalUploadVideoPresenter();
    }



    @Override
    public void uploadLocalPicSuccess() {
        ToastUtil.show(getActivityContext(),"上传成功");
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        fileType = getIntentIntExtra("fileType",1);
        albumCode = getIntentStringExtra("albumCode");
        tagId = getIntentIntExtra("tagId",0);
        // The presenter stores the tag id on the model, which sends it as the "tagId" field of the
        // upload notification.
        presenter.setTagId(tagId);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white),"本地上传",getColorInt(R.color.black));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests the first missing permission, if any, as soon as the screen opens; the boolean
        // result is not needed here.
        askPermission();
    }

    @Override
    protected void initView() {
        super.initView();
        ll_set_video = findViewById(R.id.ll_set_video);
        ll_set_title = findViewById(R.id.ll_set_title);
        tv_video_name = findViewById(R.id.tv_video_name);
        et_video_title = findViewById(R.id.et_video_title);

        tv_title_count = findViewById(R.id.tv_title_count);

        btn_save = findViewById(R.id.btn_save);

        et_video_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = s.length();
                // Shows the current length over 30, so twelve typed characters read "12/30"; this
                // listener does not enforce the limit.
                tv_title_count.setText(length + "/30");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        preventRepeatedClick(btn_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoFile == null){
                    ToastUtil.show(getActivityContext(),"请先选择需要上传的视频.");
                    return;
                }
                // The name comes from the edit box, which setImageToVideo pre-fills with the file
                // name once a thumbnail is shown.
                LocalPhoto localPhoto = new LocalPhoto(videoFile);
                localPhoto.setSize(videoFile.length());
                localPhoto.setState(0);
                localPhoto.setName(et_video_title.getText().toString());
                // The presenter shows progress and starts the asynchronous upload; success reaches
                // uploadLocalPicSuccess and errors reach the base view's error display.
                presenter.uploadLocalPic(localPhoto, albumCode, fileType);
            }
        });

        view_video_cover = findViewById(R.id.view_video_cover);
        img_add = view_video_cover.findViewById(R.id.img_add);
        img_add_url = view_video_cover.findViewById(R.id.img_add_url);
        img_pic = view_video_cover.findViewById(R.id.img_pic);


        img_add_url.setVisibility(View.GONE);

        preventRepeatedClick(ll_set_video, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseVideLocal();
            }
        });

        preventRepeatedClick(img_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public void onBackClick() {
        // Gives the caller a recognisable result code before the activity is closed through the
        // app's activity manager.
        setResult(CODE_JUMP_RESULT_REQUEST);
        AppManager.getAppManager().finishActivity();
    }




    /**
     * 从系统中选择本地视频
     */
    private void chooseVideLocal() {
        // askPermission returns true when it has just shown a request, so the user must tap again
        // after granting. It is only asked once here, so later taps open the picker regardless.
        if (!videoPermissionAsked && askPermission()){
            videoPermissionAsked = true;
            return;
        }
        Intent intent = new Intent();
        intent.setType("video/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);


        startActivityForResult(intent, CODE_VIDEO_GALLERY_REQUEST);
    }


    private boolean askPermission(){
        // Runtime permissions only exist from API 23, so older devices return false without
        // asking.
        if(Build.VERSION.SDK_INT>=23) {
            String[] mPermissionList = new String[] {
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            // Returns on the first permission that is not granted, so each call requests at most
            // one; with camera granted and storage read missing, only the read permission is
            // requested. When all three are granted the loop ends and false is returned.
            for (int i = 0; i < mPermissionList.length; i++) {
                if (ContextCompat.checkSelfPermission(getActivityContext(), mPermissionList[i]) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivityContext(), new String[]{mPermissionList[i]}, 0);
                    return true;
                }

            }
            return false;
        }
        return false;
    }

    /**
     * Reads videoFile for the name fields, so it must run after videoFile has been assigned. When
     * the bitmap is null, the name and title are left as they were.
     */
    private void setImageToVideo(ImageView imageView, Bitmap bitmap) {
        if (null == bitmap || null == imageView){
            return;
        }
        imageView.setImageBitmap(bitmap);
        tv_video_name.setText(videoFile.getName());
        et_video_title.setText(videoFile.getName());

    }


    /**
     * Activity中调用，处理获取到的uri，保存为图片文件
     * param uri 从intent中获取到的图片信息
     */
    public void decodeUriAsBitmapSuccess(Uri uri) {
        // If the uri cannot be resolved to a path, imageFile keeps its previous value.
        String picPath = UriUtils.getPath(getActivityContext(),uri);
        if(picPath == null){
            return;
        }
        try {
            imageFile = new File(picPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel from any picker shows a toast and returns before the request code is examined.
        if (resultCode == RESULT_CANCELED) {
            Toast.makeText(getApplication(),"取消",Toast.LENGTH_LONG).show();
            return;
        }
        Uri uri = null;
        if (data != null){
            uri = data.getData();
        }

        switch (requestCode) {
            case CODE_GALLERY_REQUEST:
                imageUri = uri;
                if (uri != null) {
                    decodeUriAsBitmapSuccess(uri);
                }
                break;

            case CODE_VIDEO_GALLERY_REQUEST:
                // Only a result carrying a uri is handled; a result without one leaves the current
                // selection untouched.
                if (data.getData() != null){
                    uri = data.getData();
                    String path = UriUtils.getPath(getActivityContext(),uri);
                    if(path == null){
                        return;
                    }
                    File pickedFile = new File(path);
                    // The limit is 200 × 1024 × 1024 = 209,715,200 bytes; a 250 MB file is
                    // rejected and videoFile keeps its earlier value.
                    if(pickedFile.length()>200*1024*1024){
                        showToast("视频不能超过200M");
                        return;
                    }
                    // Assigned before the thumbnail step so setImageToVideo shows the new file's
                    // name.
                    videoFile = pickedFile;

                    // A thumbnail failure is caught and printed; videoFile stays set, so saving
                    // still works even though the name fields are not refreshed.
                    try {
                        setImageToVideo(img_pic, baseCreateVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

    }


    @Override
    protected Activity getActivityContext() {
        return this;
    }
}
