package com.lanvozo.moudle_base.widget.timetextview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * A text view that counts down from a number of seconds, showing the time left as HH:mm:ss, and
 * tells its listener when the count starts and ends.
 */
public class TimeRunTextView extends AppCompatTextView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTimeViewListener timeViewListener;
    private long secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            show();
            if (secondsLeft <= 0) {
                if (timeViewListener != null) {
                    timeViewListener.onTimeEnd();
                }
                return;
            }
            secondsLeft--;
            handler.postDelayed(this, 1000);
        }
    };

    public TimeRunTextView(Context context) {
        super(context);
    }

    public TimeRunTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts counting down from seconds; the callers' only kind of timer is a count-down.
     */
    public void startTime(long seconds, String type) {
        this.secondsLeft = seconds;
        handler.removeCallbacks(tick);
        if (timeViewListener != null) {
            timeViewListener.onTimeStart();
        }
        handler.post(tick);
    }

    public void setTimeViewListener(OnTimeViewListener listener) {
        this.timeViewListener = listener;
    }

    private void show() {
        long s = Math.max(0, secondsLeft);
        setText(String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    public interface OnTimeViewListener {
        void onTimeStart();

        void onTimeEnd();
    }
}
