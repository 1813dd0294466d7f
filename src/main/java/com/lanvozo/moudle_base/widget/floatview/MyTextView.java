/*
 * Makes a text view that logs every press, move and release at three touch stages, each under its
 * own tag: dispatch, onTouchEvent and the OnTouchListener callback. onTouchEvent fires a click on
 * press and claims the press. onTouch runs only for a view it has been set on as listener; it
 * returns false so the event still reaches onTouchEvent.
 */
package com.lanvozo.moudle_base.widget.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanvozo.moudle_base.utils.LogS;

public class MyTextView extends AppCompatTextView implements View.OnTouchListener {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The normal text view handling runs first, and only the press result is overridden
        // afterwards.
        boolean handle = super.onTouchEvent(event);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:// 事件按下
                LogS.e("mytext", "down");
                // The click fires on press; if the view is clickable, super's handling of the
                // release can fire another click.
                performClick();
                // Claiming the press keeps the later move and release events coming to this view.
                handle = true;
                break;
            case MotionEvent.ACTION_MOVE:// 事件移动
                LogS.e("mytext", "move");
                break;
            case MotionEvent.ACTION_UP:// 事件抬起
                LogS.e("mytext", "up");
                break;
        }
        return handle;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The unmasked action is kept for the hover check on the return.
        int action = event.getAction();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:// 事件按下
                LogS.e("mytext_d", "down");
                break;
            case MotionEvent.ACTION_MOVE:// 事件移动
                LogS.e("mytext_d", "move");
                break;
            case MotionEvent.ACTION_UP:// 事件抬起
                LogS.e("mytext_d", "up");
                break;
        }
        // The result of super.dispatchTouchEvent is logged and returned.
        boolean handled = super.dispatchTouchEvent(event);
        LogS.e("mytext_i", String.valueOf(handled));
       // Also true for a hover move.
       return handled || action == MotionEvent.ACTION_HOVER_MOVE;
    }

    @Override
    public boolean onTouch(View v , MotionEvent event) {
        int action = event.getAction();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:// 事件按下
                LogS.e("mytext_t", "down");
                break;
            case MotionEvent.ACTION_MOVE:// 事件移动
                LogS.e("mytext_t", "move");
                break;
            case MotionEvent.ACTION_UP:// 事件抬起
                LogS.e("mytext_t", "up");
                break;
        }
        // Returning false lets the same event continue to onTouchEvent.
        return false;
    }
}
