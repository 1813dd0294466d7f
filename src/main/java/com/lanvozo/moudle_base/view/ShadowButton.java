/*
 * Image button that draws a press ripple: a translucent circle grows from the touch point, clipped
 * to the view, and is redrawn every INVALIDATE_PERIOD ms. onTouchEvent stores the touch point,
 * computes the ripple's final radius and schedules the first frame. dispatchDraw draws the circle
 * and grows it by diffuseIncrement each frame until it reaches maxDiffuseRadius, then calls
 * resetData. A release before the long-press timeout raises the step to 25 so the ripple finishes
 * quickly, while a longer press clears it at once. The circle color comes from the shadow_color
 * attribute.
 */
package com.lanvozo.moudle_base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageButton;

import com.lanvozo.moudle_base.R;

/**
 * 有阴影效果的按钮
 */

public class ShadowButton extends AppCompatImageButton {
    /**
     * A value of 0 means no press start is recorded. Only the first ACTION_DOWN after a reset sets
     * it.
     */
    private long downTime = 0;
    /**
     * Pixels added to the radius per frame: 10 while held, 25 after a short tap.
     */
    private int diffuseIncrement;

    private int diffuseRadius;
    private int maxDiffuseRadius;

    private int buttonViewX;
    private int buttonViewY;
    private int buttonViewWidth;
    private int buttonViewHeight;

    private Paint diffusePaint;
    private Paint backgroundPaint;

    private int touchEventX;
    private int touchEventY;
    private boolean isPushButton;
    private int shadowColor;
    /**
     * Press length in ms from ViewConfiguration, used to tell a quick tap from a long press.
     */
    int longPressTimeout;

    private static final int INVALIDATE_PERIOD = 15;

    public ShadowButton(Context context) {
        this(context, null);
    }

    public ShadowButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShadowButton);
        // Falls back to translucent black when the attribute is not set.
        shadowColor = ta.getColor(R.styleable.ShadowButton_shadow_color,
                Color.parseColor("#50000000"));
        ta.recycle();
        initData();
        initPaints();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (downTime == 0) {
                    downTime = SystemClock.elapsedRealtime();
                }
                isPushButton = true;
                touchEventX = (int) event.getX();
                touchEventY = (int) event.getY();
                countMaxDiffuseRadius();
                postInvalidateDelayed(INVALIDATE_PERIOD);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // For example, a 100 ms tap shorter than longPressTimeout keeps the ripple going
                // with a step of 25. A press at or past the timeout removes the ripple
                // immediately.
                long pressTime = SystemClock.elapsedRealtime() - downTime;
                if (pressTime < longPressTimeout) {
                    diffuseIncrement = 25;
                    postInvalidate();
                } else {
                    resetData();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!isPushButton) {
            return;
        }
        // backgroundPaint is fully transparent, so this rectangle leaves no visible mark.
        canvas.drawRect(buttonViewX, buttonViewY, buttonViewX + buttonViewWidth,
                buttonViewY + buttonViewHeight, backgroundPaint);
        canvas.save();
        canvas.clipRect(buttonViewX, buttonViewY, buttonViewX + buttonViewWidth,
                buttonViewY + buttonViewHeight);
        canvas.drawCircle(touchEventX, touchEventY, diffuseRadius, diffusePaint);
        canvas.restore();
        // For example, with a maximum of 120 and a step of 10, circles of radius 0, 10, ... 120
        // are drawn, 13 frames of about 15 ms each. On the frame that draws 120, the check fails
        // and resetData ends the ripple.
        if (diffuseRadius < maxDiffuseRadius) {
            postInvalidateDelayed(INVALIDATE_PERIOD, buttonViewX, buttonViewY, buttonViewX
                    + buttonViewWidth, buttonViewY + buttonViewHeight);
            // The radius grows after the next frame is scheduled, so each later frame draws a
            // larger circle.
            diffuseRadius += diffuseIncrement;
        } else {
            resetData();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        buttonViewWidth = w;
        buttonViewHeight = h;
    }

    private void initData() {
        downTime = 0;
        diffuseIncrement = 10;
        diffuseRadius = 0;
        buttonViewX = 0;
        buttonViewY = 0;
        isPushButton = false;
        longPressTimeout = ViewConfiguration.getLongPressTimeout();
    }

    private void initPaints() {
        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#00000000"));
        diffusePaint = new Paint();
        diffusePaint.setColor(shadowColor);
    }

    private void countMaxDiffuseRadius() {
        // Only the longer axis counts: the result is the distance from the touch to the farther
        // edge along that axis. For example, width 300, height 100 and touch x 60 give 60 < 150,
        // so the maximum is 240.
        if(buttonViewWidth>buttonViewHeight){
            if(touchEventX < buttonViewWidth/2){
                maxDiffuseRadius = buttonViewWidth - touchEventX;
            }else{
                maxDiffuseRadius = touchEventX;
            }
        }else{
            if(touchEventY < buttonViewHeight/2){
                maxDiffuseRadius = buttonViewHeight - touchEventY;
            }else{
                maxDiffuseRadius = touchEventY;
            }
        }
    }

    /**
     * downTime returns to 0 so the next ACTION_DOWN records a new start, and postInvalidate
     * redraws the button without the ripple.
     */
    private void resetData() {
        downTime = 0;
        diffuseIncrement = 10;
        diffuseRadius = 0;
        isPushButton = false;
        postInvalidate();
    }
}
