/*
 * Shows a web page in a WebView with a preview toolbar. initIntent reads the "webUrl" and "name"
 * extras, initView builds and configures the WebView through initWeb, and onResume loads webUrl
 * whenever it is non-empty. onResume dereferences webView, so it depends on initWeb having run
 * first. While a page loads the view is hidden, and it is shown again when loading finishes.
 * Pressing back returns AGREEMENT_REQUEST_CODE as the result code and closes the screen. The
 * remaining helpers render the WebView into Bitmaps, either through the drawing cache or by
 * drawing onto a Canvas.
 */
package com.selrelia.vphoto.activity.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.base.NewBasePresenter;
import com.selrelia.vphoto.R;

import java.util.ArrayList;
import java.util.List;

public class PreviewWebActivity extends NewBaseMvpActivity {
    /**
     * Passed to setResult in onBackClick as the result code, so the launching screen receives this
     * value.
     */
    private static final int AGREEMENT_REQUEST_CODE = 12301;
    private WebView webView;
    /**
     * Both default to empty so TextUtils.isEmpty in onResume is false-safe; with no "webUrl" extra
     * nothing is ever loaded.
     */
    private String webUrl = "", name = "";
    private boolean screenShot = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setToolbar(getColorInt(R.color.white), "预览相册", getColorInt(R.color.black), R.drawable.icon_black_back);
    }
    @Override
    public void onBackClick() {
        super.onBackClick();
        // setResult must come before finish so the result is attached when the activity closes.
        setResult(AGREEMENT_REQUEST_CODE);
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate so the window has hardware acceleration before any
        // content is attached to it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initIntent() {
        super.initIntent();
        webUrl = getIntentStringExtra("webUrl");
        name = getIntentStringExtra("name");
    }

    @Override
    protected void initView() {
        super.initView();
        initWeb();
    }

    private void initWeb() {
        // The id comes from com.lanvozo.login.R, not this app's R. If the inflated
        // activity_agreement layout has no such view, this returns null and every setting call
        // below throws.
        webView = (WebView) findViewById(com.lanvozo.login.R.id.web_agreement);  //实例化WebView
        //设置相关属性
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // 缩放至屏幕的大小
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDomStorageEnabled (true);
        // Cross-origin access from file URLs is turned off here, although plain file access is
        // turned on further down.
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true) ;
        webSettings.setGeolocationEnabled(true) ; //启用地理定位
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // No cache together with clearCache at the end of initWeb means every load is fetched
        // anew.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode and setAcceptThirdPartyCookies exist only from API 21, hence the
        // guard.
        if(android.os.Build.VERSION.SDK_INT >= 21){
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        //设置背景
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Alpha 1 out of 255 gives near-transparent black rather than fully transparent 0, as
            // used on older versions.
            webView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        }else {
            webView.setBackgroundColor(0);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // On API 21+ the requested URL is loaded into this same WebView, and the default
                // result from super is then returned.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    view.loadUrl(request.getUrl().toString());
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView webview, String s, Bitmap bitmap) {
                super.onPageStarted(webview, s, bitmap);
                // Hidden from the start of each load until onPageFinished makes it visible, so
                // partly drawn pages are never shown.
                webview.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageFinished(WebView webview, String s) {
                //等页面加载完毕显示页面
                webview.setVisibility(View.VISIBLE);
                super.onPageFinished(webview, s);
            }
        });

        webView.setWebChromeClient(new WebChromeClient());
        // A fixed mobile browser user-agent replaces the WebView default for every request.
        webView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid " +
                "Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530" +
                ".17");//设置浏览器类型 为移动端和兼容各种显示
        // Clears the cache including disk files, and clears history so back navigation can't reach
        // earlier pages.
        webView.clearCache(true);
        webView.clearHistory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen reloads the page from the start.
        if (!TextUtils.isEmpty(webUrl)) {
            webView.loadUrl(webUrl);
        }
    }

    /***
     * @param webView :传入WebView
     * 返回:生成的图片
     */
    private Bitmap viewScreenShot(WebView webView) {
        // On API 21+ the view is drawn directly at its measured size. Older versions draw a
        // captured Picture, and return null when width or height is 0. RGB_565 uses 2 bytes per
        // pixel, so 1080×1920 needs 4,147,200 bytes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getScaleY();
            WebView.enableSlowWholeDocumentDraw();
            Bitmap bitmap = Bitmap.createBitmap(webView.getMeasuredWidth(),
                    webView.getMeasuredHeight(), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            webView.draw(canvas);
            return bitmap;
        } else {
            Picture picture = webView.capturePicture();
            int width = webView.getWidth(), measuredHeight = webView.getMeasuredHeight();
            if (width > 0 && measuredHeight > 0) {
                Bitmap b = Bitmap.createBitmap(width, measuredHeight, Bitmap.Config.RGB_565);
                Canvas cas = new Canvas(b);
                picture.draw(cas);
                return b;
            }
        }
        return null;
    }

    public static Bitmap viewShot(final WebView webView) {
        // The drawing cache is copied by createBitmap before it is disabled and destroyed, so the
        // returned bitmap outlives the cache. A view with no size yields no cache bitmap, and the
        // copy then fails.
        if (webView == null) {
            return null;
        }
        webView.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(webView.getDrawingCache());
        webView.setDrawingCacheEnabled(false);
        webView.destroyDrawingCache();
        return bitmap;
    }

    /**
     * Shared state for getBitmapsNew, which reads contentHeight to size its tiles and scrolls back
     * to oldScrollY when done.
     */
    int oldScrollY, totalScrollCount, surplusScrollHeight, height, contentHeight;

    public Bitmap viewShot2(WebView mWebView) {
        // UNSPECIFIED specs let the WebView measure to its full content size. Layout then applies
        // that size before the view is drawn into an ARGB_8888 bitmap of the same dimensions.
        mWebView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mWebView.layout(0, 0, mWebView.getMeasuredWidth(), mWebView.getMeasuredHeight());
        mWebView.setDrawingCacheEnabled(true);
        mWebView.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(mWebView.getMeasuredWidth(), mWebView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        canvas.drawBitmap(bitmap, 0, mWebView.getMeasuredHeight(), paint);
        mWebView.draw(canvas);
        return bitmap;

    }

    /**
     * Cuts the content into view-height tiles by scrolling and shooting each one. Example:
     * contentHeight 2500 and h 1000 give count 2 and j 500, so shots are taken at scroll 0 and
     * 1000, then at 2500 for the remainder, making three bitmaps. If h is 0 the division throws
     * ArithmeticException.
     */
    private List<Bitmap> getBitmapsNew(WebView mWebView) {
        mWebView.setScrollY(0);
        List<Bitmap> list = new ArrayList<>();
        mWebView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int h = mWebView.getMeasuredHeight();
        int count = contentHeight / h;
        int j = contentHeight - count * h;
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                mWebView.setScrollY(i * h);
            }
            Bitmap bitmap = viewShot(mWebView);
            list.add(bitmap);
        }
        if (j > 0) {
            mWebView.setScrollY(contentHeight);
            Bitmap bitmap = viewShot(mWebView);
            list.add(bitmap);
        }
        // Puts the scroll position back to oldScrollY so the user's view is unchanged after the
        // capture.
        mWebView.setScrollY(oldScrollY);
        return list;
    }

    @Override
    public void showNetError(String msg) {

    }

    @Override
    protected NewBasePresenter createPresenter() {
        // No presenter is created; this screen makes no presenter calls.
        return null;
    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }
}
