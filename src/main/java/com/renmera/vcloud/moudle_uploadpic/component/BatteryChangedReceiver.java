/*
 * Turns system battery-changed broadcasts into a single reused BatteryInfo record and passes it to
 * an optional listener. onReceive ignores intents that have no action or any action other than
 * ACTION_BATTERY_CHANGED. It reads the level, scale and status extras, updates the shared
 * batteryInfo in place, then calls btChange with that same object. Listeners therefore hold a live
 * reference that later broadcasts overwrite.
 */
package com.renmera.vcloud.moudle_uploadpic.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.lanvozo.moudle_base.utils.LogS;

/**
 * 功能：电量接收回调
 */

public class BatteryChangedReceiver extends BroadcastReceiver {

    private static final String TAG = "BatteryChangedReceiver";


    BatteryChangeListening batteryChangeListening;
    /**
     * Created once per receiver and updated on each broadcast, never replaced; before the first
     * broadcast getBatteryInfo returns zeros and false.
     */
    BatteryInfo batteryInfo = new BatteryInfo();


    public void setBatteryChangeListening(BatteryChangeListening batteryChangeListening) {
        this.batteryChangeListening = batteryChangeListening;
    }


    public BatteryInfo getBatteryInfo() {
        return batteryInfo;
    }


    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (action == null) return;


        // The action match ignores case; a missing extra leaves level, scale or status at -1.
        if (action.equalsIgnoreCase(Intent.ACTION_BATTERY_CHANGED)) {

            int level = intent.getIntExtra("level", -1);
            int scale = intent.getIntExtra("scale", -1);
            int status = intent.getIntExtra("status", -1);


            // Both charging and full count as charging; any other status, including the -1
            // default, counts as not charging.
            if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                //充电中
                batteryInfo.setCharge(true);
            } else if (status == BatteryManager.BATTERY_STATUS_FULL) {
                //充电完成  满
                batteryInfo.setCharge(true);
            } else {
                //未充电
                batteryInfo.setCharge(false);
            }

            batteryInfo.setLevel(level);
            batteryInfo.setScale(scale);


            if (batteryChangeListening != null) {
                batteryChangeListening.btChange(batteryInfo);
            }

            LogS.d(TAG, "电量广播接收器 onReceive: " + batteryInfo.toString());

        }
    }


    public interface BatteryChangeListening {
        void btChange(BatteryInfo info);
    }


    /**
     * A non-static inner class, so each instance is tied to its receiver. Level is raw rather than
     * a percentage: level 50 with scale 100 means half charge.
     */
    public class BatteryInfo {
        int level;
        int scale;
        boolean isCharge;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getScale() {
            return scale;
        }

        public void setScale(int scale) {
            this.scale = scale;
        }

        public boolean isCharge() {
            return isCharge;
        }

        public void setCharge(boolean charge) {
            isCharge = charge;
        }

        @Override
        public String toString() {
            return "BatteryInfo{" +
                    "level=" + level +
                    ", scale=" + scale +
                    ", isCharge=" + isCharge +
                    '}';
        }
    }
}
