package com.selrelia.vphoto.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.LocaleList;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.CopyAlbumResponse;
import com.lanvozo.moudle_base.bean.DeleteAlbumResponse;
import com.lanvozo.moudle_base.bean.GetAlbumInfoRequest;
import com.lanvozo.moudle_base.bean.GetAlbumInfoResponse;
import com.lanvozo.moudle_base.bean.GetAlbumShareResponse;
import com.lanvozo.moudle_base.bean.GetDownloadUrlResponse;
import com.lanvozo.moudle_base.bean.GetPropertyResponse;
import com.lanvozo.moudle_base.bean.GetShareInfoContentResponse;
import com.lanvozo.moudle_base.bean.GetStorageDetailsResponse;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.utils.AccountManager;
import com.lanvozo.moudle_base.utils.AppManager;
import com.lanvozo.moudle_base.utils.DateUtil;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.SharedPreUtil;
import com.lanvozo.moudle_base.utils.UIUtils;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.activity.connect.UsbPhotoActivity;
import com.selrelia.vphoto.activity.marketing.brand.SelfBrandActivity;
import com.selrelia.vphoto.activity.marketing.organizer.OrganizerAndGuestActivity;
import com.selrelia.vphoto.activity.personal.auditor.AuditorSettingActivity;
import com.selrelia.vphoto.activity.personal.photographer.PhotographerActivity;
import com.selrelia.vphoto.activity.personal.retouch.RetoucherActivity;
import com.selrelia.vphoto.activity.photomanager.PhotoManagerActivity;
import com.selrelia.vphoto.activity.setting.advertising.TopAdvertisingActivity;
import com.selrelia.vphoto.activity.setting.browse.BrowseSettingActivity;
import com.selrelia.vphoto.activity.setting.encryption.EncryptionActivity;
import com.selrelia.vphoto.activity.setting.foundation.FoundationSettingActivity;
import com.selrelia.vphoto.activity.setting.kind.KindActivity;
import com.selrelia.vphoto.activity.setting.launcher.LauncherActivity;
import com.selrelia.vphoto.activity.setting.main_function.MainFunctionSettingActivity;
import com.selrelia.vphoto.activity.setting.picquality.PicQualityActivity;
import com.selrelia.vphoto.activity.setting.share.ShareSettingActivity;
import com.selrelia.vphoto.activity.setting.watermark.WatermarkActivity;
import com.selrelia.vphoto.activity.web.ConnectGuideActivity;
import com.selrelia.vphoto.activity.web.PreviewWebActivity;
import com.selrelia.vphoto.activity.web.StaticsWebActivity;
import com.tamsiree.rxkit.view.RxToast;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@Route(path = "/photo/PhotoAlbumManagerActivity")
public class PhotoAlbumManagerActivity extends NewBaseMvpActivity<PhotoAlbumMangerContract.PhotoManagerView, PhotoAlbumManagerModeImpl, PhotoAlbumManagerPresenter> implements PhotoAlbumMangerContract.PhotoManagerView {
    private static final int FOUNDATION_REQUEST_CODE = 42;
    private static final int GO_SETUP_FOUNDATION_REQUEST = 0x1A;
    /**
     * Confirmation popup behind both the bottom button and the core exit tile; built once in
     * initNormalDelete, with its text and confirm action fixed by whether ownerShip was 1 at build
     * time.
     */
    private NewPopWindowManager normalDeletePop;
    /**
     * Second confirmation, shown only from deleteSuccess when the server reports a collection name
     * for the album; its confirm repeats deleteAlbum with true as the second argument.
     */
    private NewPopWindowManager collectionDeletePop;
    /**
     * Collection name taken from DeleteAlbumResponse.getCname. It is still empty when
     * initCollectionDelete builds the popup text, so deleteSuccess rewrites tv_info with the
     * received name before showing the popup.
     */
    private String collectionsName = "";

    /**
     * Bitmap of the QR image last loaded, captured in the image loader callback. The QR popup's
     * save button does nothing while it is null, so saving works only after a load has finished.
     */
    private Bitmap saveGalleryBitmap = null;

    /**
     * Text fields for the Windows and Mac client links and the web photo manage page, filled in
     * getDownloadUrlSuccess; the copy buttons in initRetoucherView copy whatever these views hold,
     * which is empty text until that callback runs.
     */
    private TextView tv_client_url;
    private TextView tv_mac_client_url;
    private Button btn_copy_client_url;
    private Button btn_mac_copy_client_url;
    private Button btn_copy_pc_url;
    private TextView tv_pc_url;
    /**
     * Selects the share variant: true reads qrcode2 and url2 from the share info, false reads
     * qrcode1 and url1. initSharePop clicks the live tab at build time, so the first share popup
     * starts with this set to false despite the initial true.
     */
    private boolean noWatermarkShare = true;
    private NewPopWindowManager qrCodeShareManager;
    /**
     * Share info from the latest getShareInfoSuccess. The share popup is shown only when the
     * response is non-null, and its QR, link and chat actions all read this field, so they rely on
     * that callback having run first.
     */
    private GetShareInfoContentResponse shareInfoContentResponse;
    private NewPopWindowManager shareManager;
    /**
     * Last copied share link; set by copyShareContent and reset to empty whenever the user
     * switches between the two share tabs.
     */
    private String shareContent = "";
    private View customBrandPopView;

    /**
     * Brand popup views and counter. surPlusNums stays 0 here, so the popup is first built in its
     * nothing-left state; real counts arrive later through reSetBrandPopUI, which looks the views
     * up again through customManager.
     */
    private TextView tv_surplus_nums;
    private Button btn_custom_brand_right;
    private NewPopWindowManager customManager;
    private int surPlusNums = 0;
    private NewPopWindowManager clearCachePop;
    private TextView tv_top_view_enable_cache;
    private RelativeLayout ll_top_view;
    /**
     * 角色类型  1:摄影  2:修图  3:摄影及修图  4:审核   5:摄影及审核  6:修图及审核  7:摄影、修图及审核
     */
    @Autowired
    public int roleType;
    private NewPopWindowManager watermarkPop;
    /**
     * Which paid feature the last confirm was for: 1 brand, 2 watermark, 3 statistics. It is set
     * just before presenter.useLogo and read in useLogoSuccess, so the two must stay paired; any
     * value other than 1 or 2 routes to statistics.
     */
    private int useLogType = 1;
    private LinearLayout ll_top_view_go_buy;
    private NewPopWindowManager statisticsPop;

    /**
     * Ownership flag from the launch extras; 1 marks the album owner and any other value takes the
     * member layout chosen by roleType. initNormalDelete, initCoreFunView, initSettingVisibility
     * and initBottom all read it during initView, so it must be injected before setup.
     */
    @Autowired
    public int ownerShip = 1;
    private Button goBuy;
    private TextView tvName;
    private TextView tvTime;
    private Button delete;
    private LinearLayout ll_role;
    /**
     * Settings panels assigned in initAlbumSettingView, initMarketingSettingView,
     * initPersonalManagerView and initOtherSetting; initSettingVisibility reads all of them, so it
     * has to run after those methods.
     */
    ConstraintLayout cl_album_config;
    ConstraintLayout cl_market_setting;
    ConstraintLayout cl_personal_setting;
    private ConstraintLayout cl_photographer_setting;
    private ConstraintLayout cl_retoucher_setting;
    /**
     * Shared gate for the three paid popups: reSetStaticsPopUI, reSetPropertyPopUI and
     * reSetBrandPopUI each set it from their count, true when the count is non-zero. Confirm
     * handlers read it, so its value reflects whichever of those methods ran last, and it is false
     * before any has run.
     */
    private boolean hasWatermarkCountOrIsVip = false;

    private TextView tv_connect_guide_1;
    private TextView tv_connect_guide_2;
    /**
     * Album details from the last refreshView; null until the first response arrives, and the
     * basic info tile ignores taps while it is null.
     */
    private GetAlbumInfoResponse response;
    /**
     * Album identifiers from the launch extras. albumId is sent as "albumCode" to most sub-screens
     * and presenter calls, while albumName and albumLogicId go into the info request built in
     * getData; refreshView later replaces albumName with the server's name.
     */
    @Autowired
    public String albumId;
    @Autowired
    public String albumLogicId;
    @Autowired
    public String albumName;
    @Autowired
    public int albumUserId;

    /**
     * True when opened from a search result; onBackClick then reports RESULT_OK to the caller.
     */
    @Autowired
    public boolean isSearch = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_album_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Data is fetched on every resume rather than once, so album details and storage shown here
     * are refreshed after returning from any sub-screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Only the search path sets a result, an empty Intent with RESULT_OK; the base back handling
     * then runs in both cases.
     */
    @Override
    public void onBackClick() {
        if(isSearch){
            setResult(RESULT_OK,new Intent());
        }
        super.onBackClick();
    }

    /**
     * Stores true under a per-album key made by appending "showLogo" to albumId, for example
     * "A1showLogo" for album A1, after the base teardown has run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        String showKey = albumId+"showLogo";
        SharedPreUtil.putBoolean(getActivityContext(),showKey,true);
    }

    @Override
    protected void onToolbarRightClick() {
        super.onToolbarRightClick();

    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Builds a one-item list holding the album name and logic id, hands it with albumId and 1 to
     * the presenter, then starts three separate fetches whose answers return through the view
     * callbacks such as refreshView.
     */
    private void getData() {
        List<GetAlbumInfoRequest.PhotoMsgListDTO> photoMsgListDTOList = new ArrayList<>();
        GetAlbumInfoRequest.PhotoMsgListDTO photoDto = new GetAlbumInfoRequest.PhotoMsgListDTO();
        photoDto.setPhotoName(albumName);
        photoDto.setPhotoLogicId(albumLogicId);
        photoMsgListDTOList.add(photoDto);
        presenter.setRequest(albumId, 1, photoMsgListDTOList);
        presenter.getAlbumInfo();//获取相册信息
        presenter.getStorageInfo();//获取可用存储信息
        presenter.getDownloadUrl();
    }


