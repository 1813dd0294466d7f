/*
 * Makes a LinearLayout that the finger can drag around inside its parent, kept within the parent's
 * bounds. On release after a drag it animates to the left or right edge with a 12 px margin, using
 * a 300 ms decelerating animation. onTouchEvent records raw finger positions and the parent's size
 * on press and moves the view by each delta. isNotDrag decides whether a release counts as a tap,
 * and such a tap is handed to LinearLayout's normal handling. dispatchTouchEvent overrides the
 * result it returns for press, move and release.
 */
package com.lanvozo.moudle_base.widget.floatview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

public class FloatLayout extends LinearLayout  {

    /**
     * Cleared on each press and set by any move with a nonzero distance, so it tells a tap from a
     * drag at release.
     */
    private boolean isDrag;
    /**
     * The parent's height and width are captured on each press; moves are ignored while either is
     * zero.
     */
    private int parentHeight;
    private int parentWidth;
    private int lastX;
    private int lastY;

    public FloatLayout(Context context) {
        super(context);
    }

    public FloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Raw screen coordinates are used so the deltas are not skewed by this view moving under
        // the finger.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN://事件按下
                setPressed(true);
                isDrag = false;
                //通知父View不要拦截子View的事件
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                if (getParent() != null) {
                    ViewGroup vg = (ViewGroup) getParent();
                    parentHeight = vg.getHeight();
                    parentWidth = vg.getWidth();
                }
                break;
            case MotionEvent.ACTION_MOVE://事件移动
                if (parentHeight > 0 && parentWidth != 0) {
                    isDrag = true;
                    int dx = x - lastX;
                    int dy = y - lastY;
                    // The distance is only tested against zero; a move event at the same raw point
                    // leaves isDrag false.
                    int distance = (int) Math.sqrt(dx*dx + dy*dy);
                    if (distance == 0) {
                        isDrag = false;
                        break;
                    }
                    float newX = (getX() + dx);
                    float newY = (getY() + dy);
                    // Clamping example: parentWidth 1080, width 200, getX 900, dx 50 gives newX
                    // 950, which is above 880, so newX becomes 880.
                    if (newX < 0) {
                        newX = 0;
                    } else if (newX > (parentWidth - getWidth())) {
                        newX = (parentWidth - getWidth());
                    }
                    if (newY < 0) {
                        newY = 0;
                    } else if (newY > (parentHeight - getHeight())) {
                        newY = parentHeight - getHeight();
                    }
                    setX(newX);
                    setY(newY);
                    // The last point is updated so the next delta is measured from this event.
                    lastX = x;
                    lastY = y;
                } else {
                    isDrag = false;
                }
                break;
            case MotionEvent.ACTION_UP://事件抬起
                // A release without dragging while resting exactly at x 0 or at the right edge
                // goes to the default handling, so clicks still work.
                if (isNotDrag()){
                    boolean handled = super.onTouchEvent(event);
                    setPressed(false);
                    return handled;
                }
                setPressed(false);
                //回弹效果
                if (x >= parentWidth/2) {
                    animate().setInterpolator(new DecelerateInterpolator())
                        .setDuration(300).xBy(parentWidth - getWidth()- getX() -12).start();
                } else {
                    // Animates the x property from its current value to a fixed 12 px left margin.
                    ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x", getX(), 12);
                    oa.setInterpolator(new DecelerateInterpolator());
                    oa.setDuration(300);
                    oa.start();
                }
                break;
        }
        // Claims the event while dragging or while the view rests away from both exact edges;
        // otherwise it defers to LinearLayout.
        return !isNotDrag() || super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        int action = event.getAction();
        super.onInterceptTouchEvent(event);
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Dispatch runs first so children and onTouchEvent still see the event; afterwards only
        // the returned value changes, with other actions keeping super's result.
        boolean handle = super.dispatchTouchEvent(ev);
        switch (ev.getAction() & MotionEvent.ACTION_MASK){
            case MotionEvent.ACTION_DOWN:
                handle = true;
                break;
            case MotionEvent.ACTION_UP:
                handle = true;
                break;
            case MotionEvent.ACTION_MOVE:
                handle = false;
                break;
        }
        super.onInterceptTouchEvent(ev);
        return handle;
    }

    /**
     * True only when there is no current drag and x equals 0 or parentWidth minus width exactly.
     */
    private boolean isNotDrag(){
        return !isDrag && (getX() == 0 || getX() == parentWidth - getWidth());
    }
}
