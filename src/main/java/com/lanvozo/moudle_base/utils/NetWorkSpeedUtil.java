/*
 * Samples a received-byte counter once a second on a Timer thread and posts the rate in KB/s to
 * the given Handler as a message with what 100 and a String obj. startShowNetSpeed records a
 * baseline and schedules task. Each tick measures the change since the previous tick and then
 * moves the baseline forward. The timer cancels itself once the context is an Activity that is
 * finishing.
 */
package com.lanvozo.moudle_base.utils;

import android.app.Activity;
import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class NetWorkSpeedUtil {
    private Context context;
    private Handler mHandler;
    private long lastTotalRxBytes = 0;
    private long lastTimeStamp = 0;
    private Timer timer;
    /**
     * A TimerTask can be scheduled only once, so calling startShowNetSpeed a second time on the
     * same object makes Timer.schedule throw IllegalStateException.
     */
    TimerTask task = new TimerTask() {
        @Override
        public void run() {
            // For a context that is not an Activity this check never fires and the timer keeps
            // running.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                timer.cancel();
                return;
            }
            showNetSpeed();
        }

    };

    public NetWorkSpeedUtil(Context context, Handler mHandler) {
        this.context = context;
        this.mHandler = mHandler;
    }

    /**
     * 开始获取网速
     */
    public void startShowNetSpeed() {
        lastTotalRxBytes = getTotalRxBytes();
        lastTimeStamp = System.currentTimeMillis();
        timer = new Timer();
        timer.schedule(task, 1000, 1000);// 1s后启动任务，每1s执行一次
    }

    /**
     * 获取总的接受字节数，包含Mobile和WiFi等
     */
    private long getTotalRxBytes() {
        // Returns 0 when per-UID stats report UNSUPPORTED; otherwise the device-wide received
        // total, integer-divided by 1024 into KB.
        return TrafficStats.getUidRxBytes(context.getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ?
                0 : (TrafficStats.getTotalRxBytes() / 1024);//转为KB

    }

    private void showNetSpeed() {
        long nowTotalRxBytes = getTotalRxBytes();
        long nowTimeStamp = System.currentTimeMillis();
        // KB delta times 1000 divided by elapsed ms gives KB/s; for example 512 KB over 1000 ms
        // gives 512, and integer division drops any fraction.
        long speed = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 / (nowTimeStamp - lastTimeStamp));//毫秒转换
        long speed2 = ((nowTotalRxBytes - lastTotalRxBytes) * 1000 % (nowTimeStamp - lastTimeStamp));//毫秒转换

        // Moving the baseline means the next tick measures only the following interval, not the
        // total since start.
        lastTimeStamp = nowTimeStamp;
        lastTotalRxBytes = nowTotalRxBytes;

        // The message is handled on the Handler's thread, which lets the receiver update views off
        // the Timer thread.
        Message msg = mHandler.obtainMessage();
        msg.what = 100;
        msg.obj = String.valueOf(speed);
        mHandler.sendMessage(msg);
    }
}
