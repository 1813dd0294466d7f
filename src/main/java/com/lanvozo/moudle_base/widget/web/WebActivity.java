/*
 * Hosts one web page in an X5WebView and connects it to native album features. `initView` reads
 * the launch extras and tokens, builds the album header when an `albumSn` is given, and posts
 * `MSG_INIT_UI`. That message runs `initX5`, which configures the view, registers the
 * `JavascriptObject` bridge and loads the first URL. Page calls through the bridge and toolbar
 * taps lead into `WebPresenter` requests, whose results come back through the view callbacks in
 * this class. Photo imports start with `showNoticeDialog`, go through a photo-count check and a
 * chooser dialog, and end with an upload in `onActivityResult`. After an import, EventBus messages
 * reload the page.
 */
package com.lanvozo.moudle_base.widget.web;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.base.BaseActivity;
import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.base.route.Route;
import com.lanvozo.moudle_base.commondentity.LivingEntity;
import com.lanvozo.moudle_base.constants.FileConstans;
import com.lanvozo.moudle_base.share.ShareDataEntity;
import com.lanvozo.moudle_base.upload.ChoosePhotoDialog;
import com.lanvozo.moudle_base.upload.CommondDialogInterface;
import com.lanvozo.moudle_base.upload.UploadManager;
import com.lanvozo.moudle_base.utils.FilePath.AppPath;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.SharedPreUtil;
import com.lanvozo.moudle_base.utils.SkipHelperUtil;
import com.lanvozo.moudle_base.utils.ThreadPoolUtils;
import com.lanvozo.moudle_base.utils.ToastUtil;
import com.lanvozo.moudle_base.utils.matisse.GifSizeFilter;
import com.lanvozo.moudle_base.utils.matisse.Glide4Engine;
import com.lanvozo.moudle_base.widget.ChooseMeizikuTypeDialog;
import com.lanvozo.moudle_base.widget.X5WebView;
import com.lanvozo.moudle_base.widget.dialog.DoubleQuitDialog;
import com.lanvozo.moudle_base.widget.dialog.ShowQRDialog;
import com.lanvozo.moudle_base.widget.share.ShareDialog;
import com.lanvozo.moudle_base.widget.share.ShareEntity;
import com.lanvozo.moudle_base.widget.share.v.ShareVQRDialog;
import com.tamsiree.rxkit.RxBarTool;
import com.tamsiree.rxkit.RxDeviceTool;
import com.tamsiree.rxkit.RxImageTool;
import com.tamsiree.rxkit.RxPermissionsTool;
import com.tamsiree.rxkit.RxPhotoTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.filter.Filter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.kareluo.ui.OptionMenu;
import me.kareluo.ui.OptionMenuView;
import me.kareluo.ui.PopupMenuView;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for `WebPresenter`: upload, delete, photo-count and order-check results arrive
 * through the overridden `onUpload*`, `onDelete*`, `getPhotoNum*` and `chechWetherOrder*` methods
 * below.
 */
public class WebActivity extends BaseActivity implements WebView {
    private View album_view;
    private TextView phone_input;
    private TextView meiziku_input;
    private View margintView;
    private String albumSn;
    private String albumId;
    /**
     * Bound to the main looper, so every message it handles, including `MSG_INIT_UI`, runs on the
     * UI thread whatever thread posts it; `onDestroy` clears its queue.
     */
    private final Handler mTestHandler;
    private final int mUrlStartNum = 0;
    /**
     * Index of the next numbered local test page; each `MSG_OPEN_TEST_URL` that passes the
     * `mNeedTestPage` guard moves it up by one.
     */
    private int mCurrentUrl = 0;
    private X5WebView mWebView;
    private ViewGroup mViewParent;
    private ProgressBar mPageLoadingProgressBar;
    /**
     * Request code given to Matisse in `openLocalImage` and matched first in `onActivityResult`.
     */
    final int REQUEST_CODE_CHOOSE = 800;
    private String token;
    private boolean isManager;
    private int albumType;
    private TextView manager;
    private boolean isXiezuo;
    private BaseApplication baseApplication;
    private LivingEntity livingEntity;
    private boolean isShowHeader;
    private String mIntentUrl;
    private int mType;
    /**
     * Request code for the system image chooser opened on behalf of a page's file input;
     * `onActivityResult` routes this code to the pending web callbacks.
     */
    public static final int FILE_CHOOSER_RESULT_CODE = 5000;
    /**
     * Pending single-URI callback from `openFileChooser`; answered once in `onActivityResult`,
     * then set back to null.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> mValueCallbackUris;
    /**
     * Pending multi-URI callback from `onShowFileChooser`; answered in `onActivityResultAboveL` or
     * with null on cancel, then set back to null.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private ValueCallback<Uri> uploadFile;
    private WebPresenter webPresenter;
    /**
     * Matisse results replace this list wholesale; a camera capture is appended to it.
     */
    private List<Uri> urls;
    /**
     * Combined photo-plus-video count at which an `albumType` 2 album refuses further imports.
     */
    private final static int photoLimit = 9999;
    /**
     * Last count from `getPhotoNumSuc`. A later failed query leaves it unchanged, so
     * `getPhotoNumError` judges the limit with the last known value, or 0 before any success.
     */
    private int photoNum;
    /**
     * Gallery token sent to the settings page and to `initGalleryInApp`; `onGalleryFinished` and
     * `updateToken` refresh it.
     */
    private String albumToken;
    /**
     * True while the header is hidden; `onReceivedTitle` then leaves the toolbar untouched.
     */
    boolean isHideTitle;
    /**
     * Message codes handled by `mTestHandler`.
     */
    public static final int MSG_OPEN_TEST_URL = 0;
    public static final int MSG_INIT_UI = 1; //初始化WebView
    //帮助中心地址，以 POST 方式打开
    private static final String INTENT_URL_HELP = "https://support.qq.com/products/PRODUCT_ID/";
    /**
     * Loaded by `initX5` when the launch intent has no `loadUrl` extra.
     */
    private String mHomeUrl = "http://www.photoapp.example/pgapp/help";
    private boolean mNeedTestPage = false;
    ChoosePhotoDialog choosePhotoDialog;
    ChooseMeizikuTypeDialog chooseMeizikuTypeDialog;
    /**
     * Title color used when a page title arrives; set by album type in `initView` and forced to 0
     * in settings mode.
     */
    int titleColor = 0;

    /**
     * The handler is created in the constructor and bound to the main looper, so view work in its
     * messages is always done on the UI thread.
     */
    public WebActivity() {
        urls = new ArrayList<>();
        mTestHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_OPEN_TEST_URL:
                        // With `mNeedTestPage` false, test-page messages return before touching
                        // the view.
                        if (!mNeedTestPage) {
                            return;
                        }

                        String url = "file:///sdcard/outputHtml/html/" + Integer.toString(mCurrentUrl) + ".html";
                        if (mWebView != null) {
                            mWebView.loadUrl(url);
                        }

                        mCurrentUrl++;
                        break;
                    case MSG_INIT_UI:
                        // `initX5` needs `mWebView` from `initView`; because the message is only
                        // posted there, the view already exists when this runs.
                        initX5();
                        break;
                    case 1111:
                        String token = "sdsdsadsads";
                        if (mWebView != null) {
                            mWebView.loadUrl("javascript:initGalleryInApp('" + token + "')");
                        }
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_web_activity;
    }

