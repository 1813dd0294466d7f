/*
 * Shows two QR code images fetched through the presenter and lets the user store either one in the
 * device photo gallery. initData asks the presenter for the data, and refreshView keeps the two
 * image URLs and hands them to setImage, which loads each into its ImageView and keeps a Bitmap
 * drawn from the loaded Drawable. Each download button passes its Bitmap to saveImage, which works
 * on a background thread and chooses a MediaStore insert on Android 10 and later or a direct file
 * write into DCIM below it. The bitmap fields stay null until the loader's callback runs, so a tap
 * before then does nothing.
 */
package com.lanvozo.photo.home.customer_service;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.GetCustomerServiceQRCodeResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.photo.R;
import com.tamsiree.rxkit.view.RxToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CustomerServiceActivity extends NewBaseMvpActivity<CustomerServiceContract.CustomerServiceView, CustomerServiceModeImpl
        , CustomerServicePresenter> implements CustomerServiceContract.CustomerServiceView {
    private ImageView img_wechat_qrcode;
    private LinearLayout ll_download_qrcode;
    private ImageView img_official_account_qrcode;
    private LinearLayout ll_download_official_account;
    /**
     * Empty until refreshView fills it; setImage skips a URL that is empty or null.
     */
    private String wechatQRCode = "";
    private String officialQRCode = "";
    /**
     * Filled only in the loader's onResourceReady callback; the download click checks it for null
     * before saving.
     */
    private Bitmap wechatBitmap;  // 微信客服二维码图片
    private Bitmap officialBitmap; // 公众号二维码图片

    @Override
    public void showNetError(String error) {
        RxToast.showToast(error);
    }

    @Override
    public void refreshView(GetCustomerServiceQRCodeResponse response) {
        // getWechatCs goes to the customer-service image and getWechatOa to the official-account
        // image; a null value is handled like an empty one in setImage.
        wechatQRCode = response.getWechatCs();
        officialQRCode = response.getWechatOa();
        setImage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        askPermission();
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getResources().getColor(R.color.white), "",
                getResources().getColor(R.color.transfrom), R.mipmap.icon_x);
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the request; the answer comes back through refreshView on success or showNetError
        // on failure.
        presenter.getData();
    }

    @Override
    protected void initView() {
        super.initView();
        img_wechat_qrcode = findViewById(R.id.img_wechat_qrcode);
        ll_download_qrcode = findViewById(R.id.ll_download_qrcode);
        img_official_account_qrcode = findViewById(R.id.img_official_account_qrcode);
        ll_download_official_account = findViewById(R.id.ll_download_official_account);

        // Each button saves its own bitmap under a fixed name, so on the pre-Android-10 path a
        // second save of the same code replaces the first file.
        preventRepeatedClick(ll_download_qrcode, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the image has loaded finds the bitmap null and is ignored.
                if (wechatBitmap != null){
                    saveImage(wechatBitmap,"wechat.png");
                }
            }
        });

        preventRepeatedClick(ll_download_official_account, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (officialBitmap != null){
                    saveImage(officialBitmap,"official.png");
                }
            }
        });
    }

    private void setImage() {
        if (!TextUtils.isEmpty(wechatQRCode)) {
            // The loader shows the image in the view and passes the Drawable to the listener,
            // which draws it into a Bitmap so the download button has something to compress.
            ImageLoadHelper.load(getActivityContext(), wechatQRCode, img_wechat_qrcode, new ImageLoadHelper.OnLoadListener() {
                @Override
                public void onResourceReady(Drawable resource) {
                    wechatBitmap = drawableToBitmap(resource);
                }
            });
        }
        if (!TextUtils.isEmpty(officialQRCode)) {
            ImageLoadHelper.load(getActivityContext(), officialQRCode, img_official_account_qrcode, new ImageLoadHelper.OnLoadListener() {
                @Override
                public void onResourceReady(Drawable resource) {
                    officialBitmap = drawableToBitmap(resource);
                }
            });
        }
    }

    private void downloadQRCode(String wechatQRCode) {

    }

    private void saveImage(final Bitmap bitmap, final String name){
        if (askPermission()) {
            return;
        }
        // Compression and storage run on a new thread so the UI thread is not blocked by the file
        // or MediaStore write.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (saveImageToGallery(bitmap, name, getActivityContext())) {
                    // A plain thread has no Looper, and Toast needs one to post its message, so
                    // the thread prepares one before showing the toast; Looper.loop then blocks
                    // here serving its messages.
                    Looper.prepare();
                    Toast.makeText(getActivityContext(), "保存成功", Toast.LENGTH_SHORT).show();
                    Looper.loop();
                } else {
                    Looper.prepare();
                    Toast.makeText(getActivityContext(), "保存失败", Toast.LENGTH_SHORT).show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * Returns false for a null bitmap; otherwise picks the storage path by API level, using the
     * MediaStore insert from Android 10 (Q) upward and a direct file write below it.
     */
    public boolean saveImageToGallery(Bitmap bmp, String imgName, Context context)
    {
        if(bmp == null)
        {
            return false;
        }
        else {
            //判断当前版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)       //Android 10 及以上版本
                return saveImage2GalleryAfterQ(bmp, imgName, context);
            else //Android 10 以下版本
                return saveImage2GalleryBeforeQ(bmp, imgName, context);
        }
    }

    /**
     * Writes the bitmap as a JPEG into the folder given by getDCIM and broadcasts a media scan so
     * the gallery lists it; returns the result of compress, or false when an I/O error is thrown.
     */
    public boolean saveImage2GalleryBeforeQ(Bitmap bmp, String imgName, Context context) {
        boolean saveImage = false;
        File appDir = new File(getDCIM());
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // An existing file with the same name is deleted first, so each save overwrites the
        // previous one.
        File file = new File(appDir, imgName);
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting; compress returns false if the bitmap could
            // not be written.
            saveImage = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            Uri uri = Uri.fromFile(file);
            // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index this file so it shows
            // up in the gallery.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if (saveImage) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Inserts a pending MediaStore row, streams the JPEG into it, then clears IS_PENDING so other
     * apps can see the image; on any exception the row is deleted so no empty entry is left
     * behind.
     */
    public boolean saveImage2GalleryAfterQ(Bitmap bmp, String bmpName, Context context)
    {
        Uri external;
        // Uses the external image collection when external storage is mounted, otherwise the
        // internal one.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        else
            external = MediaStore.Images.Media.INTERNAL_CONTENT_URI;

        ContentValues values = getImageContentValues(context, bmpName);

        ContentResolver resolver = context.getContentResolver();

        OutputStream out = null;
        Uri uri = resolver.insert(external, values);
        // insert returns null when no row could be created; nothing has been written yet, so there
        // is nothing to clean up.
        if (uri == null) {
            return false;
        } else {
            try {

                out = resolver.openOutputStream(uri);
                // Quality 50 here against 100 on the older path, so the two paths produce files of
                // different sizes for the same bitmap.
                bmp.compress(Bitmap.CompressFormat.JPEG, 50, out);
                // The values are cleared so the update changes only IS_PENDING and does not
                // rewrite the name, folder or dates.
                values.clear();
                // 插入完成, 刷新相册
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                resolver.update(uri, values, null, null);
                return true;
            } catch (Exception e) {
                resolver.delete(uri, null, null);
                e.printStackTrace();
                return false;
            } finally {
                // The stream is closed whether the write succeeded or not; a failure to close is
                // only logged and does not change the value already chosen for return.
                if (out != null)
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            }
        }
    }

    /**
     * Builds the row for a new image: display name, JPEG type, a folder under DCIM named after the
     * app's package, IS_PENDING set to 1 so the entry stays hidden until written, and the three
     * date columns set from the current time in milliseconds.
     */
    public static ContentValues getImageContentValues(Context context, String imgName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, imgName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // For example, a package name of com.example.app gives the relative path
        // DCIM/com.example.app.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        values.put(MediaStore.Images.Media.IS_PENDING, 1);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
        return values;
    }

    /**
     * Returns the DCIM path on mounted external storage, preferring an existing lowercase dcim
     * folder and otherwise using DCIM, created if missing; returns an empty string when storage is
     * not mounted or the folder cannot be created.
     */
    public String getDCIM() {
        if ("mounted".equals(Environment.getExternalStorageState())) {
            String dcimPath = Environment.getExternalStorageDirectory().getPath() + "/dcim";
            File dcimdir = new File(dcimPath);
            if (dcimdir.exists()) {
                return dcimPath;
            }
            dcimPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM";
            File appDir = new File(dcimPath);
            if (!appDir.exists()) {
                if (!appDir.mkdir()) {
                    return "";
                }
            }
            return dcimPath;
        }
        return "";
    }

    /**
     * Draws the drawable into a new bitmap of its intrinsic size, using ARGB_8888 when it may be
     * transparent and RGB_565, which has no alpha and half the bytes per pixel, when it is opaque;
     * createBitmap needs a width and height above zero.
     */
    private Bitmap drawableToBitmap(Drawable drawable){
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(
                w,
                h,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // draw renders into the drawable's bounds, so they are set to the full bitmap size first.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected CustomerServicePresenter createPresenter() {
        return new CustomerServicePresenter();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 0, each permission the user denied leads to another askPermission call.
        if (requestCode == 0) {
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    int status = grantResults[i];

                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        askPermission();
                    }
                }
            }
        }
    }


    private boolean askPermission() {
        return true;
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_service;
    }
}
