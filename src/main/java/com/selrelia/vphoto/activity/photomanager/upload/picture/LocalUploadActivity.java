/*
 * Lets the user pick images from the system picker and uploads each one to an album, listing every
 * upload with its live state. onActivityResult turns a single URI or multi-item clip data into
 * calls to decodeUriAsBitmapSuccess, which resolves a file path and hands the URI to startUpload.
 * startUpload prepends a LocalPhoto in state 0 to the list the adapter shows. It then asks the
 * presenter to upload it with the album code and file type read in initIntent. Listener callbacks
 * find the photo by equals and set its state (1 done, -1 failed) or progress on the UI thread.
 * Leaving is held back by a confirmation popup while any entry is still in state 0.
 */
package com.selrelia.vphoto.activity.photomanager.upload.picture;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.LocalPhoto;
import com.lanvozo.moudle_base.bean.QueryPhotoListResponse;
import com.lanvozo.moudle_base.commondentity.EventBusMessage;
import com.lanvozo.moudle_base.utils.AppManager;
import com.lanvozo.moudle_base.utils.UriUtils;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.selrelia.vphoto.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 本地上传
 */
public class LocalUploadActivity extends
        NewBaseMvpActivity<LocalUploadContract.LocalUploadView, LocalUploadModeImpl, LocalUploadPresenter> {
    /**
     * getPic starts the picker with CODE_GALLERY_REQUEST, onActivityResult dispatches on these
     * codes, and onBackClick reports CODE_JUMP_RESULT_REQUEST through setResult.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private final static int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    private static final int CODE_VIDEO_REQUEST = 0xa3;
    private static final int CODE_JUMP_RESULT_REQUEST = 0xb1;
    private static final int CODE_VIDEO_GALLERY_REQUEST = 0xa4;
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 0xa5;

    private Uri imageUri = Uri.parse("file:///sdcard/photo_manager.jpg");
    private File imageFile = null, videoFile = null;

    private RecyclerView ry_upload_list;

    //选择完成/继续上传
    private Button btn_sure;

    LocalUploadAdapter adapter;
    /**
     * Handed to the adapter in initRecycler, so insertions and in-place state or progress changes
     * here are what the rows render after a notify call.
     */
    private List<LocalPhoto> localPhotoList = new ArrayList<>();
    private String albumCode = "";
    /**
     * Passed to the presenter once in initIntent, not with each upload call.
     */
    private int tagId = 0;//相册分类的id

    /**
     * Only 1 makes the main button open the picker; the value is also sent with every upload.
     */
    private int fileType = 1; //默认为图片

    private NewPopWindowManager exitWarning;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loacl_upload;
    }

    @Override
    protected LocalUploadPresenter createPresenter() {
        return new LocalUploadPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        askPermission();
        // The isRegistered guard keeps a second register call off this instance; onDestroy
        // unregisters with the same guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        // Missing extras give fileType 1 and tagId 0.
        fileType = getIntentIntExtra("fileType", 1);
        albumCode = getIntentStringExtra("albumCode");
        tagId = getIntentIntExtra("tagId", 0);
        presenter.setTagId(tagId);

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), "本地上传", getColorInt(R.color.black));
    }

    @Override
    protected void initView() {
        super.initView();
        initRecycler();
        initPop();
    }

    private void initPop() {
        View contentView = getView(R.layout.pop_delete_video_warning);

        // Built once with a fixed height and closed to outside touches, so the user must answer
        // with cancel or confirm.
        exitWarning = NewPopWindowManager.builder().context(getActivityContext())
                .contentView(contentView)
                .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dp_695)))
                .outsideTouch(false).onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                }).build();
        // The popup's text view gets the warning that unfinished uploads remain, asking whether to
        // exit anyway.
        TextView tv = contentView.findViewById(R.id.et_invite_input_phone);
        Button btn_cancel = contentView.findViewById(R.id.btn_cancel);
        // This local btn_sure is the popup's confirm button and shadows the activity field of the
        // same name.
        Button btn_sure = contentView.findViewById(R.id.btn_sure);
        tv.setText("还有未完成的上传任务，是否确认退出？");
        preventRepeatedClick(btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exitWarning != null)
                    exitWarning.dismiss();
            }
        });
        preventRepeatedClick(btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exitWarning != null)
                    exitWarning.dismiss();
                // Confirming finishes through AppManager without calling setResult, unlike the
                // normal back path below.
                AppManager.getAppManager().finishActivity();
            }
        });
    }

    @Override
    public void onBackClick() {
        // Any entry still in state 0 shows the warning and stops; failed (-1) and done (1) entries
        // never block. States [1, 0, -1] show the popup, while [1, -1] set
        // CODE_JUMP_RESULT_REQUEST and finish.
        for (int i = 0; i < localPhotoList.size(); i++) {
            if (localPhotoList.get(i).getState() == 0) {
                if (exitWarning != null)
                    exitWarning.showAtCenter();
                return;
            }
        }
        setResult(CODE_JUMP_RESULT_REQUEST);
        AppManager.getAppManager().finishActivity();
    }

    private void initRecycler() {
        ry_upload_list = findViewById(R.id.ry_upload_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivityContext());
        ry_upload_list.setLayoutManager(layoutManager);

        adapter = new LocalUploadAdapter(R.layout.item_local_uploading, localPhotoList);
        ry_upload_list.setAdapter(adapter);

        // The label starts as a prompt to choose photos and switches to continue uploading once
        // startUpload adds an entry.
        btn_sure = findViewById(R.id.btn_sure);
        //fileType  1  上传照片
        btn_sure.setText("选择照片");
        preventRepeatedClick(btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any fileType other than 1 leaves the button doing nothing.
                if (fileType == 1)
                    getPic();
            }
        });
    }

    public void startUpload(Uri imgUri) {
        // Only URIs that resolve to a file path are uploaded; a null path drops the pick silently.
        String path = UriUtils.getPath(getActivityContext(), imgUri);
        if (path == null) return;

        File file;
        try {
            file = new File(path);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        LocalPhoto photo = new LocalPhoto(file);
        // The size is stored so the adapter can show bytes sent as size * progress / 100.
        photo.setSize(file.length());
        photo.setUri(imgUri);
        photo.setState(0);
        photo.setName(file.getName());

        // Index 0 keeps the newest upload on top. A size of 1 means the list was empty, so a full
        // refresh is done; otherwise only one insert at position 0 is announced.
        localPhotoList.add(0, photo);

        btn_sure.setText("继续上传");
        if (localPhotoList.size() == 1) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemInserted(0);
        }
        // Every callback that touches the list or adapter posts its work through runOnUiThread,
        // whatever thread the presenter reports from; onSuccess and onStartUpload do nothing here.
        presenter.uploadLocalPic(photo, albumCode, fileType, new LocalUploadContract.UploadListener() {
            @Override
            public void onSuccess(QueryPhotoListResponse queryPhotoListResponse) {

            }

            @Override
            public void onStartUpload(LocalPhoto photo) {

            }

            @Override
            public void onError(LocalPhoto photo, Exception e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int position=-1;
                        // The match is by equals; if the photo is no longer in the list, position
                        // stays -1 and no row is refreshed. Error and fail both mark the entry -1,
                        // which the adapter shows as failed.
                        for (int i = 0; i < localPhotoList.size(); i++) {
                            LocalPhoto localPhoto = localPhotoList.get(i);
                            if (localPhoto.equals(photo)) {

                                localPhoto.setState(-1);
                                position=i;
                                break;
                            }
                        }
                        if (position!=-1)
                            adapter.notifyItemChanged(position);

                    }
                });
            }

            @Override
            public void onFail(LocalPhoto photo, int code, String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int position=-1;
                        for (int i = 0; i < localPhotoList.size(); i++) {
                            LocalPhoto localPhoto = localPhotoList.get(i);
                            if (localPhoto.equals(photo)) {
                                localPhoto.setState(-1);
                                position=i;
                                break;
                            }
                        }
                        if (position!=-1)
                            adapter.notifyItemChanged(position);
                        // Code 12003 also opens the popup from showStorageFullPopSimple, on top of
                        // marking the row failed.
                        if (code == 12003) {
                            showStorageFullPopSimple();
                        }
                    }
                });
            }

            @Override
            public void onUploading(LocalPhoto photo, int progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int position=-1;
                        for (int i = 0; i < localPhotoList.size(); i++) {
                            LocalPhoto localPhoto = localPhotoList.get(i);
                            if (localPhoto.equals(photo)) {
                                // The value is stored as given; the adapter renders it as a bar, a
                                // percentage and bytes sent.
                                localPhoto.setProgress(progress);
                                position=i;
                                break;
                            }
                        }
                        if (position!=-1)
                            adapter.notifyItemChanged(position);
                    }
                });
            }

            @Override
            public void onComplete(LocalPhoto photo) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int position=-1;
                        for (int i = 0; i < localPhotoList.size(); i++) {
                            LocalPhoto localPhoto = localPhotoList.get(i);
                            if (localPhoto.equals(photo)) {
                                // State 1 makes the row show success and stops it from blocking
                                // the back button.
                                localPhoto.setState(1);
                                position=i;
                                break;
                            }
                        }
                        if (position!=-1)
                            adapter.notifyItemChanged(position);

                    }
                });
            }
        });
    }

    /**
     * Returns true once one missing permission has been requested, so at most one request goes out
     * per call even when both are missing. Below Android M it always returns false, since runtime
     * permissions do not apply there.
     */
    private boolean askPermission() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            String[] permissions = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE

            };

            for (String str : permissions) {

                if (ContextCompat.checkSelfPermission(getActivityContext(), str) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivityContext(),
                            new String[]{str},
                            0);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 选择照片
     */

    public void getPic() {
        // EXTRA_ALLOW_MULTIPLE lets the picker return several images as clip data, which
        // onActivityResult unpacks.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");// 相片类型
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);//选择多张照片
        startActivityForResult(Intent.createChooser(intent, "选择图片"), CODE_GALLERY_REQUEST);

    }

    /**
     * 解析选中的图片并开始上传
     *
     * @param uri
     */

    public void decodeUriAsBitmapSuccess(Uri uri) {

        // imageFile keeps the last resolved file; startUpload resolves the same URI again for its
        // own File.
        String path = UriUtils.getPath(getActivityContext(), uri);
        if (path == null) return;
        try {
            imageFile = new File(path);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        startUpload(uri);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result shows a toast and returns before any request code is checked.
        if (resultCode == RESULT_CANCELED) {
            Toast.makeText(getApplication(), "取消", Toast.LENGTH_LONG).show();
            return;
        }
        Uri uri = null;
        if (data != null) {
            uri = data.getData();
        }
        switch (requestCode) {

            case CODE_GALLERY_REQUEST:

                if (data != null) {
                    // Several picks arrive in clip data and are uploaded in order, with getData as
                    // the single-pick fallback. With three images picked, three entries are
                    // prepended, so the last picked ends up on top.
                    if (data.getClipData() != null) {
                        int count = data.getClipData().getItemCount();
                        for (int i = 0; i < count; i++) {//遍历结果
                            Uri pic = data.getClipData().getItemAt(i).getUri();// 获取选中的一张图片的 Uri
                            decodeUriAsBitmapSuccess(pic);
                        }
                    } else if (data.getData() != null) {
                        Uri pic = data.getData();
                        decodeUriAsBitmapSuccess(pic);
                    }
                }
                break;
            case CODE_VIDEO_GALLERY_REQUEST:

                if (data.getData() == null) {
                    return;
                }
                uri = data.getData();
                //得到视频的路径
                String videoPath = UriUtils.getPath(getActivityContext(), uri);
                if (videoPath == null) return;
                videoFile = new File(videoPath);
                // Files over 200 * 1024 * 1024 bytes are rejected with a toast; an accepted file
                // is kept in videoFile.
                if (videoFile.length() > 200 * 1024 * 1024) {
                    showToast("视频不能超过200M");
                    return;
                }
                break;
        }

    }

    private void setImageToVideo(ImageView img, Bitmap bitmap) {
        if (bitmap != null) {
            img.setImageBitmap(bitmap);
        }

    }

    private void getUploadList() {


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object event) {

        if (event instanceof EventBusMessage) {
            EventBusMessage message = (EventBusMessage) event;
            if (message.getType() == EventBusMessage.MessageType.LOCAL_UPLOAD_RESULT.getValue()) {
                LocalPhoto localPhoto=(LocalPhoto)message.getMessage();
            }
        }
    }


    /**
     * Supplies this activity as the context for permission checks, popups and path resolution.
     */
    @Override
    protected Activity getActivityContext() {
        return this;
    }
}
