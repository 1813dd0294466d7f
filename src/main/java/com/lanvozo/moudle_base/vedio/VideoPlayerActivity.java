/*
 * Plays one video passed in through intent extras, using the Jzvd player. start packs the URL,
 * title, thumbnail and aspect-ratio parts into extras, and initView reads them back. initView then
 * picks a toolbar style, chooses a media backend from the URL's file extension, sets the static
 * JzvdStd orientation and display flags, and starts playback at once. onResume registers the
 * accelerometer listener that drives automatic fullscreen, and onPause unregisters it and releases
 * every video, so the two must stay paired.
 */
package com.lanvozo.moudle_base.vedio;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.text.TextUtils;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.base.BaseMvpActivity;
import com.lanvozo.moudle_base.base.BasePresenter;
import com.lanvozo.moudle_base.image.ImageLoadHelper;
import com.lanvozo.moudle_base.utils.ToastUtil;

public class VideoPlayerActivity extends BaseMvpActivity {
    public static final String USER_GUIDE_URL = "http://doc.videohelp.example/videohelp";

    private Jzvd.JZAutoFullscreenListener jzAutoFullscreenListener;
    private MyJzvdStd mJzVideoPlayer;
    private String mVideoUrl;
    private String mVideoName;
    private String mThumbnailUrl;

    private SensorManager sensorManager;

    /**
     * The extra keys must match the ones initView reads. width and height are the parts of the
     * aspect ratio, and initView treats them as 16 and 9 when they are absent.
     */
    public static void start(Context activity, String videoUrl, String videoName, String thumbnailUrl, int width, int height) {

        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("video_name", videoName);
        intent.putExtra("thumbnailUrl", thumbnailUrl);
        intent.putExtra("width", width);
        intent.putExtra("height", height);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    protected void initView() {
        showDefautBg();
        if (getIntent() != null) {
            mVideoUrl = getIntent().getStringExtra("videoUrl");
            mVideoName = getIntent().getStringExtra("video_name");
            mThumbnailUrl = getIntent().getStringExtra("thumbnailUrl");
        }
        // With no URL the player is never set up and sensorManager stays null, so onResume and
        // onPause skip all sensor work.
        if (TextUtils.isEmpty(mVideoUrl)) {
            return;
        }

        // The guide video gets toolbar color 0, and every other video gets a black toolbar.
        if (USER_GUIDE_URL.equals(mVideoUrl)) {
            setToolbar(0, mVideoName, 0);
        } else {
            setToolbar(getColor(R.color.black), mVideoName, 0);
        }

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        jzAutoFullscreenListener = new Jzvd.JZAutoFullscreenListener();

        // non-mp4 sources are played through ijkplayer over plain http
        boolean isIjkPlay = false;
        // The extension check only looks at the part before the first "?". For example,
        // "a/b.MP4?t=1" is checked as "a/b.MP4", counts as mp4 and keeps the system player.
        String[] url = mVideoUrl.split("\\?");

        if (url[0].endsWith(".mp4") || url[0].endsWith(".MP4")) {
        } else {
            isIjkPlay = true;
            if (url[0].startsWith("https")) {
                // replace changes every "https" in the whole string, including any in the query
                // part, not only the scheme.
                mVideoUrl = mVideoUrl.replace("https", "http");
            }
        }

        mJzVideoPlayer = findViewById(R.id.jz_video_player);
        if (!TextUtils.isEmpty(mThumbnailUrl)) {
            ImageLoadHelper.load(this, mThumbnailUrl, mJzVideoPlayer.thumbImageView);
        } else {
            // Without a thumbnail URL, a frame taken from the video itself is shown as the cover.
            ImageLoadHelper.loadVideoScreenshot(this, mVideoUrl, mJzVideoPlayer.thumbImageView, 1L);
        }
        mJzVideoPlayer.widthRatio = getIntent().getIntExtra("width", 16);
        mJzVideoPlayer.heightRatio = getIntent().getIntExtra("height", 9);
        // These JzvdStd settings are static and shared by every player in the process. The
        // landscape orientations are set only when width > height, so 16:9 gets landscape
        // fullscreen, while 9:16 keeps whatever values were set earlier.
        JzvdStd.TOOL_BAR_EXIST = false;
        boolean isLandscapeVideo = mJzVideoPlayer.widthRatio > mJzVideoPlayer.heightRatio;
        if (isLandscapeVideo) {
            JzvdStd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            JzvdStd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        JzvdStd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);
        // The comparison uses mVideoUrl after any https rewrite. Only a non-mp4 URL other than the
        // guide URL gets ijkplayer, and everything else uses JZMediaSystem.
        if (isIjkPlay && !USER_GUIDE_URL.equals(mVideoUrl)) {
            JzvdStd.setMediaInterface(new JZMediaIjkplayer());
        } else {
            JzvdStd.setMediaInterface(new JZMediaSystem());
        }
        mJzVideoPlayer.setUp(mVideoUrl, "", Jzvd.SCREEN_WINDOW_LIST);


        // Simulating a tap on the start button begins playback without waiting for the user.
        mJzVideoPlayer.startButton.performClick();
    }

    @Override
    public void showProgress(String tag) {
        showProgress();
    }

    @Override
    public void showProgressDelay(String tag, int milli) {
        showProgress();
    }

    @Override
    public void showLoadingDialogSpec(String text, int milli) {
        showProgressDelay(text, milli);
    }

    @Override
    public void showProgress(String tag, int time) {
        showProgress();
    }

    @Override
    public void showNetError(String tag) {
        ToastUtil.show(this, "网络连接失败");
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player consumed the press, for example by leaving
        // fullscreen, and then the activity stays open.
        if (JzvdStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(jzAutoFullscreenListener);
        }
        JzvdStd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // sensorManager is null only when initView returned early for an empty URL.
        if (sensorManager == null) {
            return;
        }
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(
                jzAutoFullscreenListener, accelerometerSensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected BasePresenter creatPresenter() {
        // This screen uses no presenter.
        return null;
    }

}
