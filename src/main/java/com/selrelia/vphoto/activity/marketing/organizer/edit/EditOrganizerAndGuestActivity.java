/*
 * Provides the screen for adding or editing a guest or organizer entry of an album. It reads mode,
 * type and existing values from the launch intent, builds a form with name, introduction, a
 * guest-only description and images, validates it, and hands it to the presenter. Images come from
 * a system content picker. The shared handlerPic field records which slot (main picture or
 * organizer QR code) the next pick fills, and onActivityResult and decodeUriAsBitmapSuccess use it
 * to store the file in imageFile or imageQRFile and show a preview. On each presenter success
 * callback the activity returns a result intent and finishes.
 */
package com.selrelia.vphoto.activity.marketing.organizer.edit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.utils.AccountManager;
import com.lanvozo.moudle_base.utils.AppManager;
import com.lanvozo.moudle_base.utils.UriUtils;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.selrelia.vphoto.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * View side of the MVP contract: the presenter from createPresenter performs the add and edit
 * requests, and it reports back through the four success callbacks and
 * decodeUriAsBitmapSuccess(Bitmap, File).
 */
public class EditOrganizerAndGuestActivity extends NewBaseMvpActivity<EditOrganizerAndGuestContract.EditOrganizerAndGuestView, EditOrganizerAndGuestModeImpl, EditOrganizerAndGuestPresenter> implements EditOrganizerAndGuestContract.EditOrganizerAndGuestView {
    private Button btn_save;
    private ConstraintLayout cl_des_container, cl_guest_img_container, cl_organizer_img_container;
    private EditText et_des_content, et_introduce_content, et_name_content;
    private ImageView img_delete, img_guest, img_guest_delete, img_organizer, img_organizer_qr;
    private NewPopWindowManager msgPop;
    /**
     * Set once askPermission has sent a request; after that askPermission returns false, so later
     * image taps open the picker whether or not access was granted.
     */
    private boolean permissionAsked = false;
    private TextView tv_des, tv_des_content_counts, tv_guest_img_warning, tv_introduce,
            tv_introduce_content_counts, tv_name, tv_name_content_counts, tv_name_content_warning, tv_organizer_img_warning;
    private static final int TYPE_ORGANIZER = 1;    //主办方
    private static final int TYPE_GUEST = 2;        //嘉宾
    /**
     * Any mode other than ADD_MODE is handled as editing, and any type other than TYPE_GUEST as an
     * organizer, because every branch tests only for ADD_MODE or TYPE_GUEST.
     */
    private static final int EDIT_MODE = 2, ADD_MODE = 1;
    private static final String IMAGE_FILE_NAME = "OrganizerOrGuestImage.jpg";//头像文件名称
    /**
     * choseImageFromGallery starts the picker with CODE_GALLERY_REQUEST; onActivityResult also
     * routes the camera and permission codes, and the HANDLER_PIC values select which image slot a
     * pick fills.
     */
    private static final int
            CODE_CAMERA_REQUEST = 0xa1,
            CODE_GALLERY_REQUEST = 0xa0,
            CODE_RESULT_REQUEST = 0xa2,
            MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 0xA5,
            HANDLER_PIC_MAIN = 1, HANDLER_PIC_QR_CODE = 2;