    /**
     * Sets a white toolbar with a black title, then turns the right text into a blue Preview link;
     * preventRepeatedClickNew guards it and a tap opens the web preview through jump2Preview.
     */
    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), getResources().getString(R.string.photomanage_Album_Management), getColorInt(R.color.black));
        View toolbar = getToolbar();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        TextView toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText(getResources().getString(R.string.photomanage_Album_Management));
        toolbar_title.setTextColor(getResources().getColor(R.color.black));

        TextView right = getRightLayout().findViewById(R.id.toolbar_right_text);
        right.setVisibility(View.VISIBLE);
        right.setText(getResources().getString(R.string.photomanage_Preview));
        right.setTextColor(getColorInt(R.color.color_007AFF));
        preventRepeatedClickNew(right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2Preview();
            }
        });
    }

    /**
     * The order matters: initBottom assigns the delete button that initSettingVisibility inside
     * initCenter hides or shows, and the popups are built last, so tile handlers check popups for
     * null before showing them.
     */
    @Override
    protected void initView() {
        super.initView();
        initTop();
        initBottom();
        initCenter();
        initPop();
    }

    /**
     * Builds each popup once; later callbacks only rewrite texts inside them and show them, so no
     * popup is rebuilt per tap.
     */
    private void initPop() {
        initStaticsPop();
        initCustomBrandPop();
        initDeletePop();
        initWatermarkPop();
        initSharePop();//初始化分享的弹窗
        initQRCodeSharePop();
    }

    /**
     * Full-screen QR popup that ignores outside touches. Close and the left button only dismiss;
     * the right button saves saveGalleryBitmap as "share_pic" through saveImageToGallery and
     * toasts a done or failed message, and does nothing while no bitmap has loaded.
     */
    private void initQRCodeSharePop() {
        View customView = getView(R.layout.pop_qrcode_share);
        qrCodeShareManager = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(customView)
                .params(new ViewGroup.LayoutParams(-1, -1))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                }).build();
        ImageView img_qr_code = (ImageView) customView.findViewById(R.id.img_qr_code);
        ImageView img_close = (ImageView) customView.findViewById(R.id.img_close);
        Button btn_left = (Button) customView.findViewById(R.id.btn_left);
        Button btn_right = (Button) customView.findViewById(R.id.btn_right);
        preventRepeatedClick(img_close, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qrCodeShareManager != null) {
                    qrCodeShareManager.dismiss();
                }
            }
        });
        preventRepeatedClick(btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qrCodeShareManager != null) {
                    qrCodeShareManager.dismiss();
                }
            }
        });
        preventRepeatedClick(btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (saveGalleryBitmap != null) {
                    boolean saved = saveImageToGallery(saveGalleryBitmap, "share_pic", getActivityContext());
                    Toast.makeText(PhotoAlbumManagerActivity.this, saved ? "保存完成" : "保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Writes the bitmap as a file in the folder returned by getDCIM, naming it picName plus ".png"
     * and encoding it with JPEG at quality 100, then sends a media scan broadcast. It returns the
     * result of compress on success and false when an IOException is caught; the stream is closed
     * again in the finally block.
     */
    public boolean saveImageToGallery2(Bitmap bmp, String picName, Context context) {
        File appDir = new File((String) getDCIM());
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String baseFileName = picName + ".png";
        File file = new File(appDir, baseFileName);
        if (!file.exists()) {
            file.delete();
        }
        FileOutputStream fos = null;
        boolean result = false;
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            result = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            //不设置刷新不会在相册内显示，可能会保存到其他路径
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            return result;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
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
        return false;
    }


    /**
     * Dispatches by platform level: below Android 10 the image is written as a plain file and
     * scanned, from Android 10 on it is inserted through MediaStore. A null bitmap returns false
     * before either path.
     */
    public boolean saveImageToGallery(Bitmap bmp, String picName, Context context) {
        if (bmp == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveImage2GalleryBeforeQ(bmp, picName, context);
        } else {
            return saveImage2GalleryAfterQ(bmp, picName, context);
        }
    }

    /**
     * The file name is picName as given, with no extension appended, so "share_pic" is stored
     * under that exact name in the DCIM folder. An existing file of that name is deleted first so
     * the new image replaces it. It returns true only when compress reports success; a failure to
     * create or open the file is caught and gives false.
     */
    public boolean saveImage2GalleryBeforeQ(Bitmap bmp, String picName, Context context) {
        File appDir = new File((String) getDCIM());
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String baseFileName = picName;
        File file = new File(appDir, baseFileName);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fos = null;
        boolean result = false;
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            //通过io流的方式来压缩保存图片
            result = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            //不设置刷新不会在相册内显示，可能会保存到其他路径
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (result) {
                return true;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Picks the external images collection when storage is mounted, otherwise the internal one,
     * and inserts a pending row; a null Uri from insert means nothing was created and returns
     * false. The image is written as JPEG at quality 50 into that row's stream, after which the
     * row is published.
     */
    public boolean saveImage2GalleryAfterQ(Bitmap bmp, String picName, Context context) {
        Uri imageCollection;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            imageCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else {
            imageCollection = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        }
        ContentValues contentValues = getImageContentValues(context, picName);
        Uri uri = context.getContentResolver().insert(imageCollection, contentValues);
        if (null == uri) {
            return false;
        }

        OutputStream outputStream = null;
        try {
            try {
                outputStream = context.getContentResolver().openOutputStream(uri);
                bmp.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
                // Clearing leaves only IS_PENDING=0 in the update, which makes the entry visible
                // without resending the name, path and date columns.
                contentValues.clear();
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
                context.getContentResolver().update(uri, contentValues, null, null);
                return true;
            } catch (Exception e) {
                context.getContentResolver().delete(uri, null, null);
                e.printStackTrace();
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * Describes the new gallery row: JPEG type, stored under DCIM in a folder named after the app
     * package, marked pending so it stays hidden until the write finishes, and stamped with
     * System.currentTimeMillis for the three date columns. RELATIVE_PATH and IS_PENDING exist only
     * from Android 10, matching saveImageToGallery calling this path only at that level or above.
     */
    public static ContentValues getImageContentValues(Context context, String picName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, picName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        values.put(MediaStore.Images.Media.IS_PENDING, 1);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
        return values;
    }

    /**
     * Returns the camera folder path as a generic T through an unchecked cast, so callers cast the
     * result to String. It checks "/dcim" under external storage first, then "/DCIM", creating the
     * latter when absent; it gives an empty path when storage is not mounted or that folder cannot
     * be made. For example, with only <root>/DCIM present the first check fails and the second
     * returns <root>/DCIM.
     */
    public <T> T getDCIM() {
        String dcimPath = "";
        boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (sdCardExist) {
            dcimPath = Environment.getExternalStorageDirectory().getPath() + "/dcim";
            File destFile = new File(dcimPath);
            if (destFile.exists()) {
                return (T) dcimPath;
            } else {
                dcimPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM";
                destFile = new File(dcimPath);
                if (destFile.exists()) {
                    return (T) dcimPath;
                } else {
                    if (destFile.mkdir()) {
                        return (T) dcimPath;
                    }
                    return (T) "";
                }
            }
        }
        return (T) dcimPath;
    }

    /**
     * Builds the share popup with two tabs, live and no watermark, each switching its underline,
     * text style and noWatermarkShare, plus three actions: show the QR popup, copy the link, or
     * fetch content for a chat share. The popup itself is shown later by getShareInfoSuccess.
     */
    private void initSharePop() {
        View customView = getView(R.layout.pop_share);
        shareManager = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(customView)
                .params(new ViewGroup.LayoutParams(-1, -1))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                }).build();

        /**style样式的设置**/
        TextView tv_live = (TextView) customView.findViewById(R.id.tv_live);
        TextView tv_no_watermark = (TextView) customView.findViewById(R.id.tv_no_watermark);

        View view_live = customView.findViewById(R.id.view_live);
        View view_no_watermark = customView.findViewById(R.id.view_no_watermark);
        tv_live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_live.setVisibility(View.VISIBLE);
                view_no_watermark.setVisibility(View.GONE);
                setTextViewStyle(tv_no_watermark, false);
                setTextViewStyle(tv_live, true);
                noWatermarkShare = false;
                shareContent = "";
            }
        });
        tv_no_watermark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view_live.setVisibility(View.GONE);
                view_no_watermark.setVisibility(View.VISIBLE);
                setTextViewStyle(tv_no_watermark, true);
                setTextViewStyle(tv_live, false);
                noWatermarkShare = true;
                shareContent = "";
            }
        });
        // Runs the live tab's listener immediately, so the popup starts with the live tab styled
        // as selected and noWatermarkShare false.
        tv_live.performClick();
        /**style样式的设置**/

        LinearLayout ll_qr_code = (LinearLayout) customView.findViewById(R.id.ll_qr_code);
        LinearLayout ll_url = (LinearLayout) customView.findViewById(R.id.ll_url);
        LinearLayout ll_wechat = (LinearLayout) customView.findViewById(R.id.ll_wechat);
        preventRepeatedClick((ImageView) customView.findViewById(R.id.img_close), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareManager.dismiss();
            }

        });
        // Loads the QR image for the current tab into the QR popup and shows it, then closes the
        // share popup. Loading is asynchronous: saveGalleryBitmap is replaced only when the
        // loader's callback fires, so until then it still holds the previous image, if any.
        preventRepeatedClick(ll_qr_code, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qrCodeShareManager != null) {
                    ImageView img_qr_code = qrCodeShareManager.getImageView(R.id.img_qr_code);
                    String url = noWatermarkShare ? shareInfoContentResponse.getQrcode2() : shareInfoContentResponse.getQrcode1();
                    ImageLoadHelper.load(getActivityContext(), url, img_qr_code, new ImageLoadHelper.OnLoadListener() {
                        @Override
                        public void onResourceReady(Drawable resource) {
                            saveGalleryBitmap = drawableToBitamp(resource);
                        }
                    });
                    qrCodeShareManager.showAtCenter();
                }
                shareManager.dismiss();
            }

        });
        preventRepeatedClick(ll_url, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyShareContent();
                shareManager.dismiss();
            }

        });
        // Only requests the chat share content here; the actual send happens in wechatShare once
        // getWechatShareContentSuccess returns.
        preventRepeatedClick(ll_wechat, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.getWechatShareContent(albumId);
                shareManager.dismiss();
            }
        });
    }

    /**
     * Selected tabs use dark bold text at sp_13, unselected ones grey normal text at sp_12.
     */
    private void setTextViewStyle(TextView tv, boolean isChecked) {
        if (isChecked) {
            setTextViewStyle(tv, R.color.color_333333, Typeface.BOLD, R.dimen.sp_13);
        } else {
            setTextViewStyle(tv, R.color.color999999, Typeface.NORMAL, R.dimen.sp_12);
        }
    }

    private void setTextViewStyle(TextView tv, int colorResource, int bold, int sp) {
        tv.setTextColor(getResources().getColor(colorResource));
        tv.setTypeface(Typeface.DEFAULT, bold);
        localSetTextSize(tv, sp);
    }

    /**
     * getDimensionPixelSize already converts the sp dimension to pixels, so the size is applied in
     * PX to avoid scaling it a second time.
     */
    private void localSetTextSize(TextView tv, int sp) {
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivityContext().getResources().getDimensionPixelSize(sp));
    }


    /**
     * Picks url2 for the no watermark tab and url1 otherwise, puts it on the clipboard as plain
     * text with an empty label and shows a copy complete toast. It reads shareInfoContentResponse,
     * so it relies on the share popup having been opened by getShareInfoSuccess.
     */
    private void copyShareContent() {
        shareContent = noWatermarkShare ? shareInfoContentResponse.getUrl2() : shareInfoContentResponse.getUrl1();
        ClipboardManager clipboardManager = (ClipboardManager) getActivityContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("", shareContent);
        clipboardManager.setPrimaryClip(clip);
        Toast.makeText(PhotoAlbumManagerActivity.this, "复制完成", Toast.LENGTH_SHORT).show();
    }


    /**
     * Sends the album page to a chat session as a web-page message. The link follows
     * noWatermarkShare like the copy action, the title falls back to a fixed album text when
     * empty, and the method returns with a toast if the app is not installed. The thumbnail is
     * prepared on a new thread and the request is sent from onNext on the main thread.
     */
    private void wechatShare(GetAlbumShareResponse response) {
        String webPageUrl = noWatermarkShare ? shareInfoContentResponse.getUrl2() : shareInfoContentResponse.getUrl1();
        String desc = response.getWxContent();
        String title = response.getWxTitle();
        if (TextUtils.isEmpty(title)){
            title = "直播相册";
        }
        // The same id string is passed to createWXAPI and registerApp; registration happens only
        // after the installed check passes.
        String secondAppId = "WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(this, secondAppId, true);
        if (!api.isWXAppInstalled()) {
            showToast("您还没有安装微信");
            return;
        }
        api.registerApp(secondAppId);
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = webPageUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = desc;

        // Downloading and decoding the thumbnail inside the emitter keeps network and bitmap work
        // off the main thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                Bitmap thumbBmp = null;
                // The response's image URL is preferred; an empty one falls back to the default
                // URL.
                String imageUrl = response.getImageUrl();
                if (TextUtils.isEmpty(imageUrl)){
                    imageUrl = response.getDefaultUrl();
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BufferedInputStream in = null;
                try {
                    // The thumbnail is requested at 100 by 100, decoded from the downloaded file
                    // and shrunk by compressPic; any exception along the way leaves thumbBmp null.
                    File file = ImageLoadHelper.downloadThumbByUrl(imageUrl, 100, 100);
                    in = new BufferedInputStream(new FileInputStream(file.getPath()));
                    thumbBmp = BitmapFactory.decodeStream(in);
                    thumbBmp = compressPic(thumbBmp);
                } catch (Exception exception) {
                    exception.printStackTrace();
                } finally {
                    try {
                        if (in != null) {
                            in.close();
                        }
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
                // Without a thumbnail the emitter returns without onNext, so no chat request is
                // sent for this tap.
                if (thumbBmp == null) {
                    return;
                }
                msg.setThumbImage(thumbBmp);
                e.onNext("");
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                // The session scene targets a single chat, and the transaction tag "webpage" is
                // the same for every send.
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "webpage";
                req.message = msg;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });


    }

    /**
     * Shrinks a bitmap for use as a chat thumbnail. Both size checks compare the input bitmap's
     * allocation against 32000 bytes, while the JPEG loop targets 32768 bytes. A 100 by 100
     * ARGB_8888 bitmap allocates 40000 bytes, so even a thumbnail of the requested size enters
     * both branches; smaller ones are returned unchanged.
     */
    private Bitmap compressPic(Bitmap image) {
        Bitmap compressBitMap = image;
        if (getBitmapSize(image) > 32*1000) {
            // Re-encoding as lossless PNG and decoding it back gives a separate bitmap to scale,
            // leaving the input bitmap itself untouched.
            ByteArrayOutputStream isBm = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.PNG, 100, isBm);
            byte[] byteArray = isBm.toByteArray();
            compressBitMap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        }
        if (getBitmapSize(image) > 32*1000) {//图片大于32000字节时缩放压缩，直到JPEG结果不超过32KB
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            compressBitMap.compress(Bitmap.CompressFormat.JPEG, 85, baos);//质量压缩，质量85，把压缩后的数据存放到baos中
            float maxThumbBytes = 32 *1024;
            byte[] byteArrays = baos.toByteArray();
            // The first scale is estimated from the JPEG size: area shrinks with the square of the
            // side, so the side is scaled by the square root of the byte ratio. For a 131072 byte
            // JPEG, f is 32768/131072 = 0.25 and sideScale 0.5, so a 400 by 400 image becomes 200
            // by 200, about a quarter of the bytes. f is capped at 1 so small images are never
            // enlarged.
            float f = Math.min(1f, maxThumbBytes / (float)byteArrays.length);
            float sideScale = (float) Math.sqrt(f);
            Matrix matrix1 = new Matrix();
            matrix1.setScale(sideScale, sideScale);
            Bitmap createBitmap = Bitmap.createBitmap(compressBitMap, 0, 0, compressBitMap.getWidth(), compressBitMap.getHeight(), matrix1, true);
            baos.reset();
            createBitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);//本方法为质量压缩，第一个参数为保存格式，第二个为图片质量，第三个为保存到的文件输出流
            // When the estimate was not enough, each pass shrinks both sides by 10 percent and
            // re-encodes at quality 85 until the JPEG is at most 32768 bytes; every pass cuts the
            // area by 19 percent.
            while (baos.toByteArray().length > (32*1024)) {
                System.out.println(baos.toByteArray().length);
                matrix1.setScale(0.9f, 0.9f);
                createBitmap = Bitmap.createBitmap(createBitmap, 0, 0, createBitmap.getWidth(), createBitmap.getHeight(), matrix1, true);
                baos.reset();
                createBitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
            }
            compressBitMap = createBitmap;
        }
        return compressBitMap;

    }

    /**
     * Finds a power-of-two sample size from bounds already read into options by a bounds-only
     * decode: it keeps doubling while half of both dimensions, divided by the current size, still
     * exceed the request. For a 4000 by 3000 image and a 100 by 100 request the halves are 2000
     * and 1500; at 8 they give 250 and 187, still above, and at 16 the height gives 93, so 16 is
     * returned. Images within the request give 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        options.inJustDecodeBounds = true;
        int heights = options.outHeight;
        int widths = options.outWidth;
        String imageType = options.outMimeType;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    /**
     * Returns the bytes held by the bitmap using the call available on the running level:
     * allocation size from 4.4, byte count from 3.1, otherwise row bytes times height. A 100 by
     * 100 ARGB_8888 bitmap gives 40000.
     */
    public int getBitmapSize(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return bitmap.getAllocationByteCount();
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            return bitmap.getByteCount();
        }else {
            return bitmap.getRowBytes() * bitmap.getHeight();
        }
    }

    /**
     * Renders a drawable into a new bitmap of its intrinsic size, using 16-bit RGB_565 when the
     * drawable reports itself opaque and ARGB_8888 when it may have transparency. The drawable
     * must report a positive intrinsic width and height, since createBitmap rejects sizes of zero
     * or less.
     */
    private Bitmap drawableToBitamp(Drawable drawable) {

        int w = drawable.getIntrinsicWidth();

        int h = drawable.getIntrinsicHeight();

        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE
                ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;

        Bitmap bitmap = Bitmap.createBitmap(w, h, config);

        Canvas canvas = new Canvas(bitmap);

        // Bounds must cover the whole bitmap before drawing; otherwise the drawable draws into
        // whatever bounds it had, empty by default.
        drawable.setBounds(0, 0, w, h);

        drawable.draw(canvas);

        return bitmap;
    }

    //统计弹窗
    private void initStaticsPop() {
        // Reuses the watermark popup layout with a statistics title and a tip that unlocking uses
        // one album report. Buy opens the purchase center with buyType 0; confirm spends a credit
        // through useLogo with useLogType 3 when hasWatermarkCountOrIsVip is true, and otherwise
        // opens purchase with funType 1 and buyType 3. Every handler also returns early on
        // UIUtils.isFastClick, 200 for the buttons and 500 for buy.
        View customView = getView(R.layout.pop_watermark);
        statisticsPop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(customView)
                .params(new ViewGroup.LayoutParams(-1, -1))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                }).build();
        TextView tv_title_tips = (TextView) customView.findViewById(R.id.tv_title_tips);
        tv_title_tips.setText("数据统计");
        TextView textView = (TextView) customView.findViewById(R.id.tv_tips);
        textView.setText("解锁功能需要消耗1场相册分析报告");
        LinearLayout ll_buy_container = (LinearLayout) customView.findViewById(R.id.ll_buy_container);
        ImageView img_delete = (ImageView) customView.findViewById(R.id.img_delete);
        Button btn_cancel = (Button) customView.findViewById(R.id.btn_cancel);
        Button btn_sure = (Button) customView.findViewById(R.id.btn_sure);
        preventRepeatedClickNew(img_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(200L)) {
                    return;
                }
                statisticsPop.dismiss();

            }
        });
        preventRepeatedClickNew(ll_buy_container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(500L)) {
                    return;
                }
                statisticsPop.dismiss();
                ARouter.getInstance()
                        .build("/purchase/PurchaseCenterActivity")
                        .withInt("buyType", 0)
                        .navigation(getActivityContext());
            }
        });
        preventRepeatedClickNew(btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(200L)) {
                    return;
                }

                statisticsPop.dismiss();
            }
        });
        preventRepeatedClickNew(btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(200L)) {
                    return;
                }
                statisticsPop.dismiss();
                if (hasWatermarkCountOrIsVip) {
                    useLogType = 3;
                    presenter.useLogo(albumId, useLogType);
                } else {
                    ARouter.getInstance()
                            .build("/purchase/PurchaseCenterActivity")
                            .withInt("funType", 1)
                            .withInt("buyType", 3)
                            .navigation(getActivityContext());
                }

            }
        });


    }

    //水印弹窗
    private void initWatermarkPop() {
        // Watermark popup with the same actions as the statistics one, but confirm uses useLogType
        // 2 and purchase funType 0. Unlike the statistics popup, the buy area leaves this popup
        // open when it navigates to the purchase center.
        View customView = getView(R.layout.pop_watermark);
        watermarkPop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(customView)
                .params(new ViewGroup.LayoutParams(-1, -1))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                }).build();
        LinearLayout ll_buy_container = (LinearLayout) customView.findViewById(R.id.ll_buy_container);
        TextView tv_last_count = (TextView) customView.findViewById(R.id.tv_last_count);
        ImageView img_delete = (ImageView) customView.findViewById(R.id.img_delete);
        Button btn_cancel = (Button) customView.findViewById(R.id.btn_cancel);
        Button btn_sure = (Button) customView.findViewById(R.id.btn_sure);
        preventRepeatedClickNew(img_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(200L)) {
                    return;
                }
                watermarkPop.dismiss();
            }
        });
        preventRepeatedClickNew(ll_buy_container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(500L)) {
                    return;
                }
                ARouter.getInstance()
                        .build("/purchase/PurchaseCenterActivity")
                        .withInt("buyType", 0)
                        .navigation(getActivityContext());
            }
        });
        preventRepeatedClickNew(btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(200L)) {
                    return;
                }
                watermarkPop.dismiss();
            }
        });
        preventRepeatedClickNew(btn_sure, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(200L)) {
                    return;
                }
                watermarkPop.dismiss();
                if (hasWatermarkCountOrIsVip) {
                    useLogType = 2;
                    presenter.useLogo(albumId, useLogType);
                } else {
                    ARouter.getInstance()
                            .build("/purchase/PurchaseCenterActivity")
                            .withInt("funType", 0)
                            .withInt("buyType", 3)
                            .navigation(getActivityContext());
                }

            }
        });
    }

    //删除弹窗
    private void initDeletePop() {
        // Builds the three two-button confirmations that share the pop_two_button_inspiration
        // layout, each from its own inflated view.
        initNormalDelete();
        initCollectionDelete();
        initClearCache();
    }

    /**
     * Confirmation for clearing this album's cache; confirm dismisses and calls
     * presenter.clearCache, cancel only dismisses.
     */
    private void initClearCache() {
        View deleteAlbumView = getView(R.layout.pop_two_button_inspiration);
        TextView tv_title = (TextView) deleteAlbumView.findViewById(R.id.tv_title);
        TextView tv_info = (TextView) deleteAlbumView.findViewById(R.id.tv_info);
        Button btn_left = (Button) deleteAlbumView.findViewById(R.id.btn_left);
        Button btn_right = (Button) deleteAlbumView.findViewById(R.id.btn_right);
        tv_title.setText("温馨提示");
        btn_right.setText("确定");
        tv_info.setText("清理该相册下的缓存，是否清理?");
        clearCachePop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(deleteAlbumView)
                .params(new ViewGroup.LayoutParams(-1, -1))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                }).build();
        preventRepeatedClickNew(btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(200L)) {
                    return;
                }
                clearCachePop.dismiss();
            }
        });
        preventRepeatedClickNew(btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(200L)) {
                    return;
                }
                clearCachePop.dismiss();
                presenter.clearCache(albumId);
            }
        });
    }

    /**
     * 删除相册时，相册已加入合集，弹窗
     */
    private void initCollectionDelete() {
        // This popup is only reached after a first delete answered with a collection name, and its
        // confirm calls deleteAlbum with true, where the normal path passes false.
        View deleteAlbumView = getView(R.layout.pop_two_button_inspiration);
        TextView tv_title = (TextView) deleteAlbumView.findViewById(R.id.tv_title);
        TextView tv_info = (TextView) deleteAlbumView.findViewById(R.id.tv_info);
        Button btn_left = (Button) deleteAlbumView.findViewById(R.id.btn_left);
        Button btn_right = (Button) deleteAlbumView.findViewById(R.id.btn_right);
        tv_title.setText("温馨提示");
        tv_info.setText("该相册已加入合集【 " + collectionsName + " 】，是否确认删除？");
        btn_right.setText("确定");
        collectionDeletePop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(deleteAlbumView)
                .params(new ViewGroup.LayoutParams(-1, -1))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                }).build();
        preventRepeatedClickNew(btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(200L)) {
                    return;
                }
                collectionDeletePop.dismiss();

            }
        });
        preventRepeatedClickNew(btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(200L)) {
                    return;
                }
                collectionDeletePop.dismiss();
                presenter.deleteAlbum(albumId, true);
            }
        });
    }

    /**
     * isOwner is captured once when the popup is built, so both the prompt, delete versus exit
     * album, and the confirm action stay fixed for this screen instance: owners call deleteAlbum
     * with false, others call exitAlbum.
     */
    private void initNormalDelete() {
        boolean isOwner = ownerShip == 1;
        View deleteAlbumView = getView(R.layout.pop_two_button_inspiration);
        TextView tv_title = (TextView) deleteAlbumView.findViewById(R.id.tv_title);
        TextView tv_info = (TextView) deleteAlbumView.findViewById(R.id.tv_info);
        Button btn_left = (Button) deleteAlbumView.findViewById(R.id.btn_left);
        Button btn_right = (Button) deleteAlbumView.findViewById(R.id.btn_right);
        tv_title.setText("温馨提示");
        tv_info.setText("是否删除相册?");
        btn_right.setText("确定");
        if (!isOwner) {
            tv_info.setText("是否退出相册?");
        }
        normalDeletePop = NewPopWindowManager.builder()
                .context(getActivityContext())
                .contentView(deleteAlbumView)
                .params(new ViewGroup.LayoutParams(-1, -1))
                .outsideTouch(false)
                .onDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                    }
                }).build();
        preventRepeatedClickNew(btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(200L)) {
                    return;
                }
                normalDeletePop.dismiss();
            }
        });
        preventRepeatedClickNew(btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(200L)) {
                    return;
                }
                normalDeletePop.dismiss();
                if (isOwner) {
                    presenter.deleteAlbum(albumId, false);
                } else {
                    presenter.exitAlbum(albumId);
                }

            }
        });
    }

    //自定义品牌
    private void initCustomBrandPop() {
        // Inflates the brand popup without a parent and sets its counter from surPlusNums, which
        // is 0 here, so it opens with a red count and the buy label until reSetBrandPopUI fills
        // real numbers. The right button spends a credit with useLogType 1 when
        // hasWatermarkCountOrIsVip is true, otherwise opens purchase with funType 2; it does not
        // dismiss the popup, jump2BrandActivity does after navigating. The listeners reference
        // customManager only when tapped, after the build at the end of this method.
        customBrandPopView = LayoutInflater.from(getActivityContext()).inflate(R.layout.pop_custom_brand, null);
        tv_surplus_nums = (TextView) customBrandPopView.findViewById(R.id.tv_surplus_nums);
        btn_custom_brand_right = (Button) customBrandPopView.findViewById(R.id.btn_custom_brand_right);
        tv_surplus_nums.setText(" " + surPlusNums + " ");
        if (surPlusNums == 0) {
            btn_custom_brand_right.setText(R.string.pop_custom_brand_btn_right1);
            tv_surplus_nums.setTextColor(getColorInt(R.color.color_FB5452));
        } else {
            btn_custom_brand_right.setText(R.string.pop_custom_brand_btn_right2);
            tv_surplus_nums.setTextColor(getColorInt(R.color.color_333333));
        }
        LinearLayout ll_open_vip = (LinearLayout) customBrandPopView.findViewById(R.id.ll_open_vip);
        preventRepeatedClickNew(ll_open_vip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(200L)) {
                    return;
                }
                ARouter.getInstance()
                        .build("/purchase/PurchaseCenterActivity")
                        .withInt("buyType", 0)
                        .navigation(getActivityContext());
            }
        });
        preventRepeatedClickNew(customBrandPopView.findViewById(R.id.ll_custom_brand_close), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(200L)) {
                    return;
                }
                customManager.dismiss();
            }
        });

        Button btn_custom_brand_left = (Button) customBrandPopView.findViewById(R.id.btn_custom_brand_left);
        preventRepeatedClickNew(btn_custom_brand_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(200L)) {
                    return;
                }
                if (hasWatermarkCountOrIsVip) {
                    useLogType = 1;
                    presenter.useLogo(albumId, useLogType);
                } else {
                    ARouter.getInstance()
                            .build("/purchase/PurchaseCenterActivity")
                            .withInt("funType", 2)
                            .withInt("buyType", 3)
                            .navigation(getActivityContext());
                }
            }
        });
        preventRepeatedClickNew(btn_custom_brand_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(200L)) {
                    return;
                }
                customManager.dismiss();
            }
        });
        customManager = NewPopWindowManager.builder()
                .outsideTouch(false)
                .context(getActivityContext())
                .params(new ViewGroup.LayoutParams(-1, -1))
                .contentView(customBrandPopView)
                .build();
    }

    /**
     * initOtherSetting runs first because it assigns the photographer and retoucher panels, the
     * panel builders assign the rest, and initSettingVisibility runs last since it reads every
     * panel field.
     */
    private void initCenter() {
        initFoundationInfoView();
        initCoreFunView();
        initOtherSetting();
        initAlbumSettingView();
        initPersonalManagerView();
        initMarketingSettingView();
        initSettingVisibility();
    }

    /**
     * Owners see the album, marketing and personal panels plus the delete button. Members get
     * those hidden and see the retoucher panel for roles 2 and 6 or the photographer panel for 1,
     * 3, 4, 5 and 7; any other role shows neither.
     */
    private void initSettingVisibility() {
        cl_photographer_setting.setVisibility(View.GONE);
        cl_retoucher_setting.setVisibility(View.GONE);
        //显示相册配置
        if (ownerShip == 1) {
            cl_album_config.setVisibility(View.VISIBLE);
            cl_market_setting.setVisibility(View.VISIBLE);
            cl_personal_setting.setVisibility(View.VISIBLE);
            delete.setVisibility(View.VISIBLE);
        } else {
            cl_album_config.setVisibility(View.GONE);
            cl_market_setting.setVisibility(View.GONE);
            cl_personal_setting.setVisibility(View.GONE);
            delete.setVisibility(View.GONE);
            /**角色类型  1:摄影  2:修图   3:摄影及修图  4:审核  5:摄影及审核  6:修图及审核  7:摄影、修图及审核  **/
            switch (roleType) {
                case 2:
                case 6:
                    //修图
                    cl_retoucher_setting.setVisibility(View.VISIBLE);
                    break;
                case 1:

                case 3:

                case 4:

                case 5:

                case 7:
                    //摄影
                    cl_photographer_setting.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * 其它配置
     */
    private void initOtherSetting() {
        initPhotographerView();
        initRetoucherView();
    }

    /**
     * Binds the retoucher panel and its three copy buttons; each button copies its text view's
     * current content, set by getDownloadUrlSuccess, behind a 200 fast-click guard and with a
     * copied toast.
     */
    private void initRetoucherView() {
        cl_retoucher_setting = (ConstraintLayout) findViewById(R.id.cl_retoucher_setting);
        btn_copy_pc_url = (Button) findViewById(R.id.btn_copy_pc_url);
        tv_pc_url = (TextView) findViewById(R.id.tv_pc_url);
        btn_copy_client_url = (Button) findViewById(R.id.btn_copy_client_url);
        btn_mac_copy_client_url = (Button) findViewById(R.id.btn_mac_copy_client_url);
        tv_client_url = (TextView) findViewById(R.id.tv_client_url);
        tv_mac_client_url = (TextView) findViewById(R.id.tv_mac_client_url);

        preventRepeatedClickNew(btn_copy_pc_url, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(200L)) {
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(tv_pc_url.getText());
                showToast("已复制");
            }
        });
        preventRepeatedClickNew(btn_copy_client_url, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(200L)) {
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(tv_client_url.getText());
                showToast("已复制");
            }
        });
        preventRepeatedClickNew(btn_mac_copy_client_url, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(200L)) {
                    return;
                }
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(tv_mac_client_url.getText());
                showToast("已复制");
            }
        });
    }

    /**
     * Both guide links open ConnectGuideActivity with a web page chosen by language: the English
     * variant when getLanguage returns "en", the default page for any other value.
     */
    private void initPhotographerView() {
        cl_photographer_setting = (ConstraintLayout) findViewById(R.id.cl_photographer_setting);
        tv_connect_guide_1 = (TextView) findViewById(R.id.tv_connect_guide_1);
        tv_connect_guide_2 = (TextView) findViewById(R.id.tv_connect_guide_2);
        preventRepeatedClickNew(tv_connect_guide_1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(200L)) {
                    return;
                }
                Intent intent = new Intent(getActivityContext(), ConnectGuideActivity.class);
                intent.putExtra("webUrl", getLanguage().equals("en") ? "https://s.photo.example/#/connectingGuide2en" : "https://s.photo.example/#/connectingGuide2");
                getActivityContext().startActivity(intent);
            }
        });
        preventRepeatedClickNew(tv_connect_guide_2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(200L)) {
                    return;
                }
                Intent intent = new Intent(getActivityContext(), ConnectGuideActivity.class);
                intent.putExtra("webUrl", getLanguage().equals("en") ? "https://s.photo.example/#/connectingGuide3en" : "https://s.photo.example/#/connectingGuide3");
                getActivityContext().startActivity(intent);
            }
        });
    }


    /**
     * Returns the app-level language setting, resolving "system" to the device locale's language
     * code; a "system" setting on a device set to English returns "en". The app setting must be
     * non-null, since equals is called on it.
     */
    private String getLanguage() {
        String language = BaseApplication.mContext.getLanguage();
        if (language.equals("system")) {
            language = getSystemLanguage();
        }
        return language;
    }

    private String getSystemLanguage() {
        Locale locale;
        // From API 24 the first entry of the user's preferred locale list is used; earlier
        // releases offer only the single default locale.
        if (Build.VERSION.SDK_INT >= 24) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        return locale.getLanguage();
    }

    /**
     * Builds four marketing tiles positioned on one row by left margin under the panel title; the
     * host/guest and brand tiles are added to the layout, the brand one at index 0. The brand tile
     * asks presenter.getBrand, whose answer arrives in getBrandResult. A VIP badge image is added
     * at the two given offsets.
     */
    private void initMarketingSettingView() {
        cl_market_setting = (ConstraintLayout) findViewById(R.id.cl_market_setting);
        TextView tv_market_setting_title = findViewById(R.id.tv_market_setting_title);
        View childView_1 = initChildViewWithListener(R.drawable.icon_sponsor, getResources().getString(R.string.photomanage_Host_Guest), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //主客座位
                if (UIUtils.isFastClick(500L)) {
                    return;
                }
                Intent intent_organizer = getJumpIntent(OrganizerAndGuestActivity.class);
                intent_organizer.putExtra("albumCode", albumId);
                jump(intent_organizer);
            }
        }, R.layout.item_album_setting_child);
        initViewLocation(cl_market_setting, tv_market_setting_title, childView_1, (int) getResources().getDimension(R.dimen.dp_15), (int) getResources().getDimension(R.dimen.dp_26));

        View childView_2 = initChildViewWithListener(R.drawable.icon_custom_brand, getResources().getString(R.string.photomanage_Brand), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //自定义品牌
                if (UIUtils.isFastClick(500L)) {
                    return;
                }
                presenter.getBrand(albumId);
            }
        }, R.layout.item_album_setting_child);
        initViewLocation(cl_market_setting, tv_market_setting_title, childView_2, (int) getResources().getDimension(R.dimen.dp_102), (int) getResources().getDimension(R.dimen.dp_26));
        View childView_3 = initChildViewWithListener(R.drawable.icon_appointment, getResources().getString(R.string.photomanage_reservation), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //预约
                if (UIUtils.isFastClick(500L)) {
                    return;
                }
                // Outside debug mode this tile shows a not yet released toast; in debug mode the
                // tap does nothing further.
                if (!BaseApplication.isDebugMode(getActivityContext())){
                    Toast.makeText(PhotoAlbumManagerActivity.this, "功能暂未发布", Toast.LENGTH_SHORT).show();
                }
            }
        }, R.layout.item_album_setting_child);
        initViewLocation(cl_market_setting, tv_market_setting_title, childView_3, (int) getResources().getDimension(R.dimen.dp_192), (int) getResources().getDimension(R.dimen.dp_26));
        View childView_4 = initChildViewWithListener(R.drawable.icon_album_socket, getResources().getString(R.string.photomanage_link), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //相册连接
                if (UIUtils.isFastClick(500L)) {
                    return;
                }
                if (!BaseApplication.isDebugMode(getActivityContext())){
                    Toast.makeText(PhotoAlbumManagerActivity.this, "功能暂未发布", Toast.LENGTH_SHORT).show();
                }
            }
        }, R.layout.item_album_setting_child);
        initViewLocation(cl_market_setting, tv_market_setting_title, childView_4, (int) getResources().getDimension(R.dimen.dp_276), (int) getResources().getDimension(R.dimen.dp_26));


        cl_market_setting.addView(childView_1);
        cl_market_setting.addView(childView_2,0);

        addImgTopRightToConstraintLayout(cl_market_setting, (int) getResources().getDimension(R.dimen.dp_63), (int) getResources().getDimension(R.dimen.dp_146), R.drawable.icon_yellow_vip);
    }

    /**
     * Photographer and retoucher tiles pass the album code and the signed-in account's phone, id
     * and nickname; the auditor tile passes only the album code and starts its screen with
     * startActivity rather than jump.
     */
    private void initPersonalManagerView() {
        cl_personal_setting = (ConstraintLayout) findViewById(R.id.cl_personal_setting);
        TextView tv_personal_setting_title = findViewById(R.id.tv_personal_setting_title);
        View childView_1 = initChildViewWithListener(R.drawable.icon_photographer, getResources().getString(R.string.photomanage_photographer), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(500L)) {
                    return;
                }
                Intent intent = getJumpIntent(PhotographerActivity.class);
                intent.putExtra("albumCode", albumId);
                intent.putExtra("selfPhone", AccountManager.getAccountManager().getUserPhone());
                intent.putExtra("selfId", AccountManager.getAccountManager().getUserId());
                intent.putExtra("selfNickName", AccountManager.getAccountManager().getNickName());
                jump(intent);
            }
        }, R.layout.item_album_setting_child);
        initViewLocation(cl_personal_setting, tv_personal_setting_title, childView_1, (int) getResources().getDimension(R.dimen.dp_25), (int) getResources().getDimension(R.dimen.dp_26));

        View childView_2 = initChildViewWithListener(R.drawable.icon_retouching, getResources().getString(R.string.photomanage_retoucher), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(500L)) {
                    return;
                }
                Intent intent = getJumpIntent(RetoucherActivity.class);
                intent.putExtra("albumCode", albumId);
                intent.putExtra("selfPhone", AccountManager.getAccountManager().getUserPhone());
                intent.putExtra("selfId", AccountManager.getAccountManager().getUserId());
                intent.putExtra("selfNickName", AccountManager.getAccountManager().getNickName());
                jump(intent);
            }
        }, R.layout.item_album_setting_child);
        initViewLocation(cl_personal_setting, tv_personal_setting_title, childView_2, (int) getResources().getDimension(R.dimen.dp_109), (int) getResources().getDimension(R.dimen.dp_26));
        View childView_3 = initChildViewWithListener(R.drawable.icon_auditor, getResources().getString(R.string.photomanage_auditor), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(500L)) {
                    return;
                }

                Intent intent = getJumpIntent(AuditorSettingActivity.class);
                intent.putExtra("albumCode", albumId);
                startActivity(intent);
            }
        }, R.layout.item_album_setting_child);
        initViewLocation(cl_personal_setting, tv_personal_setting_title, childView_3, (int) getResources().getDimension(R.dimen.dp_192), (int) getResources().getDimension(R.dimen.dp_26));
        cl_personal_setting.addView(childView_1);
        cl_personal_setting.addView(childView_2);
        cl_personal_setting.addView(childView_3);
    }

    /**
     * Ten album setting tiles laid out by margins: three rows at dp_26, dp_123 and dp_220 below
     * the title, and columns from dp_25 to dp_276. Tiles made by initChildViewWithClz pass only
     * the album code, the others build their own extras. The watermark tile is added at index 0
     * and the rest in order.
     */
    private void initAlbumSettingView() {
        cl_album_config = (ConstraintLayout) findViewById(R.id.cl_album_setting);
        TextView tv_album_setting_title = findViewById(R.id.tv_album_setting_title);
        View childView_1 = initChildViewWithListener(R.drawable.icon_blue_basic_info_setting, getResources().getString(R.string.photomanage_information), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //基础信息
                if (UIUtils.isFastClick(500L)) {
                    return;
                }
                // Before the first refreshView there are no details to pass, so the tap is
                // ignored.
                if (response == null) {
                    return;
                }
                Intent intent_info = getJumpIntent(FoundationSettingActivity.class);
                intent_info.putExtra("albumName", response.getName());
                intent_info.putExtra("cityId", response.getCityId());
                intent_info.putExtra("subName", response.getSubtitle());
                intent_info.putExtra("startTime", response.getStartTime());
                intent_info.putExtra("endTime", response.getEndTime());
                intent_info.putExtra("cityName", response.getCityName());
                intent_info.putExtra("liveAddress", response.getAddress());
                intent_info.putExtra("liveDes", response.getActivityIntroduction());

                intent_info.putExtra("albumCode", albumId);
                jump(intent_info);
            }
        }, R.layout.item_album_setting_child);
        initViewLocation(cl_album_config, tv_album_setting_title, childView_1, (int) getResources().getDimension(R.dimen.dp_25), (int) getResources().getDimension(R.dimen.dp_26));
        View childView_2 = initChildViewWithClz(R.drawable.icon_start_setting, getResources().getString(R.string.photomanage_Launch_Page), LauncherActivity.class, R.layout.item_album_setting_child);
        initViewLocation(cl_album_config, tv_album_setting_title, childView_2, (int) getResources().getDimension(R.dimen.dp_109), (int) getResources().getDimension(R.dimen.dp_26));
        View childView_3 = initChildViewWithClz(R.drawable.icon_top_propaganda_setting, getResources().getString(R.string.photomanage_banner), TopAdvertisingActivity.class, R.layout.item_album_setting_child);
        initViewLocation(cl_album_config, tv_album_setting_title, childView_3, (int) getResources().getDimension(R.dimen.dp_185), (int) getResources().getDimension(R.dimen.dp_26));
        View childView_4 = initChildViewWithListener(R.drawable.icon_watermark_setting, getResources().getString(R.string.photomanage_watermark), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //水印设置
                if (UIUtils.isFastClick(500L)) {
                    return;
                }

                // Asks the presenter for watermark status; getWatermarkLogoResult then either
                // opens the watermark screen or shows the purchase popup.
                presenter.getLogo(albumId);
            }
        }, R.layout.item_album_setting_child);
        initViewLocation(cl_album_config, tv_album_setting_title, childView_4, (int) getResources().getDimension(R.dimen.dp_276), (int) getResources().getDimension(R.dimen.dp_26));
        View childView_5 = initChildViewWithListener(R.drawable.icon_blue_share_setting, getResources().getString(R.string.photomanage_share_settings), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享配置
                if (UIUtils.isFastClick(500L)) {
                    return;
                }
                Intent intent_share = getJumpIntent(ShareSettingActivity.class);
                intent_share.putExtra("albumCode", albumId);
                intent_share.putExtra("title", albumName);
                jump(intent_share);
            }
        }, R.layout.item_album_setting_child);
        initViewLocation(cl_album_config, tv_album_setting_title, childView_5, (int) getResources().getDimension(R.dimen.dp_25), (int) getResources().getDimension(R.dimen.dp_123));
        View childView_6 = initChildViewWithClz(R.drawable.icon_classify_setting, getResources().getString(R.string.photomanage_tag_settings), KindActivity.class, R.layout.item_album_setting_child);
        initViewLocation(cl_album_config, tv_album_setting_title, childView_6, (int) getResources().getDimension(R.dimen.dp_109), (int) getResources().getDimension(R.dimen.dp_123));
        View childView_7 = initChildViewWithListener(R.drawable.icon_main_page_setting, getResources().getString(R.string.photomanage_home_settings), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //首页配置
                if (UIUtils.isFastClick(500L)) {
                    return;
                }
                Intent intent = getJumpIntent(MainFunctionSettingActivity.class);
                intent.putExtra("albumCode", albumId);
                jump(intent);
            }
        }, R.layout.item_album_setting_child);
        initViewLocation(cl_album_config, tv_album_setting_title, childView_7, (int) getResources().getDimension(R.dimen.dp_192), (int) getResources().getDimension(R.dimen.dp_123));
        View childView_8 = initChildViewWithClz(R.drawable.icon_scan_setting, getResources().getString(R.string.photomanage_browse_settings), BrowseSettingActivity.class, R.layout.item_album_setting_child);
        initViewLocation(cl_album_config, tv_album_setting_title, childView_8, (int) getResources().getDimension(R.dimen.dp_276), (int) getResources().getDimension(R.dimen.dp_123));

        View childView_9 = initChildViewWithClz(R.drawable.icon_blue_secret_setting, getResources().getString(R.string.photomanage_album_encryption), EncryptionActivity.class, R.layout.item_album_setting_child);
        initViewLocation(cl_album_config, tv_album_setting_title, childView_9, (int) getResources().getDimension(R.dimen.dp_25), (int) getResources().getDimension(R.dimen.dp_220));
        View childView_10 = initChildViewWithClz(R.drawable.icon_pic_quality_setting, getResources().getString(R.string.photomanage_image_quality), PicQualityActivity.class, R.layout.item_album_setting_child);
        initViewLocation(cl_album_config, tv_album_setting_title, childView_10, (int) getResources().getDimension(R.dimen.dp_109), (int) getResources().getDimension(R.dimen.dp_220));

        cl_album_config.addView(childView_1);
        cl_album_config.addView(childView_2);
        cl_album_config.addView(childView_3);
        cl_album_config.addView(childView_4,0);
        cl_album_config.addView(childView_5);
        cl_album_config.addView(childView_6);
        cl_album_config.addView(childView_7);
        cl_album_config.addView(childView_8);
        cl_album_config.addView(childView_9);
        cl_album_config.addView(childView_10);

        addImgTopRightToConstraintLayout(cl_album_config, (int) getResources().getDimension(R.dimen.dp_63), (int) getResources().getDimension(R.dimen.dp_312), R.drawable.icon_yellow_vip);
    }

    /**
     * Builds the core action tiles and places them into a four-column grid. The four camera tiles
     * open UsbPhotoActivity with connectWay 0 for USB, 2 for FTP, 1 for WiFi and 3 for phone.
     * Owners get camera tiles on row 0 and pictures, statistics, share and cache on row 1;
     * photographer roles get pictures, share, exit and cache on row 1; retoucher roles 2 and 6 get
     * only pictures, share and exit on row 0; other roles get no tiles.
     */
    private void initCoreFunView() {
        GridLayout gl_core = findViewById(R.id.grid_core_layout);
        View childView1 = initChildViewWithListener(R.drawable.icon_connect_creame, getResources().getString(R.string.photomanage_USB), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(500L)) {
                    return;
                }
                Intent intent_photo_usb = getJumpIntent(UsbPhotoActivity.class);
                intent_photo_usb.putExtra("albumId", albumId);
                intent_photo_usb.putExtra("albumName", albumName);
                intent_photo_usb.putExtra("albumLogicId", albumLogicId);
                intent_photo_usb.putExtra("connectWay", 0);
                jump(intent_photo_usb);
            }
        }, R.layout.item_photo_manager_child);

        // These tiles receive a null listener first and get their click handler through
        // preventRepeatedClick right after.
        View childView2 = initChildViewWithListener(R.drawable.icon_green_ftp_creame, getResources().getString(R.string.photomanage_FTP), null, R.layout.item_photo_manager_child);
        preventRepeatedClick(1, childView2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_photo_usb = getJumpIntent(UsbPhotoActivity.class);
                intent_photo_usb.putExtra("albumId", albumId);
                intent_photo_usb.putExtra("albumName", albumName);
                intent_photo_usb.putExtra("albumLogicId", albumLogicId);
                intent_photo_usb.putExtra("connectWay", 2);
                jump(intent_photo_usb);
            }
        });
        View childView3 = initChildViewWithListener(R.drawable.icon_green_wifi_creame, getResources().getString(R.string.photomanage_WIFI), null, R.layout.item_photo_manager_child);
        preventRepeatedClick(1, childView3, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_photo_usb = getJumpIntent(UsbPhotoActivity.class);
                intent_photo_usb.putExtra("albumId", albumId);
                intent_photo_usb.putExtra("albumName", albumName);
                intent_photo_usb.putExtra("albumLogicId", albumLogicId);
                intent_photo_usb.putExtra("connectWay", 1);
                jump(intent_photo_usb);
            }
        });
        View childView4 = initChildViewWithListener(R.drawable.icon_orange_pic_manager, getResources().getString(R.string.photomanage_PHONE), null, R.layout.item_photo_manager_child);
        preventRepeatedClick(1, childView4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_photo_usb = getJumpIntent(UsbPhotoActivity.class);
                intent_photo_usb.putExtra("albumId", albumId);
                intent_photo_usb.putExtra("albumName", albumName);
                intent_photo_usb.putExtra("albumLogicId", albumLogicId);
                intent_photo_usb.putExtra("connectWay", 3);
                jump(intent_photo_usb);
            }
        });
        View childView5 = initChildViewWithListener(R.drawable.icon_orange_phone_upload, getResources().getString(R.string.photomanage_picture_management), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //图片管理
                Intent intent_manager = getJumpIntent(PhotoManagerActivity.class);
                intent_manager.putExtra("albumCode", albumId);
                intent_manager.putExtra("ownerShip", ownerShip);
                intent_manager.putExtra("name", albumName);
                jump(intent_manager);
            }
        }, R.layout.item_photo_manager_child);
        // Statistics asks the presenter; getDataStatisticsSuccess then opens the report or shows
        // the statistics popup.
        View childView6 = initChildViewWithListener(R.drawable.icon_orange_data_statistics, getResources().getString(R.string.photomanage_data_statistics), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //数据统计
                presenter.checkStatistics(albumId);
            }
        }, R.layout.item_photo_manager_child);
        View childView7 = initChildViewWithListener(R.drawable.icon_yellow_share, getResources().getString(R.string.photomanage_share), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                presenter.getShareInfo(albumId);
            }
        }, R.layout.item_photo_manager_child);
        View childView8 = initChildViewWithListener(R.drawable.icon_orange_exit, getResources().getString(R.string.photomanage_Exit_album), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出相册
                if (normalDeletePop != null) {
                    normalDeletePop.showAtCenter();
                }
            }
        }, R.layout.item_photo_manager_child);
        View childView9 = initChildViewWithListener(R.drawable.icon_orange_exit, getResources().getString(R.string.photomanage_copy_album), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.copy(albumId);
            }
        }, R.layout.item_photo_manager_child);
        View childView10 = initChildViewWithListener(R.drawable.icon_yellow_clean, getResources().getString(R.string.photomanage_clear_cache), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清理缓存
                if(clearCachePop!=null){
                    clearCachePop.showAtCenter();
                }
            }
        }, R.layout.item_photo_manager_child);
        if (ownerShip == 1) {
            initGridViewLocation(gl_core, childView1, 0, 0);
            initGridViewLocation(gl_core, childView2, 0, 1);
            initGridViewLocation(gl_core, childView3, 0, 2);
            initGridViewLocation(gl_core, childView4, 0, 3);
            initGridViewLocation(gl_core, childView5, 1, 0);
            initGridViewLocation(gl_core, childView6, 1, 1);
            initGridViewLocation(gl_core, childView7, 1, 2);
            initGridViewLocation(gl_core, childView10, 1, 3);
        } else {
            /**角色类型  1:摄影  2:修图   3:摄影及修图  4:审核  5:摄影及审核  6:修图及审核  7:摄影、修图及审核  **/
            switch (roleType) {
                case 1:

                case 3:

                case 4:

                case 5:

                case 7:
                    //摄影
                    initGridViewLocation(gl_core, childView1, 0, 0);
                    initGridViewLocation(gl_core, childView2, 0, 1);
                    initGridViewLocation(gl_core, childView3, 0, 2);
                    initGridViewLocation(gl_core, childView4, 0, 3);
                    initGridViewLocation(gl_core, childView5, 1, 0);
                    initGridViewLocation(gl_core, childView7, 1, 1);
                    initGridViewLocation(gl_core, childView8, 1, 2);
                    initGridViewLocation(gl_core, childView10, 1, 3);
                    break;
                case 2:
                case 6:
                    //修图
                    initGridViewLocation(gl_core, childView5, 0, 0);
                    initGridViewLocation(gl_core, childView7, 0, 1);
                    initGridViewLocation(gl_core, childView8, 0, 2);
                    break;
            }
        }
    }

    /**
     * Each column spec has weight 1 and the tile width is 0, so GridLayout splits free width
     * equally among the columns; FILL gravity stretches the tile into its cell and each tile gets
     * a dp_20 top margin.
     */
    private void initGridViewLocation(GridLayout gl_core, View childView, int row, int colum) {
        GridLayout.Spec rowSpec = GridLayout.spec(row);
        GridLayout.Spec columSpec = GridLayout.spec(colum, 1.0f);

        GridLayout.LayoutParams params = new GridLayout.LayoutParams(rowSpec, columSpec);
        params.topMargin = (int) getResources().getDimension(R.dimen.dp_20);

        params.width = 0;
        params.height = GridLayout.LayoutParams.WRAP_CONTENT;
        params.setGravity(Gravity.FILL);
        gl_core.addView(childView, params);
    }

    /**
     * Alternative layout of the core tiles inside a ConstraintLayout, positioned by left and top
     * margins under the title rather than grid cells. Owners get every tile except exit;
     * photographer roles move share and clear cache to new positions before adding them; retoucher
     * roles reposition share, pictures and exit onto the first row.
     */
    private void initCoreFunView2() {
        //核心功能
        ConstraintLayout cl_core_fun = findViewById(R.id.cl_core_fun);
        TextView tv_core_fun_title = findViewById(R.id.tv_core_fun_title);
        //usb连接相机
        View childView1 = initChildViewWithListener(R.drawable.icon_connect_creame, getResources().getString(R.string.photomanage_USB), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //usb连接相机
                if (UIUtils.isFastClick(500L)) {
                    return;
                }
                Intent intent_photo_usb = getJumpIntent(UsbPhotoActivity.class);
                intent_photo_usb.putExtra("albumId", albumId);
                intent_photo_usb.putExtra("albumName", albumName);
                intent_photo_usb.putExtra("albumLogicId", albumLogicId);
                intent_photo_usb.putExtra("connectWay", 0);
                jump(intent_photo_usb);

            }
        }, R.layout.item_photo_manager_child);
        initViewLocation(cl_core_fun, tv_core_fun_title, childView1, (int) getResources().getDimension(R.dimen.dp_20));
        //FTP连接相机
        View childView2 = initChildViewWithListener(R.drawable.icon_green_ftp_creame, getResources().getString(R.string.photomanage_FTP), null, R.layout.item_photo_manager_child);
        initViewLocation(cl_core_fun, tv_core_fun_title, childView2, (int) getResources().getDimension(R.dimen.dp_86));

        preventRepeatedClick(1, childView2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_photo_usb = getJumpIntent(UsbPhotoActivity.class);
                intent_photo_usb.putExtra("albumId", albumId);
                intent_photo_usb.putExtra("albumName", albumName);
                intent_photo_usb.putExtra("albumLogicId", albumLogicId);
                intent_photo_usb.putExtra("connectWay", 2);
                jump(intent_photo_usb);

            }
        });
        //WIFI连接相机
        View childView3 = initChildViewWithListener(R.drawable.icon_green_wifi_creame, getResources().getString(R.string.photomanage_WIFI), null, R.layout.item_photo_manager_child);
        initViewLocation(cl_core_fun, tv_core_fun_title, childView3, (int) getResources().getDimension(R.dimen.dp_146));
        preventRepeatedClick(1, childView3, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_photo_usb = getJumpIntent(UsbPhotoActivity.class);
                intent_photo_usb.putExtra("albumId", albumId);
                intent_photo_usb.putExtra("albumName", albumName);
                intent_photo_usb.putExtra("albumLogicId", albumLogicId);
                intent_photo_usb.putExtra("connectWay", 1);
                jump(intent_photo_usb);

            }
        });
        //图片管理
        View childView4 = initChildViewWithListener(R.drawable.icon_orange_pic_manager, getResources().getString(R.string.photomanage_picture_management), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //图片管理
                Intent intent_manager = getJumpIntent(PhotoManagerActivity.class);
                intent_manager.putExtra("albumCode", albumId);
                intent_manager.putExtra("ownerShip", ownerShip);
                intent_manager.putExtra("name", albumName);
                jump(intent_manager);
            }
        }, R.layout.item_photo_manager_child);
        initViewLocation(cl_core_fun, tv_core_fun_title, childView4, (int) getResources().getDimension(R.dimen.dp_218));
        //数据统计
        View childView5 = initChildViewWithListener(R.drawable.icon_orange_data_statistics, getResources().getString(R.string.photomanage_data_statistics), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //数据统计
                presenter.checkStatistics(albumId);
            }
        }, R.layout.item_photo_manager_child);
        initViewLocation(cl_core_fun, tv_core_fun_title, childView5, (int) getResources().getDimension(R.dimen.dp_290));
        View childView6 = initChildViewWithListener(R.drawable.icon_yellow_share, getResources().getString(R.string.photomanage_share), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                presenter.getShareInfo(albumId);
            }
        }, R.layout.item_photo_manager_child);
        initViewLocation(cl_core_fun, tv_core_fun_title, childView6, (int) getResources().getDimension(R.dimen.dp_27), (int) getResources().getDimension(R.dimen.dp_82));
        View childView7 = initChildViewWithListener(R.drawable.icon_orange_exit, getResources().getString(R.string.photomanage_Exit_album), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退出相册
                if (normalDeletePop != null) {
                    normalDeletePop.showAtCenter();
                }
            }
        }, R.layout.item_photo_manager_child);
        initViewLocation(cl_core_fun, tv_core_fun_title, childView7, (int) getResources().getDimension(R.dimen.dp_20), (int) getResources().getDimension(R.dimen.dp_82));
        View childView9 = initChildViewWithListener(R.drawable.icon_orange_exit, getResources().getString(R.string.photomanage_copy_album), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //复制相册
                presenter.copy(albumId);
            }
        }, R.layout.item_photo_manager_child);
        initViewLocation(cl_core_fun, tv_core_fun_title, childView9, (int) getResources().getDimension(R.dimen.dp_84), (int) getResources().getDimension(R.dimen.dp_82));
        View childView10 = initChildViewWithListener(R.drawable.icon_yellow_clean, getResources().getString(R.string.photomanage_clear_cache), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清理缓存
                if(clearCachePop!=null){
                    clearCachePop.showAtCenter();
                }
            }
        }, R.layout.item_photo_manager_child);
        initViewLocation(cl_core_fun, tv_core_fun_title, childView10, (int) getResources().getDimension(R.dimen.dp_150), (int) getResources().getDimension(R.dimen.dp_82));
        if (ownerShip == 1) {
            cl_core_fun.addView(childView1, 0);
            cl_core_fun.addView(childView2);
            cl_core_fun.addView(childView3);
            cl_core_fun.addView(childView4);
            cl_core_fun.addView(childView5);
            cl_core_fun.addView(childView6);
            cl_core_fun.addView(childView9);
            cl_core_fun.addView(childView10);
        } else {
            /**角色类型  1:摄影  2:修图   3:摄影及修图  4:审核  5:摄影及审核  6:修图及审核  7:摄影、修图及审核  **/
            switch (roleType) {
                case 1:

                case 3:

                case 4:

                case 5:

                case 7:
                    //摄影
                    cl_core_fun.addView(childView1, 0);
                    cl_core_fun.addView(childView2);
                    cl_core_fun.addView(childView3);
                    cl_core_fun.addView(childView4);
                    // initViewLocation replaces the layout params, so calling it again before
                    // addView moves the tile; share takes the dp_290 spot that statistics uses in
                    // the owner layout.
                    initViewLocation(cl_core_fun, tv_core_fun_title, childView6, (int) getResources().getDimension(R.dimen.dp_290));
                    cl_core_fun.addView(childView6);
                    cl_core_fun.addView(childView7);
                    initViewLocation(cl_core_fun, tv_core_fun_title, childView10, (int) getResources().getDimension(R.dimen.dp_84), (int) getResources().getDimension(R.dimen.dp_82));
                    cl_core_fun.addView(childView10);
                    break;
                case 2:

                case 6:
                    //修图
                    initViewLocation(cl_core_fun, tv_core_fun_title, childView6, (int) getResources().getDimension(R.dimen.dp_20));
                    initViewLocation(cl_core_fun, tv_core_fun_title, childView4, (int) getResources().getDimension(R.dimen.dp_82));
                    initViewLocation(cl_core_fun, tv_core_fun_title, childView7, (int) getResources().getDimension(R.dimen.dp_154));
                    cl_core_fun.addView(childView6);
                    cl_core_fun.addView(childView7);
                    cl_core_fun.addView(childView4);


                    break;
            }
        }
    }

    /**
     * Chooses the tile type: with no listener the tile opens the given activity class with the
     * album code, with a listener it runs that listener. Both use the core tile layout.
     */
    private View initChildView(int drawableId, String textString, Class Activity, View.OnClickListener onClickListener) {
        if (onClickListener == null) {
            return initChildViewWithClz(drawableId, textString, Activity, R.layout.item_photo_manager_child);
        } else {
            return initChildViewWithListener(drawableId, textString, onClickListener, R.layout.item_photo_manager_child);
        }
    }

    /**
     * Inflates a tile that opens the given activity: after a 500 fast-click guard it logs the tile
     * text, asks getJumpIntent for an Intent, returns if that is null, and adds the album code as
     * "albumCode".
     */
    private View initChildViewWithClz(int drawableId, String textString, Class Activity, int layoutId) {
        View view = LayoutInflater.from(getActivityContext()).inflate(layoutId, null);
        preventRepeatedClickNew(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(500L)) {
                    return;
                }
                LogS.d("BaseActivity", "点击了:" + textString);
                Intent intent = getJumpIntent(Activity);
                if (intent==null){
                    return;
                }
                intent.putExtra("albumCode", albumId);
                jump(intent);
            }
        });
        setChildImageAndText(view, drawableId, textString);
        return view;
    }

    /**
     * Inflates a tile with a white background and attaches the given listener through
     * preventRepeatedClickNew; the fast-click check, where needed, lives inside each listener.
     */
    private View initChildViewWithListener(int drawableId, String textString, View.OnClickListener onClickListener, int layoutId) {
        View view = LayoutInflater.from(getActivityContext()).inflate(layoutId, null);
        view.setBackground(getDrawableResource(R.color.white));
        preventRepeatedClickNew(view, onClickListener);
        setChildImageAndText(view, drawableId, textString);
        return view;
    }

    /**
     * Overload using the default dp_26 top margin.
     */
    private void initViewLocation(ConstraintLayout cl_root, TextView tv_top, View child, int marginLeft) {
        initViewLocation(cl_root, tv_top, child, marginLeft, (int) getResources().getDimension(R.dimen.dp_26));
    }

    /**
     * Only sets layout params; the caller still has to add the view. The child is pinned to the
     * panel's left edge and to the bottom of the title view, both referenced by id, so both must
     * carry ids in the layout.
     */
    private void initViewLocation(ConstraintLayout cl_root, TextView tv_top, View child, int marginLeft, int marginTop) {
        ConstraintLayout.LayoutParams childView_params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        childView_params.topMargin = marginTop;
        childView_params.leftMargin = marginLeft;
        childView_params.leftToLeft = cl_root.getId();
        childView_params.topToBottom = tv_top.getId();
        child.setLayoutParams(childView_params);
    }

    /**
     * Both tile layouts must contain item1_img_icon and item1_tv_name, or these lookups return
     * null.
     */
    private void setChildImageAndText(View view, int drawableId, String textString) {
        ImageView item1_img_icon = view.findViewById(R.id.item1_img_icon);
        TextView tv_name = (TextView) view.findViewById(R.id.item1_tv_name);
        item1_img_icon.setImageResource(drawableId);
        tv_name.setText(textString);
    }

    //基础信息
    private void initFoundationInfoView() {
        // Shows the launch album name, then builds role chips: owners get the admin label first
        // and each role value adds its labels. For an owner with roleType 5 the chips read admin,
        // photographer, auditor; a roleType outside 1 to 7 adds nothing.
        tvName = findViewById(R.id.tv_photo_album_name);
        tvTime = findViewById(R.id.tv_photo_album_time);
        ll_role = findViewById(R.id.ll_role);
        tvName.setText(albumName);
        List<String> list = new ArrayList<>();
        /**角色类型  1:摄影  2:修图   3:摄影及修图  4:审核  5:摄影及审核  6:修图及审核  7:摄影、修图及审核  **/
        if (ownerShip == 1) {
            list.add(getResources().getString(R.string.photomanage_role_admin));
        }
        switch (roleType) {
            case 1:
                list.add(getResources().getString(R.string.photomanage_role_photographer));
                break;
            case 2:
                list.add(getResources().getString(R.string.photomanage_role_retoucher));
                break;
            case 3:
                list.add(getResources().getString(R.string.photomanage_role_photographer));
                list.add(getResources().getString(R.string.photomanage_role_retoucher));
                break;
            case 4:
                list.add(getResources().getString(R.string.photomanage_role_auditor));
                break;
            case 5:
                list.add(getResources().getString(R.string.photomanage_role_photographer));
                list.add(getResources().getString(R.string.photomanage_role_auditor));
                break;
            case 6:
                list.add(getResources().getString(R.string.photomanage_role_retoucher));
                list.add(getResources().getString(R.string.photomanage_role_auditor));
                break;
            case 7:
                list.add(getResources().getString(R.string.photomanage_role_photographer));
                list.add(getResources().getString(R.string.photomanage_role_retoucher));
                list.add(getResources().getString(R.string.photomanage_role_auditor));
                break;
        }
        addRoleTextView(list);
    }

    /**
     * 给角色栏添加TextView
     */
    private void addRoleTextView(List<String> list) {
        // Adds one chip per label at a fixed dp_48 by dp_18 size, with a dp_5 gap before every
        // chip but the first. The first empty label ends the whole method, so labels after it are
        // not shown.
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i))) {
                return;
            }
            TextView textView = new TextView(getActivityContext());
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(getDim(R.dimen.dp_48), getDim(R.dimen.dp_18));
            linearParams.gravity = Gravity.CENTER;
            if (i != 0) {
                linearParams.leftMargin = getDim(R.dimen.dp_5);
            }
            textView.setBackground(getDrawableResource(R.drawable.bg_radius2_color_e9f4ff));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.sp_10));
            textView.setTextColor(getColorInt(R.color.color_007AFF));
            textView.setLayoutParams(linearParams);
            textView.setText(list.get(i));
            textView.setGravity(Gravity.CENTER);
            ll_role.addView(textView);
        }
    }

    /**
     * Owners see a delete label and others an exit label; both open normalDeletePop, whose prompt
     * and action follow the same ownerShip check. The popup is created later in initPop, hence the
     * null check.
     */
    private void initBottom() {
        delete = findViewById(R.id.btn_bottom_delete);
        if (ownerShip == 1) {
            delete.setText(getResources().getString(R.string.photo_album_delete));
        } else {
            delete.setText(getResources().getString(R.string.photomanage_Exit_album));
        }
        preventRepeatedClickNew(delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(200L)) {
                    return;
                }
                if (normalDeletePop != null) {
                    normalDeletePop.showAtCenter();
                }
            }
        });
    }

    /**
     * Binds the storage bar whose visibility getStorageDetailsSuccess controls, and makes its buy
     * area open the purchase center with buyType 1.
     */
    private void initTop() {
        tv_top_view_enable_cache = findViewById(R.id.tv_top_view_enable_cache);
        ll_top_view = findViewById(R.id.ll_top_view);
        goBuy = findViewById(R.id.btn_top_view_go_buy);
        ll_top_view_go_buy = findViewById(R.id.ll_top_view_go_buy);
        preventRepeatedClickNew(ll_top_view_go_buy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isFastClick(500L)) {
                    return;
                }
                ARouter.getInstance()
                        .build("/purchase/PurchaseCenterActivity")
                        .withInt("buyType", 1)
                        .navigation(getActivityContext());

            }
        });
    }

    @Override
    protected PhotoAlbumManagerPresenter createPresenter() {
        return new PhotoAlbumManagerPresenter();
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }

    /**
     * Keeps the response for the basic info tile and replaces albumName with the server's name, so
     * later intents and web pages use it. Start and end times are reformatted from yyyy-MM-dd
     * HH:mm:ss to yyyy.MM.dd and joined into an activity time line.
     */
    @Override
    public void refreshView(GetAlbumInfoResponse response) {
        this.response = response;
        albumName = response.getName();
        tvName.setText(albumName);
        String startTime = DateUtil.getStringDate(response.getStartTime(), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");
        String endTime = DateUtil.getStringDate(response.getEndTime(), "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd");
        String time = "活动时间 " + startTime + "-" + endTime;
        tvTime.setText(time);
        dismissProgress();
    }

    @Override
    public void showNetError(String msg) {

    }

    /**
     * An empty collection name leads to a delete success toast and finishing the current activity.
     * Otherwise the name is written into the second confirmation, whose confirm repeats the delete
     * with true.
     */
    @Override
    public void deleteSuccess(DeleteAlbumResponse response) {
        if (TextUtils.isEmpty(response.getCname())) {
            RxToast.showToast("删除相册成功!");
            AppManager.getAppManager().finishActivity();
        } else {
            collectionsName = response.getCname();
            TextView tv_info = (TextView) collectionDeletePop.getView(R.id.tv_info);
            tv_info.setText("该相册已加入合集【 " + collectionsName + " 】，是否确认删除？");
            collectionDeletePop.showAtCenter();
        }
    }

    @Override
    public void deleteFail(String msg) {
    }

    /**
     * Opens the create album screen for the new album code with formCopyAlbum true; this screen
     * stays open.
     */
    @Override
    public void copySuccess(CopyAlbumResponse response) {
        ARouter.getInstance().build("/main/CreateAlbumActivity")
                .withString("albumCode",response.getAlbumCode())
                .withBoolean("formCopyAlbum",true)
                .navigation();
    }

    @Override
    public void exitAlbumSuccess() {
        RxToast.showToast("退出相册成功!");
        AppManager.getAppManager().finishActivity();
    }

    @Override
    public void getStorageDetailsSuccess(GetStorageDetailsResponse response) {
        // The remaining storage string is shown as received, after an available storage label.
        String remainStorage = response.getRemainStorage();
        int status = response.getStatus();
        tv_top_view_enable_cache.setText("可用存储: " + remainStorage);
        // A non-zero status shows the storage bar, and zero hides it again.
        if (status !=0L){
            ll_top_view.setVisibility(View.VISIBLE);
        } else {
            ll_top_view.setVisibility(View.GONE);
        }
    }

    /**
     * Looks for entries named batch watermark and shows the watermark popup with their count; a
     * null list is ignored. The count goes through Integer.parseInt, so a non-numeric value
     * throws, and each matching entry fills and shows the popup again.
     */
    @Override
    public void getPropertySuccess(GetPropertyResponse response) {
        List<GetPropertyResponse.ListDTO> list = response.getList();
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            if ("批量水印".equals(list.get(i).getName())) {
                reSetPropertyPopUI(Integer.parseInt(list.get(i).getCount()),watermarkPop);
                watermarkPop.showAtCenter();
            }
        }
    }

    /**
     * Runs after a credit was spent; the target screen is chosen by the useLogType set in the
     * confirm handler that called useLogo.
     */
    @Override
    public void useLogoSuccess() {
        if (useLogType == 1) {
            jump2BrandActivity();
        } else if (useLogType == 2) {
            jump2WatermarkActivity();
        } else {
            jump2Statistics();
        }
    }

    @Override
    public void getWechatShareContentSuccess(GetAlbumShareResponse response) {
        wechatShare(response);
    }

    /**
     * The response is stored even when null, but the share popup is shown only for a non-null one.
     */
    @Override
    public void getShareInfoSuccess(GetShareInfoContentResponse response) {
        shareInfoContentResponse = response;
        if (shareManager != null && response != null) {
            shareManager.showAtCenter();
        }
    }

    /**
     * Shows the Windows and Mac client links and builds the web photo manage address: the test
     * base in debug builds, otherwise the release base, followed by the photoManage route with
     * albumCode set to albumId.
     */
    @Override
    public void getDownloadUrlSuccess(GetDownloadUrlResponse response) {
        String mac = response.getMac();
        String windows = response.getWindows();
        tv_client_url.setText(windows);
        tv_mac_client_url.setText(mac);
        String photographerBaseUrl = BaseApplication.isDebugMode(BaseApplication.getContext()) ? "http://saas.test-photo.example" : "http://s.photo.example";
        String pc_url = photographerBaseUrl + "/#/photoManage?albumCode=" + albumId;
        tv_pc_url.setText(pc_url);
    }

    /**
     * When a watermark package is already held, goes straight to the watermark screen; otherwise
     * fills the watermark popup with the remaining count, which also sets
     * hasWatermarkCountOrIsVip, and shows it.
     */
    @Override
    public void getWatermarkLogoResult(boolean isHasBuyWatermark, int count) {
        if (isHasBuyWatermark) {
            jump2WatermarkActivity();
        } else {
            reSetPropertyPopUI(count,watermarkPop);
            watermarkPop.showAtCenter();
        }
    }


    /**
     * Results from launched screens refresh only the album info; storage and link data wait for
     * the next onResume.
     */
    @Override
    public void handlerActivityResult(ActivityResult result) {
        presenter.getAlbumInfo();
    }

    /**
     * Same pattern for the brand feature, with the brand popup shown at the bottom.
     */
    @Override
    public void getBrandResult(boolean isCanBuyBrand, int propertyCount) {
        if (isCanBuyBrand) {
            jump2BrandActivity();
        } else {
            reSetBrandPopUI(propertyCount);
            customManager.showAtBottom();
        }
    }

    /**
     * Same pattern for statistics: the flag decides between the report page and the statistics
     * popup, whose count sets hasWatermarkCountOrIsVip.
     */
    @Override
    public void getDataStatisticsSuccess(boolean isCanBuyBrand, int propertyCount) {
        if (isCanBuyBrand) {
            jump2Statistics();
        } else {
            reSetStaticsPopUI(propertyCount);
            statisticsPop.showAtBottom();
        }
    }

    private void jump2WatermarkActivity() {
        Intent intent = getJumpIntent(WatermarkActivity.class);
        intent.putExtra("albumCode", albumId);
        jump(intent);
    }

    /**
     * Dismisses the brand popup after navigating, whether the jump came from getBrandResult or
     * from useLogoSuccess.
     */
    private void jump2BrandActivity() {
        Intent intent = getJumpIntent(SelfBrandActivity.class);
        intent.putExtra("albumCode", albumId);
        jump(intent);
        customManager.dismiss();
    }

    /**
     * Builds the report address as base plus albumId plus "?token=" plus the login token; with
     * albumId A1 and token t it ends in "A1?token=t". Debug builds use the test base.
     */
    private void jump2Statistics(){
        Intent intent = getJumpIntent(StaticsWebActivity.class);
        String token = AccountManager.getAccountManager().getLoginToken();
        String baseUrl = BaseApplication.isDebugMode(BaseApplication.getContext()) ? "https://gallery.test-photo.example/statistics/" : "https://g.photo.example/statistics/";
        String webUrl = baseUrl+albumId+"?token="+token;
        intent.putExtra("webUrl", webUrl);
        intent.putExtra("name", albumName);
        jump(intent);
    }

    /**
     * Same address pattern as the statistics page but with the album base, opened in
     * PreviewWebActivity with the album name as title.
     */
    private void jump2Preview(){
        Intent intent = getJumpIntent(PreviewWebActivity.class);
        String token = AccountManager.getAccountManager().getLoginToken();
        String baseUrl = BaseApplication.isDebugMode(BaseApplication.getContext()) ? "https://gallery.test-photo.example/album/" : "https://g.photo.example/album/";
        String webUrl = baseUrl+albumId+"?token="+token;
        intent.putExtra("webUrl",webUrl);
        intent.putExtra("name", albumName);
        jump(intent);
    }

    /**
     * Writes the count into the statistics popup and sets the shared gate: 0 shows the count in
     * red with a go buy label, any other value a dark count with a confirm label. Returns early if
     * the popup has not been built.
     */
    private void reSetStaticsPopUI(int count) {
        if(statisticsPop==null){
            return;
        }
        TextView tv_last_count = (TextView) statisticsPop.getView(R.id.tv_last_count);
        Button btn_sure = (Button) statisticsPop.getView(R.id.btn_sure);
        tv_last_count.setText(""+count);
        if (count == 0) {
            hasWatermarkCountOrIsVip = false;
            tv_last_count.setTextColor(getColorInt(R.color.color_FB5452));
            btn_sure.setText("去购买");
        } else {
            hasWatermarkCountOrIsVip = true;
            tv_last_count.setTextColor(getColorInt(R.color.color_333333));
            btn_sure.setText("确定");
        }
    }

    /**
     * Same rule for any popup built on the watermark layout; getPropertySuccess and
     * getWatermarkLogoResult pass watermarkPop.
     */
    private void reSetPropertyPopUI(int count,NewPopWindowManager propertyManager) {
        if(propertyManager==null){
            return;
        }
        TextView tv_last_count = (TextView) propertyManager.getView(R.id.tv_last_count);
        Button btn_sure = (Button) propertyManager.getView(R.id.btn_sure);
        tv_last_count.setText(""+count);
        if (count == 0) {
            hasWatermarkCountOrIsVip = false;
            tv_last_count.setTextColor(getColorInt(R.color.color_FB5452));
            btn_sure.setText("去购买");
        } else {
            hasWatermarkCountOrIsVip = true;
            tv_last_count.setTextColor(getColorInt(R.color.color_333333));
            btn_sure.setText("确定");
        }
    }

    /**
     * Brand version of the same rule, writing into the brand popup's counter and right button.
     */
    private void reSetBrandPopUI(int propertyCount) {
        if(customManager==null){
            return;
        }
        TextView tv_surplus_nums = (TextView) customManager.getView(R.id.tv_surplus_nums);
        Button btn_custom_brand_right = (Button) customManager.getView(R.id.btn_custom_brand_right);
        tv_surplus_nums.setText(""+propertyCount);
        if (propertyCount == 0) {
            hasWatermarkCountOrIsVip = false;
            tv_surplus_nums.setTextColor(getColorInt(R.color.color_FB5452));
            btn_custom_brand_right.setText("去购买");
        } else {
            hasWatermarkCountOrIsVip = true;
            tv_surplus_nums.setTextColor(getColorInt(R.color.color_333333));
            btn_custom_brand_right.setText("确定");
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
