/*
 * Edits an album's custom branding: page title, bottom-brand switch, brand name, introduction and
 * logo image. onCreate asks for storage permissions and has the presenter load the current brand,
 * and getBrandSuccess fills the views and logoKey from the response. A logo is picked through a
 * gallery intent; onActivityResult turns the returned URI into a file path, and
 * decodeUriAsBitmapSuccess(Uri) keeps it in imageFile and shows a preview. save() then reads
 * imageFile, logoKey and deletePic to decide which key and file go to the presenter, while the
 * switch flips openBrand only after the server confirms.
 */
package com.selrelia.vphoto.activity.marketing.brand;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.GetCustomBrandResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.utils.UriUtils;
import com.selrelia.vphoto.R;

import java.io.File;

public class SelfBrandActivity
        extends NewBaseMvpActivity<SelfBrandContract.SelfBrandView, SelfBrandModeImpl, SelfBrandPresenter>
        implements SelfBrandContract.SelfBrandView {

    private EditText et_title_content;
    private TextView tv_title_content_counts;
    private TextView tv_brand_switch;
    private EditText et_brand_name_content;
    private EditText et_introduce_content;
    private TextView tv_introduce_content_counts;
    private ImageView img_logo;
    private ImageView img_delete;
    /**
     * Replaced in onActivityResult by the last URI handled there, which can be null when the
     * result carried no data.
     */
    private Uri imageUri = Uri.parse("file:///sdcard/SelfBrandImage.jpg");
    private Button btn_save;
    /**
     * Logo file picked in this session; null means none is pending. Set by either
     * decodeUriAsBitmapSuccess overload and cleared by the delete button and by
     * showStorageFullPop.
     */
    private File imageFile = null;
    /**
     * Holds the server's bottom-brand state; it changes only in getBrandSuccess and
     * setIsShowSuccess, never directly on click.
     */
    private boolean openBrand = true;//true 表示 开启
    private String albumCode = "";
    /**
     * Key of the logo stored on the server, taken from getBrandSuccess; empty when the album has
     * none. The delete button does not clear it.
     */
    private String logoKey = "";
    /**
     * Set true by the delete button and back to false when a new image is accepted, so save() can
     * tell a deletion from an untouched logo.
     */
    private boolean deletePic = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_self_brand;
    }

    @Override
    protected SelfBrandPresenter createPresenter() {
        return new SelfBrandPresenter();
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    @Override
    public void showNetError(String msg) {
        super.showNetError(msg);
    }

    /**
     * Called by the presenter on error code 2015. Besides the base popup it drops the picked file
     * and shows the add placeholder, so the next save sends no new file.
     */
    @Override
    public void showStorageFullPop(String time) {
        super.showStorageFullPop(time);
        img_logo.setImageResource(R.mipmap.icon_add_grey_2);
        imageFile = null;
        img_delete.setVisibility(View.GONE);
    }

    @Override
    public void getBrandSuccess(GetCustomBrandResponse response) {
        String customTitle = response.getCustomTitle();
        et_title_content.setText(customTitle);
        // The switch background follows the server value, replacing whatever local state openBrand
        // had.
        openBrand = response.isBottomBrandShow();
        setSwitchUI();
        String customBrand = response.getCustomBrand();
        et_brand_name_content.setText(customBrand);
        String brandIntroduction = response.getBrandIntroduction();
        et_introduce_content.setText(brandIntroduction);
        logoKey = response.getBrandLogoKey();
        String brandLogoUrl = response.getBrandLogoUrl();
        img_logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // An empty or null URL shows the add placeholder and hides delete; otherwise the image
        // loads from the URL and delete is shown.
        if (!TextUtils.isEmpty(brandLogoUrl)) {
            ImageLoadHelper.load(getActivityContext(), brandLogoUrl, img_logo);
            img_delete.setVisibility(View.VISIBLE);
        } else {
            img_logo.setImageDrawable(getDrawableResource(R.mipmap.icon_add_grey_2));
            img_delete.setVisibility(View.GONE);
        }
    }

    /**
     * Flips the local flag instead of reading the response; this stays in step because the switch
     * click always sends !openBrand, the value this flip produces.
     */
    @Override
    public void setIsShowSuccess() {
        Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();
        openBrand = !openBrand;
        setSwitchUI();
    }

    @Override
    public void saveBrandSuccess() {
        showToast("保存成功");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        askPermission();
        // getBrand uses albumCode as it stands at this point; the field starts as an empty string.
        presenter.getBrand(albumCode);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), "自定义品牌", getColorInt(R.color.color_333333));
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        // The same albumCode is sent with getBrand, setIsShow and saveBrand.
        albumCode = getIntentStringExtra("albumCode");
    }

    /**
     * Views are bound here so that getBrandSuccess and setSwitchUI, which write to these fields,
     * have them when the server responds.
     */
    @Override
    protected void initView() {
        super.initView();
        initTitle();
        initContent();
        initLogo();
        initSaveButton();
    }

    private void initSaveButton() {
        btn_save = (Button) findViewById(R.id.btn_save);
        // judge() returns true unconditionally, so every click let through by preventRepeatedClick
        // calls save().
        preventRepeatedClick(1, btn_save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (judge()) {
                    save();
                }
            }
        });
    }

    private void save() {
        // Text is sent as typed, with no trimming; the 30 and 300 shown by the counters are not
        // checked in this method.
        String titleContent = et_title_content.getText().toString();
        String brandNameContent = et_brand_name_content.getText().toString();
        String introduceContent = et_introduce_content.getText().toString();
        // Goes on only if no new file was picked or the picked file passes checkImage. What is
        // sent depends on logoKey and deletePic: empty key sends the picked file (possibly null);
        // key with deletePic sends the key and no file; key without deletePic sends an empty key
        // and the picked file (possibly null).
        if (imageFile == null || (imageFile != null&&checkImage(imageFile, 3))) {
            if (TextUtils.isEmpty(logoKey)) {
                presenter.saveBrand(introduceContent, logoKey, albumCode,
                        brandNameContent, titleContent, imageFile);
            } else {
                // Example: server key "abc", user taps delete and saves; deletePic is true, so
                // "abc" is sent with a null file.
                if (deletePic) {
                    presenter.saveBrand(introduceContent, logoKey, albumCode,
                            brandNameContent, titleContent, null);
                } else {
                    presenter.saveBrand(introduceContent, "", albumCode,
                            brandNameContent, titleContent, imageFile);
                }
            }
         }
    }

    private boolean judge() {
        return true;
    }

    /**
     * Tapping the logo opens the gallery; the delete icon only clears local state, and nothing
     * reaches the server until save().
     */
    private void initLogo() {
        img_logo = (ImageView) findViewById(R.id.img_logo);
        img_delete = (ImageView) findViewById(R.id.img_delete);
        preventRepeatedClick(img_logo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseImageFromGallery();
            }
        });
        preventRepeatedClick(img_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_logo.setImageResource(R.mipmap.icon_add_grey_2);
                imageFile = null;
                img_delete.setVisibility(View.GONE);
                // Stays true until decodeUriAsBitmapSuccess accepts a new image.
                deletePic = true;
            }
        });
    }

    private void initContent() {
        tv_brand_switch = (TextView) findViewById(R.id.tv_brand_switch);
        et_brand_name_content = (EditText) findViewById(R.id.et_brand_name_content);
        et_introduce_content = (EditText) findViewById(R.id.et_introduce_content);
        tv_introduce_content_counts = (TextView) findViewById(R.id.tv_introduce_content_counts);
        // Sends the opposite of the current state; openBrand itself changes only in
        // setIsShowSuccess once the request succeeds.
        preventRepeatedClick(1, tv_brand_switch, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setIsShow(albumCode, !openBrand);
            }
        });
        et_introduce_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts UTF-16 units, so "品牌" shows "2/300" while an emoji counts as 2.
                int i = s.length();
                tv_introduce_content_counts.setText(i + "/300");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Only the background drawable shows the state; there is no separate checked flag on the view.
     */
    private void setSwitchUI() {
        if (openBrand) {
            tv_brand_switch.setBackground(getDrawableResource(R.drawable.bg_switch_button_open));
        } else {
            tv_brand_switch.setBackground(getDrawableResource(R.drawable.bg_switch_button_close));
        }
    }

    private void initTitle() {
        et_title_content = (EditText) findViewById(R.id.et_title_content);
        tv_title_content_counts = (TextView) findViewById(R.id.tv_title_content_counts);
        et_title_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int i = s.length();
                tv_title_content_counts.setText(i + "/30");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Shows the reduced bitmap with FIT_CENTER and reveals the delete icon; called only with a
     * non-null bitmap from decodeUriAsBitmapSuccess.
     */
    private void setImageBitmap(Bitmap bitmap) {
        int intrinsicWidth = bitmap.getWidth();
        int intrinsicHeight = bitmap.getHeight();
        img_logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (bitmap != null) {
            img_logo.setImageBitmap(bitmap);
            img_delete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Request code for the gallery pick started in choseImageFromGallery; onActivityResult uses
     * the returned data URI as is.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    /**
     * onActivityResult handles this code by reading IMAGE_FILE_NAME in the external storage root
     * instead of the returned data.
     */
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final String IMAGE_FILE_NAME = "SelfBrandImage.jpg";
    /**
     * onActivityResult reopens the gallery for this code and skips URI handling.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 0xa5;

    private void choseImageFromGallery() {
        Intent intent = new Intent();

        // 开启Pictures画面Type设定为image
        intent.setType("image/*");

        // 使用Intent.ACTION_GET_CONTENT这个Action
        intent.setAction(Intent.ACTION_GET_CONTENT);

        // 取得相片后返回本画面
        startActivityForResult(intent, CODE_GALLERY_REQUEST);
    }

    /**
     * Requests at most one permission per call: the first of READ and WRITE external storage not
     * yet granted, with request code 0, returning true. Example: READ granted and WRITE missing
     * requests only WRITE. Returns false when both are granted or below API 23, where runtime
     * permissions do not apply.
     */
    private boolean askPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] PERMISSIONS_STORAGE = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            for (String permission : PERMISSIONS_STORAGE) {
                if (ContextCompat.checkSelfPermission(getActivityContext(),
                        permission) != PackageManager.PERMISSION_GRANTED) {
                    // 没有权限，申请权限。
                    ActivityCompat.requestPermissions(getActivityContext(),
                            new String[]{permission},
                            0);
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Reached from the model through the presenter after the original bitmap is saved to a file. A
     * null bitmap leaves state unchanged; unlike the Uri overload it does not call checkImage.
     */
    @Override
    public void decodeUriAsBitmapSuccess(Bitmap bmp, File file) {
        if (bmp != null) {
            setImageBitmap(bmp);
            imageFile = file;
            deletePic = false;
        }
    }

    /**
     * Not part of the view contract; called from onActivityResult with a non-null URI. A null path
     * from UriUtils.getPath ends the method without any message.
     */
    public void decodeUriAsBitmapSuccess(Uri uri) {
        String realPathFromURI = UriUtils.getPath(getActivityContext(), uri);
        if (realPathFromURI == null) {
            return;
        }
        try {
            // imageFile is assigned only after checkImage accepts the file, so a rejected pick
            // keeps the previous file and preview.
            File picked = new File(realPathFromURI);
            if (!checkImage(picked, 3)) return;
            imageFile = picked;
            deletePic = false;
            if (uri != null) {
                // inJustDecodeBounds makes decodeFile read only the header, filling outWidth and
                // outHeight and returning null instead of allocating pixels.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;

                BitmapFactory.decodeFile(realPathFromURI, options);

                int h = options.outHeight;
                int w = options.outWidth;
                img_logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
                // The preview loads from the URI, not from the file path.
                ImageLoadHelper.loadUriPic(getActivityContext(), uri, img_logo);
                img_delete.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Exceptions are printed and swallowed; if one occurs after imageFile is assigned, the
            // file stays picked without a preview.
            e.printStackTrace();
        }
    }

    /**
     * Reads the MediaStore DATA column of the first row through managedQuery, which ties the
     * cursor to this activity's lifecycle; returns null when the query gives no cursor.
     */
    public String getAbsolutePath(Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        @SuppressWarnings("deprecation")
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This switches on resultCode, not requestCode. Every result other than RESULT_CANCELED
        // goes to default.
        switch (resultCode) {
            case RESULT_CANCELED:
                Toast.makeText(getApplication(), "取消", Toast.LENGTH_LONG).show();
                break;

            default:
                // Without result data the URI stays null, and for the gallery code nothing is
                // decoded.
                Uri uri = null;
                if (data != null) {
                    uri = data.getData();
                }
                if (requestCode == CODE_GALLERY_REQUEST) {
                    // 直接使用图库返回的 uri
                } else if (requestCode == CODE_CAMERA_REQUEST) {
                    // 判断存储卡是否可用
                    if (hasSdcard()) {
                        // When hasSdcard() is false the toast shows and the data URI, if any, is
                        // used instead of this file.
                        File tempFile = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
                        uri = Uri.fromFile(tempFile);
                    } else {
                        Toast.makeText(getApplication(), "没有SDCard!", Toast.LENGTH_LONG).show();
                    }
                } else if (requestCode == MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE) {
                    //有可能是权限回调结果
                    choseImageFromGallery();
                    return;
                } else {
                    // Any other request code is ignored, leaving imageUri unchanged.
                    return;
                }
                imageUri = uri;
                if (uri != null) {
                    decodeUriAsBitmapSuccess(uri);
                }
                break;
        }
    }
}