    /*网络和本地Uri*/
    private Uri imageUri = Uri.parse("file:///sdcard/OrganizerImage.jpg");
    /**
     * Main picture file (guest photo or organizer picture); null means nothing was picked on this
     * screen, which judgeInfo rejects in add mode and which goes to the presenter as null in edit
     * mode.
     */
    private File imageFile = null;
    /**
     * Organizer QR code file, filled when handlerPic is HANDLER_PIC_QR_CODE and cleared by the QR
     * delete button; null is passed to the presenter as is.
     */
    private File imageQRFile = null;
    private int mode = ADD_MODE;
    private int type = TYPE_GUEST;
    /**
     * Each image tap assigns this before opening the picker, and the result handling reads it, so
     * it must be set before choseImageFromGallery runs; guest taps use HANDLER_PIC_MAIN.
     */
    private int handlerPic = HANDLER_PIC_MAIN;
    /**
     * Empty-string defaults are what add mode keeps, since initIntent reads these extras only when
     * editing; the length counters and TextUtils checks then start from "".
     */
    private String name = "", introduce = "", des = "", url = "", qrCodeUrl = "", key = "", qrCodeKey = "";
    /**
     * Id of the entry being edited, -1 when the intent has no "id" extra; only the two edit calls
     * send it.
     */
    private int entryId = -1;
    /**
     * Position sent to every presenter call as text, for example 1 becomes "1"; defaults to 1 when
     * the intent has no "index".
     */
    private int index = 1;
    private String albumCode = "";
    /**
     * Value placed in the "result" extra; each success callback sets it to 0 before calling
     * setResult().
     */
    private int resultCode = -1;
    private static final int EDIT_REQUEST_CODE = 0;
    private ImageView currentImg = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_organizer_guest;
    }

    /**
     * Runs the base popup, then hides both delete buttons and resets all three previews to the add
     * placeholder.
     */
    @Override
    public void showStorageFullPop(String date) {
        super.showStorageFullPop(date);
        int type = this.type;
        /*删除按钮全部隐藏*/
        img_delete.setVisibility(View.GONE);
        img_guest_delete.setVisibility(View.GONE);
        /*替换所有图片*/
        if (img_organizer != null) {
            img_organizer.setImageResource(R.mipmap.icon_add_grey_2);
        }
        if (img_organizer_qr != null) {
            img_organizer_qr.setImageResource(R.mipmap.icon_add_grey_2);
        }
        if (img_guest != null) {
            img_guest.setImageResource(R.mipmap.icon_add_grey_2);
        }
    }

    @Override
    protected EditOrganizerAndGuestPresenter createPresenter() {
        return new EditOrganizerAndGuestPresenter();
    }

    /**
     * All four success callbacks do the same thing: mark resultCode 0 and leave through
     * setResult().
     */
    @Override
    public void addGuestSuccess() {
        this.resultCode = 0;
        setResult();
    }

    @Override
    public void addOrganizerSuccess() {
        this.resultCode = 0;
        setResult();
    }

    @Override
    public void editGuestSuccess() {
        this.resultCode = 0;
        setResult();
    }

    @Override
    public void editOrganizerSuccess() {
        this.resultCode = 0;
        setResult();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The title is chosen from mode and type as set by initIntent, giving one of four titles: add
     * or edit, guest or organizer.
     */
    @Override
    public void initToolbar() {
        super.initToolbar();
        //初始化头部
        String toolbarStr = "";
        if (mode == ADD_MODE) {
            if (type == TYPE_GUEST) {
                toolbarStr = "添加嘉宾";
            } else {
                toolbarStr = "添加主办方";
            }
        } else {
            if (type == TYPE_GUEST) {
                toolbarStr = "编辑嘉宾";
            } else {
                toolbarStr = "编辑主办方";
            }
        }
        setToolbar(getColorInt(R.color.white), toolbarStr, getColorInt(R.color.color_333333));
        setTitleBold(Typeface.BOLD);
    }

    /**
     * Returns true only when it has just started a permission request, and callers must then stop;
     * the picker does not open until the user taps again. Below API 23 it returns false without
     * checking. If either storage permission is missing, both are requested together.
     */
    private boolean askPermission() {
        // Asked once per screen, so a denied permission does not block the step for good.
        if (permissionAsked) return false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean isNeed = false;
            String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            for (String one : permissions) {
                if (ContextCompat.checkSelfPermission(getActivityContext(), one) != PackageManager.PERMISSION_GRANTED) {
                    isNeed = true;
                }
            }
            if (isNeed) {
                // The explanatory popup from initPermissionPop stays at the top while the system
                // dialog is open, until onRequestPermissionsResult dismisses it.
                msgPop.showAtTop();
                // 申请读取内存卡内容的权限
                permissionAsked = true;
                ActivityCompat.requestPermissions(getActivityContext(),
                        permissions,
                        EDIT_REQUEST_CODE);
                return true;
            }
        }
        return false;
    }

    /**
     * Add mode reads only mode, type, index and albumCode, so the other fields keep their defaults
     * and the form starts empty.
     */
    @Override
    protected void initIntent() {
        super.initIntent();
        mode = getIntentIntExtra("mode", ADD_MODE);
        type = getIntentIntExtra("type", TYPE_GUEST);
        index = getIntentIntExtra("index", 1);
        albumCode = getIntentStringExtra("albumCode");
        if (mode != ADD_MODE) {
            name = getIntentStringExtra("name");
            introduce = getIntentStringExtra("introduce");
            url = getIntentStringExtra("url");
            key = getIntentStringExtra("key");
            entryId = getIntentIntExtra("id", -1);
            // Guests carry a description, while organizers carry a QR code url and key instead.
            if (type == TYPE_GUEST) {
                des = getIntentStringExtra("des");
            } else {
                qrCodeUrl = getIntentStringExtra("qrCodeUrl");
                qrCodeKey = getIntentStringExtra("orCodeKey");
            }
        }
    }

    /**
     * Sends EDIT_REQUEST_CODE as the result code with resultCode in the "result" extra, then calls
     * AppManager's finishActivity(); for example, after editOrganizerSuccess the caller reads
     * result = 0.
     */
    private void setResult() {
        Intent intent = new Intent();
        intent.putExtra("result", this.resultCode);
        setResult(EDIT_REQUEST_CODE, intent);
        AppManager.getAppManager().finishActivity();
    }

    /**
     * Order matters: initText writes to label and field views bound by initName and initIntroduce,
     * and judgeInfo later needs the warning views bound by initName and initPic.
     */
    @Override
    protected void initView() {
        super.initView();
        initName();
        initIntroduce();
        initDes();
        initPic();
        initSaveButton();
        initText();
        //初始化提示
        initPermissionPop();
    }

    /**
     * Builds msgPop once, for askPermission to show and onRequestPermissionsResult to dismiss;
     * outside touches do not close it, and its dismiss listener does nothing.
     */
    private void initPermissionPop() {
        View view = getLayoutInflater().inflate(R.layout.top_notification, null);
        /*文本信息*/
        TextView tvMessage = view.findViewById(R.id.custom_notification_text);
        tvMessage.setText("为了设置云相册主办方/嘉宾信息，我们需要访问您设备上的照片、媒体内容和文件。此权限用于设置云相册主办方/嘉宾信息。");
        msgPop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(view)
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                })
                .build();
    }

    /**
     * Switches labels and hints between guest and organizer wording; it writes only to views that
     * initView has already bound.
     */
    private void initText() {
        if (type == TYPE_GUEST) {
            tv_name.setText("嘉宾名称");
            tv_introduce.setText("嘉宾简介");
            et_name_content.setHint("请输入嘉宾名称");
            et_introduce_content.setHint("请输入嘉宾简介");
            tv_name_content_warning.setHint("请输入嘉宾名称");
        } else {
            tv_name.setText("主办方名称");
            tv_introduce.setText("主办方简介");
            et_name_content.setHint("请输入主办方名称");
            et_introduce_content.setHint("请输入主办方简介");
            tv_name_content_warning.setHint("请输入主办方名称");
        }
    }

    private void initSaveButton() {
        btn_save = (Button) findViewById(R.id.btn_save);
        // The save listener goes through preventRepeatedClick and sends data only when judgeInfo
        // passes.
        preventRepeatedClick(2, btn_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (judgeInfo()) {
                    /*获取所有的数据*/
                    saveOrAdd();
                }
            }
        });
    }

    /**
     * Copies the three text fields into the values used by the presenter calls; des is read for
     * organizers too, but only the guest calls send it.
     */
    private void saveOrAdd() {
        des = et_des_content.getText().toString();
        introduce = et_introduce_content.getText().toString();
        name = et_name_content.getText().toString();
        // A null imageFile skips the size check, and judgeInfo lets that through only in edit
        // mode; when checkImage rejects the file, nothing is sent.
        if (imageFile != null) {
            //校验图片大小
            if (!checkImage(imageFile, 3)) {
                return;
            }
        }

        // Dispatches on mode and type: edit calls also pass key and entryId, and organizer calls
        // pass imageQRFile, plus qrCodeKey when editing.
        if (mode == ADD_MODE) {
            if (type == TYPE_GUEST) {
                presenter.addGuest(albumCode, imageFile, des, introduce, name, String.valueOf(index));
            } else {
                presenter.addOrganizer(albumCode, introduce, name, String.valueOf(index), imageFile, imageQRFile);
            }
        } else {
            if (type == TYPE_GUEST) {
                presenter.editGuest(albumCode, imageFile, des, key, introduce, entryId, name, String.valueOf(index));
            } else {
                presenter.editOrganizer(albumCode, introduce, name, qrCodeKey, key, entryId, String.valueOf(index), imageFile, imageQRFile);
            }
        }
    }

    @Override
    public void showNetError(String msg) {
        super.showNetError(msg);
    }

    /**
     * Hides all three warnings first so only the current failure shows, then stops at the first
     * failure, checking for an empty name before a missing image; edit mode needs no new image.
     */
    private boolean judgeInfo() {
        tv_guest_img_warning.setVisibility(View.GONE);
        tv_organizer_img_warning.setVisibility(View.GONE);
        tv_name_content_warning.setVisibility(View.GONE);

        if (TextUtils.isEmpty(et_name_content.getText().toString())) {
            tv_name_content_warning.setVisibility(View.VISIBLE);
            return false;
        }
        if (mode == ADD_MODE) {
            if (imageFile == null) {
                if (type == TYPE_GUEST) {
                    tv_guest_img_warning.setVisibility(View.VISIBLE);
                } else {
                    tv_organizer_img_warning.setVisibility(View.VISIBLE);
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Only one container is shown, but both image setups run so every image view and warning gets
     * bound; judgeInfo and showStorageFullPop touch views from both.
     */
    private void initPic() {
        cl_guest_img_container = (ConstraintLayout) findViewById(R.id.cl_guest_img_container);
        cl_organizer_img_container = (ConstraintLayout) findViewById(R.id.cl_organizer_img_container);
        if (type == TYPE_GUEST) {
            cl_guest_img_container.setVisibility(View.VISIBLE);
            cl_organizer_img_container.setVisibility(View.GONE);
        } else {
            cl_guest_img_container.setVisibility(View.GONE);
            cl_organizer_img_container.setVisibility(View.VISIBLE);
        }
        //主图更新
        initOrganizerPic();
        //嘉宾图更新
        initGuestPic();
    }

    /**
     * In edit mode the existing url image is shown with its delete button; deleting resets the
     * preview and clears imageFile, so in add mode judgeInfo will then report the missing image.
     */
    private void initGuestPic() {
        img_guest = (ImageView) findViewById(R.id.img_guest);
        img_guest_delete = (ImageView) findViewById(R.id.img_guest_delete);
        tv_guest_img_warning = (TextView) findViewById(R.id.tv_guest_img_warning);
        //设置原本图片
        if (!TextUtils.isEmpty(url)) {
            ImageLoadHelper.load(getActivityContext(), url, img_guest);
            img_guest_delete.setVisibility(View.VISIBLE);
        } else {
            img_guest_delete.setVisibility(View.GONE);
        }
        //删除嘉宾图片
        preventRepeatedClick(img_guest_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_guest.setImageResource(R.mipmap.icon_add_grey_2);
                imageFile = null;
                img_guest_delete.setVisibility(View.GONE);
            }
        });
        preventRepeatedClick(img_guest, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlerPic = HANDLER_PIC_MAIN;
                choseImageFromGallery();
            }
        });
    }

    /**
     * The main picture has no delete button; only the QR code can be removed. Each tap records its
     * slot in handlerPic before opening the picker.
     */
    private void initOrganizerPic() {
        img_organizer = (ImageView) findViewById(R.id.img_organizer);
        img_organizer_qr = (ImageView) findViewById(R.id.img_organizer_qr);
        img_delete = (ImageView) findViewById(R.id.img_delete);
        tv_organizer_img_warning = (TextView) findViewById(R.id.tv_organizer_img_warning);
        //设置原本图片
        if (!TextUtils.isEmpty(url)) {
            ImageLoadHelper.load(getActivityContext(), url, img_organizer);
        }
        if (!TextUtils.isEmpty(qrCodeUrl)) {
            img_delete.setVisibility(View.VISIBLE);
            ImageLoadHelper.load(getActivityContext(), qrCodeUrl, img_organizer_qr);
        } else {
            img_delete.setVisibility(View.GONE);
        }

        //删除二维码
        preventRepeatedClick(img_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_organizer_qr.setImageResource(R.mipmap.icon_add_grey_2);
                imageQRFile = null;
                img_delete.setVisibility(View.GONE);
            }
        });

        preventRepeatedClick(img_organizer_qr, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlerPic = HANDLER_PIC_QR_CODE;
                choseImageFromGallery();
            }
        });
        preventRepeatedClick(img_organizer, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handlerPic = HANDLER_PIC_MAIN;
                choseImageFromGallery();
            }
        });
    }

    /**
     * The description block is shown for guests only. The counter starts from the pre-filled text,
     * so a 5-character des shows "5/20", and each edit refreshes it from the field's current
     * length.
     */
    private void initDes() {
        tv_des = (TextView) findViewById(R.id.tv_des);
        tv_des_content_counts = (TextView) findViewById(R.id.tv_des_content_counts);
        et_des_content = (EditText) findViewById(R.id.et_des_content);
        cl_des_container = (ConstraintLayout) findViewById(R.id.cl_des_container);
        if (type == TYPE_GUEST) {
            cl_des_container.setVisibility(View.VISIBLE);
        } else {
            cl_des_container.setVisibility(View.GONE);
        }
        et_des_content.setText(des);
        tv_des_content_counts.setText(des.length() + "/20");

        et_des_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int desLength = et_des_content.getText().length();
                tv_des_content_counts.setText(desLength + "/20");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Same counter scheme as the description: the initial count comes from the intent value, then
     * each change recounts the whole field.
     */
    private void initIntroduce() {
        tv_introduce = (TextView) findViewById(R.id.tv_introduce);
        tv_introduce_content_counts = (TextView) findViewById(R.id.tv_introduce_content_counts);
        et_introduce_content = (EditText) findViewById(R.id.et_introduce_content);
        et_introduce_content.setText(introduce);

        tv_introduce_content_counts.setText(introduce.length() + "/20");

        et_introduce_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int introduceLength = et_introduce_content.getText().length();
                tv_introduce_content_counts.setText(introduceLength + "/20");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Binds the name views and counter; in add mode the counter starts at "0/20" because name is
     * still empty.
     */
    private void initName() {
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_name_content_counts = (TextView) findViewById(R.id.tv_name_content_counts);
        tv_name_content_warning = (TextView) findViewById(R.id.tv_name_content_warning);
        et_name_content = (EditText) findViewById(R.id.et_name_content);
        if (type == TYPE_GUEST) {
            tv_name.setText("嘉宾名称");
            tv_name_content_warning.setText("请输入嘉宾名称");
            et_name_content.setText("请输入嘉宾名称");
        } else {
            tv_name.setText("主办方名称");
            tv_name_content_warning.setText("请输入主办方名称");
            et_name_content.setText("请输入主办方名称");
        }

        // Replaces the text set above, with the passed name in edit mode and an empty string in
        // add mode.
        et_name_content.setText(name);

        tv_name_content_counts.setText(name.length() + "/20");

        et_name_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int nameLength = et_name_content.getText().length();
                tv_name_content_counts.setText(nameLength + "/20");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // 从相册选择图片
    private void choseImageFromGallery() {
        // Returns early when a permission request was just started; otherwise opens a content
        // picker for any image type with CODE_GALLERY_REQUEST.
        if (askPermission()) return;
        Intent imageIntent = new Intent();
        imageIntent.setType("image/*");
        imageIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(imageIntent, CODE_GALLERY_REQUEST);
    }

    // 保存图像
    private void saveHeadView2File(Bitmap bitmap) {
        File fileDir = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            fileDir = getExternalFilesDir("");
        } else {
            fileDir = getFilesDir();
        }
        FileOutputStream fos = null;
        try {
            String fileName = "icon_head_" + AccountManager.getAccountManager().getUserName() + ".png";
            if (handlerPic == HANDLER_PIC_MAIN) {
                // 创建文件
                imageFile = new File(fileDir, fileName);
                if (imageFile.exists()) {
                    imageFile.delete();
                }
                imageFile.createNewFile();
                fos = new FileOutputStream(imageFile);
            } else {
                imageQRFile = new File(fileDir, fileName);
                if (imageQRFile.exists()) {
                    imageQRFile.delete();
                }
                imageQRFile.createNewFile();
                fos = new FileOutputStream(imageQRFile);
            }
            // PNG is lossless, so the quality argument 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * A cancelled result shows a toast and stops, leaving the current images and files untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED) {
            Toast.makeText(getApplication(), "取消", Toast.LENGTH_LONG).show();
            return;
        }

        Uri uri = null;
        if (data != null) {
            uri = data.getData();
        }

        // For gallery picks the uri from the returned intent is kept; the camera code swaps it for
        // a fixed file on external storage; the permission code retries the pick; any other code
        // is ignored.
        switch (requestCode) {
            case CODE_GALLERY_REQUEST:  // 相册
                break;

            case CODE_CAMERA_REQUEST:   // 拍照
                if (hasSdcard()) {
                    uri = Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory(), IMAGE_FILE_NAME));
                } else {
                    Toast.makeText(getApplication(), "没有SDCard!", Toast.LENGTH_LONG)
                            .show();
                }

                break;
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE: {
                choseImageFromGallery();
                return;
            }
            default:
                return;
        }
        // imageUri is overwritten even when uri is null; only a non-null uri goes on to be
        // resolved.
        imageUri = uri;
        if (uri != null) {
            decodeUriAsBitmapSuccess(uri);
        }
    }

    /**
     * Shows a decoded bitmap in the slot chosen by type and handlerPic, then saves it to a file
     * that becomes the upload file; a null bitmap changes nothing.
     */
    @Override
    public void decodeUriAsBitmapSuccess(Bitmap bitmap, File file) {
        if (bitmap != null) {
            setImageBitmap(bitmap);
            //保存图片
            saveHeadView2File(bitmap);
        }

    }

    //处理返回的URI的Path
    public void decodeUriAsBitmapSuccess(Uri uri) {
        String imgPath = UriUtils.getPath(getActivityContext(), uri);
        if (imgPath == null) {
            return;
        }
        try {
            if (handlerPic == HANDLER_PIC_MAIN) {
                // imageFile is assigned only after checkImage accepts the file, so a rejected
                // pick keeps the previous file and preview.
                File picked = new File(imgPath);
                if (!checkImage(picked, 3)) {
                    return;
                }
                imageFile = picked;
            } else {
                imageQRFile = new File(imgPath);
            }
            if (uri != null) {
                // Guests preview in img_guest regardless of handlerPic; organizers choose the main
                // or QR view by handlerPic.
                if (type == TYPE_GUEST) {
                    ImageLoadHelper.loadUriPic(getActivityContext(), uri, img_guest);
                    tv_guest_img_warning.setVisibility(View.GONE);
                    //显示叉叉
                    img_guest_delete.setVisibility(View.VISIBLE);
                } else {
                    if (handlerPic == HANDLER_PIC_MAIN) {
                        ImageLoadHelper.loadUriPic(getActivityContext(), uri, img_organizer);
                        tv_organizer_img_warning.setVisibility(View.GONE);

                    } else {
                        ImageLoadHelper.loadUriPic(getActivityContext(), uri, img_organizer_qr);
                        //显示叉叉
                        img_delete.setVisibility(View.VISIBLE);
                    }

                }
            }
        } catch (Exception e) {
            // Exceptions from the file check or image loading are printed, and fields assigned
            // before the failure stay set.
            e.printStackTrace();
        }
    }

    /**
     * Uses the same slot choice as the uri path: showing an image hides the matching warning and
     * reveals the delete button where that slot has one.
     */
    private void setImageBitmap(Bitmap bitmap) {
        if (type == TYPE_GUEST) {
            img_guest.setImageBitmap(bitmap);
            tv_guest_img_warning.setVisibility(View.GONE);
            //显示叉叉
            img_guest_delete.setVisibility(View.VISIBLE);
        } else {
            if (handlerPic == HANDLER_PIC_MAIN) {
                img_organizer.setImageBitmap(bitmap);
                tv_organizer_img_warning.setVisibility(View.GONE);
            } else {
                img_organizer_qr.setImageBitmap(bitmap);
                //显示叉叉
                img_delete.setVisibility(View.VISIBLE);

            }
        }
    }

    /**
     * Only dismisses the popup; the picker is not reopened, so the user taps the image again after
     * granting.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == EDIT_REQUEST_CODE && msgPop != null) {
            msgPop.dismiss();
        }
    }

    /**
     * The activity itself serves as context for permission checks, the popup and image loading.
     */
    @Override
    protected Activity getActivityContext() {
        return this;
    }
}