    @Override
    protected void initView() {
        album_view = findViewById(R.id.album_view);
        phone_input = findViewById(R.id.phone_input);

        mViewParent = findViewById(R.id.webView1);
        mWebView = findViewById(R.id.webview);
        margintView = findViewById(R.id.margin_view);
        meiziku_input = findViewById(R.id.meiziku_input);
        manager = findViewById(R.id.manager);

        // Both tokens are read once here: `buildUrl` uses `token`, and the manager button uses
        // `albumToken` until it is refreshed.
        token = ((BaseApplication) getApplication()).getToken();
        albumToken = ((BaseApplication) getApplication()).getAlbumToken();
        showDefautBg();
        if (getIntent() != null) {
            // Missing extras fall back to a visible header, no album, and `albumType` 2.
            isShowHeader = getIntent().getBooleanExtra("isShowHeader",true);
            mIntentUrl = getIntent().getStringExtra("loadUrl");
            albumSn = getIntent().getStringExtra("albumSn");
            albumId = getIntent().getStringExtra("albumId");
            albumType = getIntent().getIntExtra("albumType", 2);
            isManager = getIntent().getBooleanExtra("is_force_go_album_settings", false);
            isXiezuo = getIntent().getBooleanExtra("isXiezuo", false);
            livingEntity = getIntent().getParcelableExtra("livingEntity");

            // Every album action and its callback goes through this presenter, so it must exist
            // before any button below can be tapped.
            webPresenter = new WebPresenter(this);
        }

        initProgressBar();
        // A zero delay still queues behind the current main-thread work, so `initX5` runs only
        // after this method has returned.
        mTestHandler.sendEmptyMessageDelayed(WebActivity.MSG_INIT_UI, 0);

        // The album header, the buttons and the share icon are built only when the launch carried
        // an `albumSn`.
        if (albumSn != null) {
            // `albumType` 1 titles use `main_color`; every other type uses a fixed dark hex color.
            if (albumType == 1) {
                titleColor = getResources().getColor(R.color.main_color);
            } else {
                titleColor = Color.parseColor("#111314");
            }
            // The manager button appears only when `albumType` is 1 and `isXiezuo` is false.
            if (albumType == 1) {
                if (!isXiezuo) {
                    manager.setVisibility(View.VISIBLE);
                } else {
                    manager.setVisibility(View.GONE);
                }
            } else {
                manager.setVisibility(View.GONE);
            }
            // Settings-mode launches (`is_force_go_album_settings`) keep the album strip hidden
            // and the web area unframed.
            if (!isManager) {
                album_view.setVisibility(View.VISIBLE);
                changeWebViewBg(0);
            }

            phone_input.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // `mType` records which button opened the notice; the `getPhotoNum` callbacks
                    // read it to pick the photo dialog (0) or the meiziku dialog (1).
                    mType = 0;
                    showNoticeDialog(0);
                }
            });
            manager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String token = ((BaseApplication) getApplication()).getToken();
                    String assembleUrl = mIntentUrl.substring(0, mIntentUrl.length() - 5).replace("t-fat", "gallery-fat");
                    // Opens the album settings page in the same view, carrying `albumSn` and the
                    // current `albumToken`; the back key returns to the album page through the web
                    // history.
                    mWebView.loadUrl("http://gallery.photoapp.example/galleryadminh5/setting?albumSn=" + albumSn + "&token=" + albumToken);
                }
            });

            meiziku_input.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mType = 1;
                    showNoticeDialog(1);

                }
            });
            // Adds the share icon to the toolbar's right area, which exists only for album
            // launches.
            addRightView();
        }
        // Placeholder title until `onReceivedTitle` supplies the page's own title.
        setToolbar(0, "加载中...", 0);

        // A launch without a header hides the toolbar and album strip for the whole session.
        // Setting `isHideTitle` stops later page titles from writing into the hidden toolbar.
        if (!isShowHeader) {
            isHideTitle = true;
            getToolbar().setVisibility(View.GONE);
            album_view.setVisibility(View.GONE);
            changeWebViewBg(1);
        }
        EventBus.getDefault().register(this);
    }

    /**
     * Type 0 frames the page with 11dp padding on every side, in `main_color` for `albumType` 1
     * and `color_111314` otherwise. Type 1 removes padding and uses a black background. Any other
     * value changes nothing.
     */
    public void changeWebViewBg(int type){
        switch (type){
            case 0:
                mViewParent.setPadding(RxImageTool.dip2px(11), RxImageTool.dip2px(11), RxImageTool.dip2px(11), RxImageTool.dip2px(11));
                mViewParent.setBackgroundColor(albumType == 1 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.color_111314));
                album_view.setBackgroundColor(albumType == 1 ? getResources().getColor(R.color.main_color) : getResources().getColor(R.color.color_111314));
                break;
            case 1:
                mViewParent.setPadding(0, 0, 0, 0);
                mViewParent.setBackgroundColor(Color.BLACK);
                break;
        }

    }

    /**
     * The share icon sends `albumType` 2 through `onShareVAlbumClick`. Other types open the
     * generic share dialog, whose QR callback opens the QR dialog only for a non-empty quick URL.
     */
    public void addRightView() {
        ViewGroup rightLayout = getRightLayout();
        ImageView view = new ImageView(this);
        view.setImageResource(R.mipmap.share_right);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (albumType == 2) {
                    onShareVAlbumClick(albumSn);
                } else {
                    ShareDialog.show(WebActivity.this, new ShareEntity(), false, albumSn, new ShareDialog.OnShareQRDialogClickListener() {
                        @Override
                        public void onClick(String quickUrl) {
                            if (!TextUtils.isEmpty(quickUrl)) {
                                showVQRDialog(quickUrl);
                            }
                        }
                    }, 0);
                }
            }
        });
        rightLayout.addView(view);
    }

    private void showQRDialog(String url1, String url2) {
        ShowQRDialog showQRDialog = new ShowQRDialog();
        showQRDialog.setAlbumUrl(url1, url2);
        showQRDialog.show(getSupportFragmentManager());
    }

    private void showVQRDialog(String quickUrl) {
        // Without the storage permission this only requests it and opens nothing; the user has to
        // tap share again after granting.
        if (RxDeviceTool.checkPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (!TextUtils.isEmpty(quickUrl)) {
                ShareVQRDialog shareVQRDialog = new ShareVQRDialog();
                shareVQRDialog.setUrl(quickUrl);
                shareVQRDialog.show(getSupportFragmentManager());
            }
        } else {
            RxPermissionsTool.with(this)
                    .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .initPermission();
        }
    }


    /**
     * Builds a one-entry vertical popup anchored to the given view. Returning true from the click
     * listener marks the click as handled.
     */
    public void showPopu(View view) {
        PopupMenuView popupMenuView = new PopupMenuView(this);
        popupMenuView.setOrientation(LinearLayout.VERTICAL);
        //菜单栏
        List<OptionMenu> list = new ArrayList<>();
        list.add(new OptionMenu("分享相册"));
        popupMenuView.setMenuItems(list);
        popupMenuView.setOnMenuClickListener(new OptionMenuView.OnOptionMenuClickListener() {
            @Override
            public boolean onOptionMenuClick(int position, OptionMenu menu) {

                if (position == 0) {
                    if (albumType == 2) {
                        onShareVAlbumClick(albumSn);
                    } else {
                        ShareDialog.show(WebActivity.this, new ShareEntity(), false, albumSn, new ShareDialog.OnShareQRDialogClickListener() {
                            @Override
                            public void onClick(String quickUrl) {
                                // This path shows `livingEntity`'s two album URLs rather than
                                // `quickUrl`, and shows nothing when no `livingEntity` was passed
                                // in.
                                if (livingEntity != null) {
                                    showQRDialog(livingEntity.getPhotoAblumnUrlPostp(), livingEntity.getPhotoAblumnUrlSelected());
                                }
                            }
                        }, 0);
                    }
                } else if (position == 1) {
                    webPresenter.deleteAlbum(albumSn);
                }
                return true;
            }
        });
        popupMenuView.show(view);
    }

    /**
     * Held in a field so the Glide callback, which fires after `show` returns, can call
     * `shareMiniApp` on the same dialog.
     */
    ShareDialog shareDialog;

    /**
     * Opens the album share dialog. Once the dialog fetches its share data, the share picture is
     * loaded asynchronously and handed back with the link, app id, path, title and content for a
     * mini-program share.
     */
    public void onShareVAlbumClick(String albumSn) {
        ShareEntity bean = new ShareEntity();
        bean.setTitle("XXX的微相册");
        bean.setContent("微相册副标题");
        bean.setUrl("http://www.baidu.com");
        /**
         * 分享微相册弹出框
         */
        shareDialog = ShareDialog.show(this, bean, true, albumSn, new ShareDialog.OnShareVAlbumDialogClick() {
            @Override
            public void onClick(String link) {

            }
        }, new ShareDialog.OnShareQRDialogClickListener() {
            @Override
            public void onClick(String quickUrl) {
                showVQRDialog(quickUrl);
            }
        }, 0);
        shareDialog.setOnGetShareData(new ShareDialog.OnGetShareData() {
            @Override
            public void onGetShareDataSuc(ShareDataEntity data) {
                Glide.with(WebActivity.this)
                        .load(data.getSharePicUrl())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                // The loaded drawable is cast to `BitmapDrawable` to get the raw
                                // bitmap that `shareMiniApp` takes.
                                Bitmap bitmap = ((BitmapDrawable)resource).getBitmap();
                                shareDialog.shareMiniApp(bitmap, data.getAlbumShortUrl(), data.getAppId(), data.getPath(), data.getShareTitle(), data.getShareContent());
                            }
                        });
            }
        });

    }

    /**
     * Registered under the name `vphotoh5` in `initX5`, so a page calls, for example,
     * `vphotoh5.hideTitleBar()`. Methods that touch views or navigation wrap their work in
     * `runOnUiThread`, because bridge calls arrive off the main thread.
     */
    public class JavascriptObject {
        @JavascriptInterface
        public void hideTitleBar() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebActivity.this.hideTitleBar();
                }
            });
        }
        @JavascriptInterface
        public void closeWebView(String str) {
            finish();
        }
        @JavascriptInterface
        public void close() {
            WebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Steps back through the web history and restores the header when there is a
                    // previous page; on the first page it closes the screen.
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                        WebActivity.this.showTitleBar();
                    } else {
                        finish();
                    }
                }
            });
        }

        @JavascriptInterface
        public void finishPage() {
            WebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }

        @JavascriptInterface
        public void showTitleBar() {
            WebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebActivity.this.showTitleBar();
                }
            });
        }

        @JavascriptInterface
        public void updateData() {
            WebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Type 1 posts `update_gallery`, so subscribed screens refresh their album
                    // lists.
                    WebActivity.this.updateData(1);
                }
            });
        }

        @JavascriptInterface
        public void toCollaboration() {
            WebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebActivity.this.toCollaboration();
                }
            });
        }

        @JavascriptInterface
        public void toBuyService() {
            WebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The order id is turned into a string. If no `livingEntity` was passed,
                        // the resulting NullPointerException lands in the catch. The answer
                        // returns through `chechWetherOrderSuc` or `chechWetherOrderError`.
                        webPresenter.checkHasOrder("" + livingEntity.getOrderId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @JavascriptInterface
        public String canShowItem() {
            // A constant answer: every page asking this gets "1".
            return "1";
        }

        @JavascriptInterface
        public void galleryTokenError() {
            WebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // `updateToken` fetches a fresh gallery token over the network and pushes it
                    // into the page.
                    updateToken();
                }
            });
        }

        @JavascriptInterface
        public void onGalleryFinished() {
            WebActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reuses the token already stored in the application with no network call, and
                    // re-injects it through `getAlbumTokenSuc`.
                    if (mWebView != null) {
                        albumToken = ((BaseApplication) getApplication()).getAlbumToken();
                        getAlbumTokenSuc(albumToken);
                    }
                }
            });
        }

        @JavascriptInterface
        public void nativeFeature(String nativeUrl) {
            // Passes the page-supplied URL to `SkipHelperUtil`, then closes this screen.
            SkipHelperUtil.skip(WebActivity.this,nativeUrl);
            finish();
        }
        @JavascriptInterface
        public void closeWebView() {
            finish();
        }

        @JavascriptInterface
        public void browserFeature(String outsideUrl) {
            // Empty or null URLs are ignored; any other URL goes to the system as an `ACTION_VIEW`
            // intent.
            if (TextUtils.isEmpty(outsideUrl)) {
                return;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(outsideUrl);
            intent.setData(uri);
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks the web history first; only on the first page does it fall through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Installs the navigation, chrome, download and long-press handlers, applies the settings,
     * registers the bridge, then loads the first URL. Settings and the bridge come before the load
     * so the first page already runs with JavaScript, the custom user agent and `vphotoh5`
     * present.
     */
    public void initX5(){
        WebSettings webSettings = mWebView.getSettings();
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView webView, String s) {
                if (s.contains("localhost:8092")) {
                    String[] ss = s.split("\\/");
                    String materialId = ss[ss.length - 1];
                    Intent intent = new Intent();
                    intent.putExtra("materialId", materialId);
                    WebActivity.this.setResult(Activity.RESULT_OK, intent);
                    WebActivity.this.finish();
                    return true;
                }
                // Returning false lets the view load every other URL itself.
                return false;
            }

            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Hides the bar once loading ends; `onPageStarted` shows it again for the next
                // page.
                mPageLoadingProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(com.tencent.smtt.sdk.WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                mPageLoadingProgressBar.setVisibility(View.VISIBLE);
                // Starts the bar at 30 so it shows progress at once; `onProgressChanged` ignores
                // values up to 30 so the bar never moves backward.
                mPageLoadingProgressBar.setProgress(30);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            // Fullscreen state: the callback to notify on exit, the normal web container, and the
            // video view that replaced it.
            IX5WebChromeClient.CustomViewCallback callback;
            View myNormalView;
            View myVideoView;
            @Override
            public boolean onJsConfirm(com.tencent.smtt.sdk.WebView webView, String s, String s1, JsResult jsResult) {

                return super.onJsConfirm(webView, s, s1, jsResult);
            }
            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {

                // For fullscreen video, the `webView1` container is removed from its parent and
                // the video view is added in its place; both views and the callback are kept for
                // `onHideCustomView`.
                FrameLayout normalView = (FrameLayout) findViewById(R.id.webView1);
                ViewGroup viewGroup = (ViewGroup) normalView.getParent();
                viewGroup.removeView(normalView);
                viewGroup.addView(view);
                myVideoView = view;
                myNormalView = normalView;
                callback = customViewCallback;

            }
            @Override
            public void onHideCustomView() {
                // Tells the engine fullscreen has ended, once only, then puts the saved web
                // container back where the video view was.
                if (callback != null) {
                    callback.onCustomViewHidden();
                    callback = null;
                }
                if (myVideoView != null) {
                    ViewGroup viewGroup = (ViewGroup) myVideoView.getParent();
                    viewGroup.removeView(myVideoView);
                    viewGroup.addView(myNormalView);
                }
            }

            @Override
            public boolean onJsAlert(com.tencent.smtt.sdk.WebView webView, String s, String s1, JsResult jsResult) {
                return super.onJsAlert(null, s, s1, jsResult);
            }

            @Override
            public void onProgressChanged(com.tencent.smtt.sdk.WebView webView, int i) {
                super.onProgressChanged(webView, i);
                // Values at or below the initial 30 are skipped so the bar only advances.
                if (i > 30) {
                    mPageLoadingProgressBar.setProgress(i);
                }
            }

            @Override
            public void onReceivedTitle(com.tencent.smtt.sdk.WebView webView, String s) {
                super.onReceivedTitle(webView, s);
                showDefautBg();
                // In settings mode every new title resets the color to 0.
                if (isManager) {
                    titleColor = 0;
                }
                if (!isHideTitle && !s.startsWith("http")) {
                    setToolbar(titleColor, s, 0);
                }
            }

            /**
             * 网页选择单个文件
             * @param uploadMsg
             */
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                // Stores the single-file callback; `onActivityResult` answers it when the chooser
                // returns with `FILE_CHOOSER_RESULT_CODE`.
                uploadMessage = uploadMsg;
                openImageChooserActivity();
            }

            /**
             * 网页选择单个文件
             * @param uploadMsg
             * @param acceptType
             * @param capture
             */
            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // Same as the one-argument form; accept type and capture are not used, and the
                // chooser always asks for images.
                uploadMessage = uploadMsg;
                if (mValueCallbackUris != null) {
                    mValueCallbackUris.onReceiveValue(null);
                    mValueCallbackUris = null;
                }
                openImageChooserActivity();
            }

            /**
             * 网页选择多个文件
             * @param webView
             * @param filePathCallback
             * @param fileChooserParams
             * @return
             */
            @Override
            public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the engine this app owns the callback, so it must be
                // answered later, with results or null, in `onActivityResult`.
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }

        });
        //设置下载
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String s, String s1, String s2, String s3, long l) {
                LogS.d("xx","url: " + s);
                new AlertDialog.Builder(WebActivity.this)
                        .setTitle("allow to download？")

                        .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Toast.makeText(WebActivity.this, "fake message_white: i'll download...", Toast.LENGTH_SHORT).show();
                            }
                        })
                        .setNegativeButton("no",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        Toast.makeText(WebActivity.this, "fake message_white: refuse download...", Toast.LENGTH_SHORT).show();
                                    }
                                })
                        .setOnCancelListener(
                                new DialogInterface.OnCancelListener() {
                                    public void onCancel(DialogInterface dialog) {
                                        Toast.makeText(WebActivity.this, "fake message_white: refuse download...", Toast.LENGTH_SHORT).show();
                                    }
                                }).show();
            }
        });
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Long presses are checked only for plain images and linked images; the hit
                // result's extra holds the image URL, which may be a `data:` URI.
                com.tencent.smtt.sdk.WebView.HitTestResult hitTestResult = mWebView.getHitTestResult();
                //如果是图片类型或者是带有图片链接的类型
                if (hitTestResult.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.IMAGE_TYPE
                        || hitTestResult.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 获取图片的路径
                    String saveImgUrl = hitTestResult.getExtra();
                    //弹出保存图片的对话框

                    //选中保存
                    if (!TextUtils.isEmpty(saveImgUrl)) {
                        // Without storage permission this only requests it; the user must
                        // long-press again once it is granted.
                        if (RxDeviceTool.checkPermission(WebActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            saveImage(saveImgUrl);
                        } else {
                            RxPermissionsTool.with(WebActivity.this)
                                    .addPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .initPermission();
                        }
                    }
                    // True consumes the long press on images; false leaves other targets to the
                    // default handling.
                    return true;
                }
                return false;
            }

        });



        //设置是否允许WebView使用File协议
        webSettings.setAllowFileAccess(true);

        // Narrow columns with a wide viewport and built-in zoom let wide pages fit the screen and
        // still be pinched.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);

        webSettings.setSupportMultipleWindows(false);

        //设置不用原先的缓存
        webSettings.setAppCacheEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setDomStorageEnabled(true); //设置DOM缓存

        // JavaScript must be on for the `vphotoh5` bridge and the `initGalleryInApp` calls to
        // work.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);

        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);

        // App cache, databases and geolocation data live in app-private directories created by
        // `getDir`.
        String appCacheDir = this.getDir("appcache", Context.MODE_PRIVATE)
                .getPath();
        webSettings.setAppCachePath(appCacheDir);
        webSettings.setDatabasePath(this.getDir("databases",
                Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationDatabasePath(this
                .getDir("geolocation", Context.MODE_PRIVATE).getPath());

        String userAgent = mWebView.getSettings().getUserAgentString();
        // Appends a marker to the engine's own string, e.g. "Mozilla/5.0 …" becomes "Mozilla/5.0
        // …;vphotosapp", so pages can tell they run inside the app.
        mWebView.getSettings().setUserAgentString(userAgent+";vphotosapp");

        mWebView.addJavascriptInterface(new JavascriptObject(), "vphotoh5");
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // Compatibility mode lets an https page load some http sub-resources; the constant exists
        // only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setBlockNetworkImage(false);
        long l = System.currentTimeMillis();
        // No `loadUrl` extra opens `mHomeUrl`. An exact match with `INTENT_URL_HELP` posts form
        // data. Every other URL is opened by GET with the login token appended by `buildUrl`.
        if (mIntentUrl == null) {
            mWebView.loadUrl(mHomeUrl);
        } else if (INTENT_URL_HELP.equals(mIntentUrl)) {
                // Builds form-encoded fields from the `goHelpCenter` extras. For nickName "A B",
                // avatar "x" and no userId, the body is `nickname=A%20B&avatar=x&openid=0`.
                String postData = "nickname=" + Uri.encode(getIntent().getStringExtra("nickName")) + "&avatar=" + Uri.encode(getIntent().getStringExtra("avatar")) + "&openid=" + getIntent().getLongExtra("userId", 0);
                mWebView.postUrl(mIntentUrl,postData.getBytes());
        }else {
            mWebView.loadUrl(buildUrl(mIntentUrl));
        }
        // Cookies are synced after the load call so the cookie store is flushed for the session.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    //打开系统文件选择器选择图片
    private void openImageChooserActivity() {
        // Asks the system for any openable image and allows several picks; the chooser returns
        // with `FILE_CHOOSER_RESULT_CODE` and the pending web callbacks are answered in
        // `onActivityResult`.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    public void onUploadSuc() {
        // Posts the import event; `onMessage` then reloads the page three seconds later.
        updateData(0);
        RxToast.success("上传完毕");
    }

    @Override
    public void onUploadError(String msg) {
        if (msg == null) {
            RxToast.error("上传失败");
        } else {
            RxToast.error(msg);
        }
    }

    @Override
    public void onDeleteSuc() {
        // `update_gallery` tells other screens to refresh before this one closes with the album
        // gone.
        RxToast.success("删除成功");
        updateData(1);
        finish();
    }

    @Override
    public void onDeleteError(String message) {
        if (message != null) {
            RxToast.error(message);
        } else {
            RxToast.error("删除失败");
        }
    }

    //添加 token
    private String buildUrl(String origin) {
        if (TextUtils.isEmpty(origin)) {
            return origin;
        }
        String param = "token=" + token;
        Uri uri = Uri.parse(origin);
        String encodedQuery = uri.getEncodedQuery();
        if (TextUtils.isEmpty(encodedQuery)) {
            origin += "?" + param;
        } else {
            origin += "&" + param;
        }
        return origin;
    }

    @Override
    public void chechWetherOrderSuc() {
        // A passing order check opens the purchase screen with the album's details.
        toBuyService();
    }

    @Override
    public void chechWetherOrderError(String msg) {
        // The server message wins; the fixed text is shown only when none came back.
        if (!TextUtils.isEmpty(msg)) {
            RxToast.error(msg);
        } else {
            RxToast.error("该相册已有委拍委修订单，请到我的-我的订单中查看");
        }
    }

    //相册中照片数量
    @Override
    public void getPhotoNumSuc(PhotoNumResultBean result) {

        // A null result keeps the previous count. Example: 9000 photos plus 999 videos gives 9999,
        // which meets `photoLimit`, so an `albumType` 2 album shows the limit toast. `albumType` 1
        // albums are never limited.
        if (result != null) {
            photoNum = result.getPhotoCount() + result.getVideoCount();
        }
        if (albumType == 2 && photoNum >= photoLimit) {
            ToastUtil.show(WebActivity.this, "您的相册空间已到达上限");
        } else {
            if (mType == 0) {
                showChoosePhotoDialog();
            } else {
                showChooseMeizikuDialog();
            }
        }
    }

    @Override
    public void getPhotoNumError(String msg) {
        // The count query failed, so the limit is judged against the last successful count and the
        // chooser usually opens anyway.
        if (albumType == 2 && photoNum >= photoLimit) {
            ToastUtil.show(WebActivity.this, "您的相册空间已到达上限");
        } else {
            if (mType == 0) {
                showChoosePhotoDialog();
            } else {
                showChooseMeizikuDialog();
            }
        }
    }

    /**
     * Type 0 posts the import event and type 1 the general gallery event; any other value posts
     * nothing. Both strings also reach this activity's own `onMessage`.
     */
    public void updateData(int type) {
        switch (type) {
            case 0:
                EventBus.getDefault().post("update_gallery_import_photo");
                break;
            case 1:
                EventBus.getDefault().post("update_gallery");
                break;
        }
    }

    /**
     * Delivered on the main thread. The import event schedules a reload, and "share" opens the QR
     * dialog when `livingEntity` exists; other messages are only passed to `super`.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(Object mMessage) {
        super.onMessage(mMessage);
        try {
            if ("update_gallery_import_photo".equals(mMessage)) {
                ThreadPoolUtils.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The three-second wait runs on a pool thread so the UI is not
                            // blocked; the reload itself hops back to the UI thread.
                            Thread.sleep(3000);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mWebView.reload();
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else if ("share".equals(mMessage)) {
                if(livingEntity!=null){
                    showQRDialog(livingEntity.getPhotoAblumnUrlPostp(),livingEntity.getPhotoAblumnUrlSelected());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showProgress(String title) {
        showProgress();
    }

    @Override
    public void showProgressDelay(String message, int delayed) {
        showProgress(message, delayed);
    }

    @Override
    public void showNetError(String msg) {

    }

    @Override
    public void showLoadingDialogSpec(String msg, int delayed) {
        showProgressDelay(msg, delayed);
    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void showProgress(String message, int delayTime) {
        showProgress();
    }

    //更新token
    public void updateToken() {
        // The application is fetched lazily and cached in `baseApplication`, shared with
        // `getAlbumTokenSuc`.
        if (baseApplication == null) {
            baseApplication = ((BaseApplication) getApplication());
        }
        String token = baseApplication.getToken();
        String phone = baseApplication.getPhone();
        // Sends the stored phone number and login token as GET parameters, with a 20 s connect
        // timeout and 8 s read and write timeouts.
        GetBuilder builder = OkHttpUtils.get().url("https://api.photoapp.example/gateway/photo-album/v1/auth/pg/login");
        builder.addParams("mobile", phone);
        builder.addParams("token", token);
        builder.build()
                .connTimeOut(20000)
                .readTimeOut(8000)
                .writeTimeOut(8000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // `getString` throws `JSONException` when the response has no "token"
                            // field; that case is only printed and the page keeps its old token.
                            String token = jsonObject.getString("token");
                            getAlbumTokenSuc(token);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Stores the token in the application so later screens and `onGalleryFinished` see it, then
     * hands it to the page. For token "abc" the view runs `javascript:initGalleryInApp('abc')`.
     */
    private void getAlbumTokenSuc(String albumToken) {
        if (baseApplication == null) {
            baseApplication = ((BaseApplication) getApplication());
        }
        baseApplication.setAlbumToken(albumToken);
        if (mWebView != null) {
            mWebView.loadUrl("javascript:initGalleryInApp('" + albumToken + "')");
        }
    }

    //协作管理
    public void toCollaboration() {
        // Collaboration needs the album's `livingEntity`; launches without one make this do
        // nothing.
        if (livingEntity == null) {
            return;
        }
        Intent startActivityIntent = Route.getStartActivityIntent(this, "com.renmera.newphotographer.moudle_album.warehouse.imagegallery.collaboration.CollaborationActivity");
        // the target screen is not in this app: nothing to open
        if (startActivityIntent == null) {
            return;
        }
        startActivityIntent.putExtra("orderId", livingEntity.getOrderId());
        startActivityIntent.putExtra("livingEntity", livingEntity);
        startActivity(startActivityIntent);
    }

    //找摄影师 委拍委修
    public void toBuyService() {
        // Copies the album's city, id, name, time range, address and order id from `livingEntity`
        // into the purchase screen's extras.
        Intent startActivityIntent = Route.getStartActivityIntent(this, "com.renmera.newphotographer.moudle_album.buy.buyservice.BuyServiceActivity");
        // the target screen is not in this app: nothing to open
        if (startActivityIntent == null) {
            return;
        }
        startActivityIntent.putExtra("cityCode", livingEntity.getCityCode());
        startActivityIntent.putExtra("albumId", livingEntity.getAlbumId());
        startActivityIntent.putExtra("city", livingEntity.getCityName());
        startActivityIntent.putExtra("name", livingEntity.getAbumName());
        startActivityIntent.putExtra("time", livingEntity.getStartTime());
        startActivityIntent.putExtra("endTime", livingEntity.getEndTime());
        startActivityIntent.putExtra("space", livingEntity.getAddress());
        startActivityIntent.putExtra("orderId", livingEntity.getOrderId());
        startActivity(startActivityIntent);
    }

    //隐藏头
    public void hideTitleBar() {
        // Besides hiding the toolbar and album strip and removing the frame, this grows the spacer
        // above the page to the status-bar height.
        isHideTitle = true;
        getToolbar().setVisibility(View.GONE);
        album_view.setVisibility(View.GONE);
        changeWebViewBg(1);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) margintView.getLayoutParams();
        layoutParams.height = RxBarTool.getStatusBarHeight(this);
        margintView.setLayoutParams(layoutParams);
    }

    //显示头
    public void showTitleBar() {
        // Reverses `hideTitleBar`: the frame returns, and the spacer collapses to 0 because the
        // toolbar again sits between the status bar and the page.
        isHideTitle = false;
        changeWebViewBg(0);
        getToolbar().setVisibility(View.VISIBLE);
        album_view.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) margintView.getLayoutParams();
        layoutParams.height = 0;
        margintView.setLayoutParams(layoutParams);
    }

    //去美字库
    public void showChooseMeizikuDialog() {
        // The dialog and its listener are built once and reused; later calls only show it again.
        if (chooseMeizikuTypeDialog == null) {
            chooseMeizikuTypeDialog = new ChooseMeizikuTypeDialog();
            List<String> list = new ArrayList<>();
            list.add("按时间选择");
            list.add("按任务选择");
            list.add("按标签选择");
            chooseMeizikuTypeDialog.setData(list);
            chooseMeizikuTypeDialog.setOnClick(new CommondDialogInterface() {
                @Override
                public void onDialogClick(int tag) {
                    Intent intent = Route.getStartActivityIntent(WebActivity.this, "com.renmera.newphotographer.moudle_album.warehouse.imagegallery.tomeiziku.ChooseTypeActivity");
                    // the target screen is not in this app: nothing to open
                    if (intent == null) {
                        return;
                    }

                    intent.putExtra("albumId", albumId);
                    intent.putExtra("albumType", albumType);
                    // Dialog tags are zero-based and the target expects one-based types: the first
                    // option (tag 0) sends type 1, and the third sends type 3.
                    intent.putExtra("type", tag + 1);
                    startActivity(intent);
                }
            });
        }
        chooseMeizikuTypeDialog.show(getSupportFragmentManager());

    }

    @Override
    public void setToolbar(int titleColor, String title, int resId) {
        // Every toolbar update also collapses the status-bar spacer, so a page title arriving
        // after `showTitleBar` leaves no gap.
        super.setToolbar(titleColor, title, resId);
        // BaseActivity.onCreate sets the default toolbar before initView finds margin_view
        if (margintView == null) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) margintView.getLayoutParams();
        layoutParams.height = 0;
        margintView.setLayoutParams(layoutParams);
    }

    /**
     * Writes the decoded image to the fixed file `share_img.png` in the downloads directory,
     * overwriting any earlier one, asks the media scanner to index it, and decodes it back. Any
     * failure is printed and null is returned.
     */
    public Bitmap stringToBitmap(String url){
        String filePath = AppPath.getDownloadsDirectoryPath() + "share_img.png";
        Bitmap bitmap = null;
        try {
            // Only the exact PNG data-URI prefix is stripped; the rest is decoded as unwrapped
            // Base64.
            byte[] decode = Base64.decode(url.replace("data:image/png;base64,", ""), Base64.NO_WRAP);

            FileOutputStream fos = new FileOutputStream(filePath);
            fos.write(decode);
            fos.close();


            Uri uri = Uri.fromFile(new File(filePath));
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            bitmap = BitmapFactory.decodeFile(filePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
       return bitmap;
    }

    /**
     * Shows a cancel/confirm dialog; only the confirm button saves anything, and any exception
     * while building or showing the dialog is printed.
     */
    public void saveImage(String imgUrl) {
        try {
            DoubleQuitDialog doubleQuitDialog = new DoubleQuitDialog();
            Bundle bundle = new Bundle();
            bundle.putString("left", "取消");
            bundle.putString("right", "确定");
            bundle.putString("title", "保存图片");
            bundle.putString("content", "点击确定保存图片");
            doubleQuitDialog.setArguments(bundle);
            doubleQuitDialog.setRightListener(new DoubleQuitDialog.RightListener() {
                @Override
                public void right() {
                    ToastUtil.showCenter(WebActivity.this, "保存中...");
                    // `data:` URIs are decoded locally; every other URL is downloaded first.
                    if (imgUrl.startsWith("data:")) {
                        dataImage(imgUrl);
                    } else {
                        downLoadImage(imgUrl);
                    }
                }
            });
            doubleQuitDialog.show(getSupportFragmentManager(), "webactivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void dataImage(String imgUrl) {
        // For "data:image/png;base64,AAAA", `typeIndex` is 14, so "data:image/png" splits into a
        // ".png" suffix. `codeIndex` is 14 + 7 + 1 = 22, which also skips the comma.
        int typeIndex = imgUrl.indexOf(";base64", 1);
        String postfix = "." + imgUrl.substring(0, typeIndex).split("/")[1];
        // A millisecond timestamp names the file, so repeated saves do not overwrite each other.
        String fileName = System.currentTimeMillis() + postfix;
        int codeIndex = typeIndex + ";base64".length() + 1;
        String s = imgUrl.substring(codeIndex);
        File f = new File(AppPath.getDownloadsDirectoryPath(), fileName);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            byte[] bs = Base64.decode(s, Base64.DEFAULT);

            fos.write(bs);
            fos.flush();
            fos.close();
            //发送广播，通知图库更新
            Uri uri = Uri.fromFile(f);
            // The scan broadcast makes the new file show up in gallery apps.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            ToastUtil.showCenter(WebActivity.this, "保存成功");
        } catch (Exception e) {
            LogS.d("BaseActivity", "dataImage: " + e.getMessage());
        } finally {
            // Closing again in `finally` also covers the path where `write` threw before the
            // explicit close; a second close on an already closed stream has no effect.
            closeQuietly(fos);
        }
    }

    /**
     * Null-tolerant close that swallows `IOException`, for use in `finally` blocks.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch that carries a data URI reuses the existing page view and loads that URI in
        // place.
        if (intent != null && mWebView != null && intent.getData() != null) {
            mWebView.loadUrl(intent.getData().toString());
        }
    }

    @Override
    protected void onDestroy() {
        // Removes pending handler messages first so a queued `MSG_INIT_UI` cannot touch the
        // destroyed view.
        if (mTestHandler != null) {
            mTestHandler.removeCallbacksAndMessages(null);
        }

        if (mWebView != null) {
            mWebView.destroy();
        }

        ViewGroup view = (ViewGroup) getWindow().getDecorView();

        if (view != null) {
            // Emptying the decor view detaches the web view hierarchy from the window.
            view.removeAllViews();
        }
        // Undoes the registration made at the end of `initView`.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initProgressBar() {
        mPageLoadingProgressBar = findViewById(R.id.progressBar1);
        // Hidden until `onPageStarted`; a maximum of 100 matches the percentage that
        // `onProgressChanged` reports.
        mPageLoadingProgressBar
                .setVisibility(View.GONE);

        mPageLoadingProgressBar.setMax(100);

        mPageLoadingProgressBar.setProgressDrawable(this.getResources()
                .getDrawable(R.drawable.layer_progress));
    }

    @Override
    public void onBackClick() {
        // The toolbar back button follows the same rule as the back key: web history first, then
        // the default.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackClick();
    }

    /**
     * 下载网络图片并保存
     *
     * @param url
     */
    private void downLoadImage(String url) {
        // The downloader takes a list, so the single URL is wrapped in one `LogoBean`; the array
        // callback then reads the first bitmap.
        List<LogoBean> imageUrlList = new ArrayList<>();
        LogoBean logoBean = new LogoBean();
        logoBean.setLogoSourceUrl(url);
        imageUrlList.add(logoBean);
        ImageDownload.startDownload(imageUrlList, new ImageDownload.ImageDownloadListerner() {
            @Override
            public void downloadOver(Bitmap[] b) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String fileName = System.currentTimeMillis() + ".jpg";
                        final File file = new File(AppPath.getDownloadsDirectoryPath(), fileName);
                        FileOutputStream out = null;
                        try {
                            out = new FileOutputStream(file);
                            // Re-encodes the bitmap as JPEG at quality 80 under a timestamped
                            // `.jpg` name, whatever the source format was.
                            b[0].compress(Bitmap.CompressFormat.JPEG, 80, out);
                            out.flush();
                            out.close();
                            ToastUtil.showCenter(WebActivity.this, "已保存");
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            closeQuietly(out);
                        }
                        //发送广播，通知图库更新
                        Uri uri = Uri.fromFile(file);
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    }
                });
            }

            @Override
            public void downloadOver(Bitmap b) {
            }

            @Override
            public void downloadFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        });
    }

    /**
     * Plain launch: only `loadUrl` is set, so the page opens with a header and without album
     * controls.
     */
    public static void goH5(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("loadUrl", url);
        context.startActivity(intent);
    }

    /**
     * The form POST in `initX5` is used only when `url` equals `INTENT_URL_HELP`; for any other
     * URL these extras are ignored.
     */
    public static void goHelpCenter(Context context, String url,long userId,String avatar,String nickName) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("loadUrl", url);
        intent.putExtra("userId", userId);
        intent.putExtra("avatar", avatar);
        intent.putExtra("nickName", nickName);
        context.startActivity(intent);
    }

    public static void goH5(Context context, String url, int requestCode) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("loadUrl", url);
        // A nonzero request code casts the context to `Activity`, so callers must then pass one; 0
        // means no result is expected.
        if(requestCode!=0){
            ( (Activity) context).startActivityForResult(intent, requestCode);
        }else {
            context.startActivity(intent);
        }

    }


    /**
     * Passing false opens the page with no toolbar and no album strip.
     */
    public static void goH5(Context context, String url, boolean isShowHeader) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("loadUrl", url);
        intent.putExtra("isShowHeader", isShowHeader);
        context.startActivity(intent);

    }

    /**
     * Album launches always start for a result with request code 400, so the context must be an
     * `Activity`.
     */
    public static void goH5(Context context, String url, String albumSn, String albumId) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("loadUrl", url);
        intent.putExtra("albumSn", albumSn);
        intent.putExtra("albumId", albumId);
        ((Activity) context).startActivityForResult(intent, 400);
    }


    public static void goH5(Context context, String url, String albumSn, String albumId, String albumType, boolean isXiezuo, LivingEntity livingEntity) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("loadUrl", url);
        intent.putExtra("albumSn", albumSn);
        intent.putExtra("albumId", albumId);
        // `albumType` arrives as text and is parsed here: "1" becomes 1, and a non-numeric value
        // throws `NumberFormatException` before anything starts.
        intent.putExtra("albumType", Integer.parseInt(albumType));
        intent.putExtra("isXiezuo", isXiezuo);
        intent.putExtra("livingEntity", livingEntity);
        ((Activity) context).startActivityForResult(intent, 400);
    }

    public static void goH5(Context context, String url, String albumSn, String albumId, String albumType, boolean isXiezuo, LivingEntity livingEntity,int a) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("loadUrl", url);
        intent.putExtra("albumSn", albumSn);
        intent.putExtra("albumId", albumId);
        intent.putExtra("albumType", Integer.parseInt(albumType));
        intent.putExtra("isXiezuo", isXiezuo);
        intent.putExtra("livingEntity", livingEntity);
        intent.putExtra("showWeipaiDialog", true);
        ((Activity) context).startActivityForResult(intent, 400);
    }

    /**
     * Opens in settings mode: the `is_force_go_album_settings` extra keeps the album strip hidden
     * and resets the title color on each page title.
     */
    public static void goH5(Context context, String url, String albumSn, String albumId, boolean isManager, LivingEntity livingEntity) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("loadUrl", url);
        intent.putExtra("albumSn", albumSn);
        intent.putExtra("albumId", albumId);
        intent.putExtra("is_force_go_album_settings", true);
        intent.putExtra("livingEntity", livingEntity);
        ((Activity) context).startActivityForResult(intent, 400);
    }

    //选择图片后返回地址
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handled in order: Matisse picks, camera capture, the web image chooser, then generic OK
        // and cancel results.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            urls = Matisse.obtainResult(data);
            int size = urls.size();
            Map<String, File> fileMap = new HashMap<>();
            List<String> pathList = Matisse.obtainPathResult(data);

            for (int i = 0; i < size; i++) {
                File file = new File(pathList.get(i));
                // Files are keyed by name, so two picks with the same file name leave only the
                // later one in the map.
                fileMap.put(file.getName(), file);

                // The limit is 50 × 1024 × 1024 = 52,428,800 bytes. One larger file aborts the
                // whole batch before any upload starts.
                if (file.length() > 50 * 1024 * 1024L) {//50M
                    ToastUtil.show(WebActivity.this, "上传限制单个文件不超过50M");
                    return;
                }
            }
            UploadManager.upload(token, fileMap, new UploadManager.onUploadListener() {
                @Override
                public void onUploadSuc(String callBack) {

                }

                @Override
                public void onUploadSuc(List<String> list) {
                    // Joins the returned ids with commas: ["a", "b", "c"] becomes "a,b,c", and a
                    // null or empty list gives "".
                    String s = "";
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            if (i == 0) {
                                s += list.get(i);
                            } else {
                                s += "," + list.get(i);
                            }
                        }
                    }
                    // `albumType` 1 albums upload with type 4; every other type uses 2.
                    webPresenter.uploadPhoto(s, albumId, albumType > 0 && albumType == 1 ? 4 : 2);
                }

                @Override
                public void onUploadError() {
                    RxToast.error("图片上传失败");
                }
            });
        } else if (requestCode == RxPhotoTool.GET_IMAGE_BY_CAMERA && resultCode == RESULT_OK) {
            // A camera capture is uploaded on its own; its single callback string goes straight to
            // `uploadPhoto`.
            urls.add(RxPhotoTool.imageUriFromCamera);
            File file = new File(RxPhotoTool.getRealFilePath(this, RxPhotoTool.imageUriFromCamera));
            UploadManager.upload(token, file.getName(), file, new UploadManager.onUploadListener() {
                @Override
                public void onUploadSuc(String callBack) {
                    webPresenter.uploadPhoto(callBack, albumId, albumType > 0 && albumType == 1 ? 4 : 2);
                }

                @Override
                public void onUploadError() {
                    RxToast.error("上传失败");

                }

                @Override
                public void onUploadSuc(List<String> list) {

                }
            });

        } else if (requestCode == FILE_CHOOSER_RESULT_CODE && resultCode == RESULT_OK) {
            // With neither web callback pending, the chooser result has nowhere to go and is
            // dropped.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            Uri result = data == null ? null : data.getData();
            // A pending multi-file callback takes precedence; otherwise the single-file callback
            // receives the one returned URI.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }

        } else if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                if (null == uploadFile) {
                    return;
                }
                Uri result = data == null ? null : data.getData();
                uploadFile.onReceiveValue(result);
                uploadFile = null;
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (uploadFile != null) {
                uploadFile.onReceiveValue(null);
                uploadFile = null;
            }
            // On cancel the pending multi-file callback gets null, so the page's file input
            // finishes and can be used again.
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }

            if (uploadMessage != null) {
                uploadMessage = null;

            }
        }


    }

    /**
     * 多选文件的回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        // Multi-picks arrive as `ClipData` and become one URI per item. When the intent also
        // carries a data string, that single URI replaces the array. A non-OK result or null data
        // answers with null.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * The dialog is built once and cannot be cancelled by tapping outside; its gallery tag opens
     * Matisse and its camera tag opens the camera, and both results return to `onActivityResult`.
     */
    public void showChoosePhotoDialog() {
        if (choosePhotoDialog == null) {
            choosePhotoDialog = new ChoosePhotoDialog();
            choosePhotoDialog.setCancelable(false);
            choosePhotoDialog.setOnClick(new CommondDialogInterface() {
                @Override
                public void onDialogClick(int tag) {
                    switch (tag) {
                        case ChoosePhotoDialog.DIALOG_TAG_XIANGCE:

                            openLocalImage();

                            break;
                        case ChoosePhotoDialog.DIALOG_TAG_PAISHE:

                            RxPhotoTool.openCameraImage(WebActivity.this);
                            break;
                    }
                }
            });
        }
        choosePhotoDialog.show(getSupportFragmentManager());
    }

    public void openLocalImage() {

        // Up to 9 items of the types in `FileConstans.set_all`; GIFs must pass the 320×320 and
        // 5·K·K size filter, and the original-size option caps at 50. Results return with
        // `REQUEST_CODE_CHOOSE`.
        Matisse.from(this)
                .choose(FileConstans.set_all)
                //结合Theme使用
                .theme(R.style.Matisse_Dracula)
                .countable(false)
                .addFilter(new GifSizeFilter(320, 320, 5 * Filter.K * Filter.K))
                .maxSelectable(9)
                .originalEnable(true)
                .maxOriginalSize(50)
                .imageEngine(new Glide4Engine())

                .forResult(REQUEST_CODE_CHOOSE);
    }

    /**
     * Reused between taps; `showNoticeDialog` gives it new arguments and a new listener each time.
     */
    DoubleQuitDialog noticeDialog;

    /**
     * Shows a one-time notice before an import; `tag` picks the phone or meiziku title. Both the
     * confirm path and the skip path end in `getPhotoNum`, whose callbacks open the dialog that
     * `mType` selects.
     */
    private void showNoticeDialog(int tag) {
        if (noticeDialog == null) {
            noticeDialog = new DoubleQuitDialog();
        }
        Bundle bundle = new Bundle();
        bundle.putString("tvSure", "我知道了");
        bundle.putString("typeOne", "1");
        bundle.putString("cb", "1");
        bundle.putString("title", getResources().getString(tag == 0 ? R.string.base_mobile_notice : R.string.base_meiziku_notice));
        bundle.putString("content", getResources().getString(R.string.base_mobile_notice_content));
        noticeDialog.setArguments(bundle);
        noticeDialog.setTvSureListener(new DoubleQuitDialog.TvSureListener() {
            @Override
            public void tvSure(int cbStatus) {
                // A status of 1 means the checkbox was ticked; the stored "webCb" flag stops the
                // notice from appearing again.
                if (cbStatus == 1) {
                    //记住状态
                    SharedPreUtil.putString(WebActivity.this, "webCb", "1");
                }
                noticeDialog.dismiss();
                //相册中照片数量
                webPresenter.getPhotoNum(albumSn);
            }
        });
        // The notice shows only for `albumType` 1 albums whose flag is not yet stored; every other
        // case goes straight to the photo-count check.
        if (!"1".equals(SharedPreUtil.getString(WebActivity.this, "webCb", "")) && albumType == 1) {
            noticeDialog.show(getSupportFragmentManager(), "userinfo");
        } else {
            //相册中照片数量
            webPresenter.getPhotoNum(albumSn);
        }
    }
}
