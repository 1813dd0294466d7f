package com.selrelia.vphoto.activity.connect;

import android.app.Activity;
import android.content.ContentUris;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import com.lanvozo.moudle_base.base.NewBaseMvpActivity;
import com.lanvozo.moudle_base.bean.GeneralPhotoPacket;
import com.lanvozo.moudle_base.dao.realmbean.CameraFileInfoRealm;
import com.lanvozo.moudle_base.utils.LogS;
import com.selrelia.vphoto.R;
import com.selrelia.vphoto.util.CameraBeanUtils;

import java.io.File;

public class UsbPhotoActivity extends NewBaseMvpActivity<UsbPhotoContract.UsbPhotoView, UsbPhotoMode, UsbPhotoPresenter> implements UsbPhotoContract.UsbPhotoView {




    private PlayerView currentPlayerView;
    private ExoPlayer player;
    /**
     * Releases any previous player and detaches it from its view, then always builds a fresh
     * player with an error-logging listener, so player is never null after this returns.
     */
    private void releaseCurrentPlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (currentPlayerView != null) {
            currentPlayerView.setPlayer(null);
            currentPlayerView = null;
        }
        // 创建新的播放器实例
        player = new ExoPlayer.Builder(this).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(PlaybackException error) {
                // 处理播放错误
                Log.e("UsbPhotoConnectActivity", "播放错误: " + error.getMessage());
                // Only two error codes get their own log line; every other code is logged by its
                // number.
                if (error.errorCode == PlaybackException.ERROR_CODE_IO_UNSPECIFIED) {
                    Log.e("UsbPhotoConnectActivity", "网络或文件错误");
                } else if (error.errorCode == PlaybackException.ERROR_CODE_DECODER_INIT_FAILED) {
                    Log.e("UsbPhotoConnectActivity", "解码器初始化失败");
                } else {
                    Log.e("UsbPhotoConnectActivity", "其他错误: " + error.errorCode);
                }
            }
        });
    }

    public void playvideo(GeneralPhotoPacket generalPhotoPacketBean, PlayerView playerView) {
        // Every call starts from a new player instance, so no state carries over from the previous
        // video.
        releaseCurrentPlayer();

        if (player.isPlaying()) {
            player.stop();
        }
        Log.d("UsbPhotoConnectActivity", "playvideo 99999999 播放错误: " + generalPhotoPacketBean.getCameraFileInfoRealm().getFilename());
        // 重新设置播放器（如果需要）
        if (playerView.getPlayer() == null) {
            playerView.setPlayer(player);
        }
        Uri uri = null;
        // A file at the local original path takes priority. Otherwise source type 6 plays a
        // MediaStore video whose id comes from resId, which must parse as a long or a
        // NumberFormatException is thrown.
        if (CameraBeanUtils.isFileExists(generalPhotoPacketBean.getCameraFileInfoRealm().getOriginalPath())) {
            uri = Uri.fromFile(new File(generalPhotoPacketBean.getCameraFileInfoRealm().getOriginalPath()));
        } else if (generalPhotoPacketBean.getCameraFileInfoRealm().getSourceType() == 6) {
            Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            uri = ContentUris.withAppendedId(contentUri, Long.parseLong(generalPhotoPacketBean.getCameraFileInfoRealm().getResId()));
        }
        LogS.d("UsbPhotoConnectActivity", " playvideo " + uri);
        MediaItem mediaItem = MediaItem.fromUri(uri);
        player.setMediaItem(mediaItem);
        // Play-when-ready is set before prepare, so playback starts as soon as the media is ready.
        player.setPlayWhenReady(true);
        player.prepare();
        playerView.setShowNextButton(false);
        playerView.setShowPreviousButton(false);
        playerView.hideController();
        // Remembered so the next releaseCurrentPlayer can unbind this view from the old player.
        currentPlayerView = playerView;

    }


    /**
     * 管理Pop的点击事件监听器
     */
    private class TypeClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();

            // Only the two pop tabs change popVideo; any other view keeps the current value but
            // still refreshes the pop.
            if (id == R.id.tv_pic) {
                popVideo = false;
            } else if (id == R.id.tv_video) {
                popVideo = true;
            }

            updateUploadSizePopVisible();
        }
    }

    private boolean showPhotoInfo = false;

    private TextView tv_pic;
    private TextView tv_video;

    private boolean popVideo = false;
    private void setFullViewUI(View view , int position){
        View bigimg_photo = view.findViewById(R.id.bigimg_photo);
        ConstraintLayout cl_scope = view.findViewById(R.id.cl_scope);
        ConstraintLayout cl_name = view.findViewById(R.id.cl_name);
        ConstraintLayout cl_size = view.findViewById(R.id.cl_size);
        ConstraintLayout cl_time = view.findViewById(R.id.cl_time);

        // With info shown, the image is dimmed to 0.3 alpha and the four info blocks appear;
        // hiding them uses GONE so they take no layout space.
        if (showPhotoInfo) {
            bigimg_photo.setAlpha(0.3f);
            cl_scope.setVisibility(View.VISIBLE);
            cl_name.setVisibility(View.VISIBLE);
            cl_size.setVisibility(View.VISIBLE);
            cl_time.setVisibility(View.VISIBLE);
        } else {
            bigimg_photo.setAlpha(1f);
            cl_scope.setVisibility(View.GONE);
            cl_name.setVisibility(View.GONE);
            cl_size.setVisibility(View.GONE);
            cl_time.setVisibility(View.GONE);
        }

    }

    private void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    private void initSensors() {

    }

    private void setTestData() {

    }

    @Override
    protected Activity getActivityContext() {
        return this;
    }




    @Override
    public void uploadAdapter(UsbPhotoContract.DownFormCameraResultEnum viewTag, CameraFileInfoRealm cameraFileInfoRealm) {

    }


    public void getNewDataAfterScrollStateChanged(RecyclerView recyclerView) {

    }



    public void showLoadingProgress() {
        // Any Throwable from the progress dialog is swallowed, so callers never fail on it.
        try {
            showProgress("数据加载中...", 100000);
        }catch (Throwable throwable){

        }
    }

    public void dismissLoadingProgress() {
        try {
            dismissProgress();
        }catch (Throwable throwable){

        }
    }

    public void updateTabStatus(boolean deffauit) {

    }


    @Override
    public void showNetError(String s) {

    }
}
