package com.lanvozo.moudle_base.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.utils.CameraFileTypeUtils;
import com.lanvozo.moudle_base.utils.DateUtil;
import com.lanvozo.moudle_base.utils.FileUtil;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.widget.popwindow.NewPopWindowManager;

import java.io.File;
import java.io.InputStream;
import java.util.Locale;

/**
 * MVP screen on top of NewBaseActivity. The presenter from createPresenter() is attached before
 * NewBaseActivity.onCreate runs initData/initView (also when a subclass sets
 * setUseOwnOnCreate(true) and creates it itself first), and detached in onDestroy. BaseView's
 * progress calls map onto NewBaseActivity's loading dialog. The class also carries the helpers
 * the screens share: resources, inflating, throttled clicks, navigation and picked-image checks.
 */
public abstract class NewBaseMvpActivity<V extends BaseView, M extends BaseMode, P extends NewBasePresenter<V, M>>
        extends NewBaseActivity implements BaseView {

    private static final String TAG = "NewBaseMvpActivity";
    /** Interval of preventRepeatedClickNew, in milliseconds. */
    private static final long NEW_CLICK_INTERVAL_MS = 500L;

    protected P presenter;

    private NewPopWindowManager storageFullPop;

    /**
     * Screens opened with jump(Intent) report back here when they close, so handlerActivityResult
     * can refresh the calling screen. Registered at construction, as the result API requires.
     */
    private final ActivityResultLauncher<Intent> jumpLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    handlerActivityResult(result);
                }
            });

    protected abstract P createPresenter();

    public P getPresenter() {
        return presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        // @Autowired extras of screens opened through ARouter are filled before any init step.
        try {
            ARouter.getInstance().inject(this);
        } catch (Exception e) {
            LogS.w(TAG, "ARouter inject skipped: " + e);
        }
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter != null && (Object) presenter.getView() != this) {
            presenter.attachView((V) this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (storageFullPop != null && storageFullPop.isShowing()) {
            storageFullPop.dismiss();
        }
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter.closeRealm();
        }
    }

    /* ------------------------------ BaseView ------------------------------ */

    @Override
    public void showProgress() {
        showLoadingDialog();
    }

    @Override
    public void showProgress(String msg) {
        showLoadingDialog(msg);
    }

    /**
     * The second value is the timeout in milliseconds, as the presenters pass it.
     */
    @Override
    public void showProgress(String msg, int delayTime) {
        showLoadingDialog(msg, delayTime);
    }

    @Override
    public void dismissProgress() {
        hideLoadingDialog();
    }

    @Override
    public void showProgressDelay(String msg, int delay) {
        showLoadingDialog(msg, delay);
    }

    @Override
    public void showLoadingDialogSpec(String msg, int delay) {
        showLoadingDialogSpecial(msg, delay);
    }

    /**
     * Ends any loading state and tells the user what went wrong.
     */
    @Override
    public void showNetError(String msg) {
        hideLoadingDialog();
        showToast(TextUtils.isEmpty(msg) ? "网络连接异常，请检查网络" : msg);
    }

    /**
     * The storage-full notice, with the time the server will clean the albums
     * (cleanAlbumTime, epoch milliseconds as text).
     */
    public void showStorageFullPop(String cleanAlbumTime) {
        hideLoadingDialog();
        String time = null;
        if (!TextUtils.isEmpty(cleanAlbumTime)) {
            try {
                time = DateUtil.getDateWithPattern(Long.parseLong(cleanAlbumTime.trim()), "yyyy-MM-dd HH:mm:ss");
            } catch (NumberFormatException e) {
                time = cleanAlbumTime;
            }
        }
        showStoragePop(time);
    }

    /**
     * The storage-full notice without a cleaning time.
     */
    public void showStorageFullPopSimple() {
        hideLoadingDialog();
        showStoragePop(null);
    }

    private void showStoragePop(String time) {
        if (isFinishing()) {
            return;
        }
        if (storageFullPop == null) {
            View content = getView(R.layout.pop_storage_out_of_memory);
            storageFullPop = NewPopWindowManager.builder().context(this)
                    .contentView(content)
                    .params(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT))
                    .outsideTouch(false)
                    .onDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                        }
                    }).build();
            View.OnClickListener close = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    storageFullPop.dismiss();
                }
            };
            Button left = content.findViewById(R.id.btn_left);
            Button right = content.findViewById(R.id.btn_right);
            preventRepeatedClick(left, close);
            preventRepeatedClick(right, close);
        }
        TextView tvTime = (TextView) storageFullPop.getView(R.id.tv_time);
        if (tvTime != null) {
            tvTime.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
            tvTime.setText(time == null ? "" : time);
        }
        if (!storageFullPop.isShowing()) {
            storageFullPop.showAtCenter();
        }
    }

    /* ------------------------------ resources ------------------------------ */

    public int getColorInt(int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }

    public Drawable getDrawableResource(int drawableRes) {
        return ContextCompat.getDrawable(this, drawableRes);
    }

    /**
     * A dimension resource in whole pixels.
     */
    public int getDim(int dimenRes) {
        return (int) getResources().getDimension(dimenRes);
    }

    /**
     * A new view of the layout, not attached to any parent.
     */
    public View getView(int layoutRes) {
        return LayoutInflater.from(this).inflate(layoutRes, null);
    }

    /**
     * A new view of the layout with the parent's layout params, not attached to it.
     */
    public View getView(int layoutRes, ViewGroup parent) {
        return getView(layoutRes, parent, false);
    }

    public View getView(int layoutRes, ViewGroup parent, boolean attachToParent) {
        return LayoutInflater.from(this).inflate(layoutRes, parent, attachToParent);
    }

    /**
     * Adds an image (e.g. a VIP badge) to the layout, placed by its top and left margins in
     * pixels from the layout's top-left corner, over the tiles already there.
     */
    public void addImgTopRightToConstraintLayout(ConstraintLayout layout, int marginTop, int marginLeft, int drawableRes) {
        if (layout == null) {
            return;
        }
        ImageView imageView = new ImageView(this);
        imageView.setImageResource(drawableRes);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params.topMargin = marginTop;
        params.leftMargin = marginLeft;
        imageView.setLayoutParams(params);
        layout.addView(imageView);
    }

    /* ------------------------------ UI helpers ------------------------------ */

    public void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Clicks on the view reach the listener at most once per second.
     */
    public static void preventRepeatedClick(View view, View.OnClickListener listener) {
        preventRepeatedClick(1, view, listener);
    }

    /**
     * Clicks on the view reach the listener at most once per given number of seconds: the first
     * passes, the ones after it inside the interval are dropped. A null view or listener does
     * nothing.
     */
    public static void preventRepeatedClick(int seconds, View view, View.OnClickListener listener) {
        if (view == null || listener == null) {
            return;
        }
        view.setOnClickListener(new ThrottledClickListener(Math.max(seconds, 0) * 1000L, listener));
    }

    /**
     * Like preventRepeatedClick with a shorter, 500 ms interval, for tiles and popup buttons.
     */
    public static void preventRepeatedClickNew(View view, View.OnClickListener listener) {
        if (view == null || listener == null) {
            return;
        }
        view.setOnClickListener(new ThrottledClickListener(NEW_CLICK_INTERVAL_MS, listener));
    }

    private static final class ThrottledClickListener implements View.OnClickListener {
        private final long intervalMs;
        private final View.OnClickListener target;
        private long lastClick = -1;

        ThrottledClickListener(long intervalMs, View.OnClickListener target) {
            this.intervalMs = intervalMs;
            this.target = target;
        }

        @Override
        public void onClick(View v) {
            long now = SystemClock.elapsedRealtime();
            if (lastClick >= 0 && now - lastClick < intervalMs) {
                return;
            }
            lastClick = now;
            target.onClick(v);
        }
    }

    /* ------------------------------ navigation ------------------------------ */

    /**
     * An explicit intent for the screen, or null when no class is given.
     */
    public Intent getJumpIntent(Class<?> clz) {
        if (clz == null) {
            return null;
        }
        return new Intent(this, clz);
    }

    /**
     * Opens the screen; when it closes, handlerActivityResult receives its result.
     */
    public void jump(Intent intent) {
        if (intent != null) {
            jumpLauncher.launch(intent);
        }
    }

    /**
     * Called when a screen opened with jump(Intent) has closed. Does nothing by default.
     */
    public void handlerActivityResult(ActivityResult result) {
    }

    public void jumpForResult(Intent intent, int requestCode) {
        if (intent != null) {
            startActivityForResult(intent, requestCode);
        }
    }

    /* ------------------------------ files and images ------------------------------ */

    public boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Checks a picked picture for upload: it must exist, be a JPG or PNG and be at most maxMb
     * megabytes. A failed check tells the user why and returns false.
     */
    public boolean checkImage(File file, int maxMb) {
        return checkImage(file, maxMb, null);
    }

    /**
     * As checkImage(File, int), and when format is given ("PNG", "JPG") the picture must be of
     * that format.
     */
    public boolean checkImage(File file, int maxMb, String format) {
        if (file == null || !file.isFile()) {
            showToast("图片不存在，请重新选择");
            return false;
        }
        String type = imageFormat(file);
        if (TextUtils.isEmpty(format)) {
            if (!"JPG".equals(type) && !"PNG".equals(type)) {
                showToast("请选择JPG或PNG格式的图片");
                return false;
            }
        } else {
            String wanted = format.toUpperCase(Locale.US);
            if ("JPEG".equals(wanted)) {
                wanted = "JPG";
            }
            if (!wanted.equals(type)) {
                showToast("请选择" + format.toUpperCase(Locale.US) + "格式的图片");
                return false;
            }
        }
        if (file.length() > maxMb * 1024L * 1024L) {
            showToast("图片大小不能超过" + maxMb + "M");
            return false;
        }
        return true;
    }

    /**
     * "JPG", "PNG" or another upper-case suffix: the decoder's mime type when it knows it, the
     * file name's suffix otherwise.
     */
    private static String imageFormat(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        } catch (Exception ignored) {
        }
        String type;
        if (options.outMimeType != null && options.outMimeType.startsWith("image/")) {
            type = options.outMimeType.substring("image/".length());
        } else {
            type = CameraFileTypeUtils.getFileSuffix(file.getName());
        }
        type = type.toUpperCase(Locale.US);
        return "JPEG".equals(type) ? "JPG" : type;
    }

    /**
     * First-frame thumbnail of a local video (MediaStore.Images.Thumbnails kind), or null.
     */
    public Bitmap baseCreateVideoThumbnail(String path, int kind) {
        return FileUtil.createVideoThumbnail(path, kind);
    }

    /**
     * Decodes the picture behind the Uri, or null when it cannot be read.
     */
    public Bitmap decodeUriAsBitmap(Uri uri) {
        if (uri == null) {
            return null;
        }
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            LogS.w(TAG, "decodeUriAsBitmap " + uri + ": " + e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
