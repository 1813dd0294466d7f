package com.lanvozo.moudle_base.vedio;

import cn.jzvd.JZMediaSystem;

/**
 * The player engine VideoPlayerActivity picks for sources that are not mp4 (played over plain http).
 * ijkplayer (tv.danmaku.ijk) is not served by any registry here and its native decoders can't run on
 * this host, so these sources go through the platform's MediaPlayer, as JZMediaSystem plays them.
 */
public class JZMediaIjkplayer extends JZMediaSystem {
}
