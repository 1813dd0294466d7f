/*
 * Starts VideoPlayerActivity with a hand-built intent and reads the player view back to check the
 * URL, width ratio and name it took up, that a null URL leaves the player with no data source, and
 * that the loading dialog can be shown.
 */
package com.lanvozo.moudle_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.vedio.MyJzvdStd;
import com.lanvozo.moudle_base.vedio.VideoPlayerActivity;
import com.lanvozo.photo.AppDriver;
import com.lanvozo.photo.AppTest;

import org.junit.Test;

/** Video player: the extras that VideoPlayerActivity.start sends. */
public class VideoPlayerTest extends AppTest {

    private static Intent video(String url) {
        return new Intent(BaseApplication.mContext, VideoPlayerActivity.class)
                .putExtra("videoUrl", url)
                .putExtra("video_name", "开场")
                .putExtra("thumbnailUrl", "")
                .putExtra("width", 16)
                .putExtra("height", 9);
    }

    @Test
    public void playsTheGivenVideoWithItsName() {
        AppDriver driver = new AppDriver();
        Activity page = driver.start(video("http://127.0.0.1:1/v/open.mp4"));
        // view throws an AssertionError when no shown view carries this id, so the cast is reached
        // only when the player is on screen.
        MyJzvdStd player = (MyJzvdStd) driver.view("jz_video_player");
        assertEquals("http://127.0.0.1:1/v/open.mp4", player.jzDataSource.getCurrentUrl());
        // The width extra of 16 ends up as the player's widthRatio.
        assertEquals(16, player.widthRatio);
        assertTrue(driver.texts().contains("开场"));
        assertTrue(page instanceof VideoPlayerActivity);
    }

    @Test
    public void showsItsDelayedLoading() {
        AppDriver driver = new AppDriver();
        VideoPlayerActivity page = (VideoPlayerActivity) driver.start(video("http://127.0.0.1:1/v/open.mp4"));
        page.showLoadingDialogSpec("加载中...", 500);
        driver.settle();
    }

    @Test
    public void withoutUrlNothingIsSetUp() {
        AppDriver driver = new AppDriver();
        // With a null URL extra the player keeps a null jzDataSource, so the setup that fills it
        // is skipped.
        driver.start(video(null));
        MyJzvdStd player = (MyJzvdStd) driver.view("jz_video_player");
        assertEquals(null, player.jzDataSource);
    }
}
