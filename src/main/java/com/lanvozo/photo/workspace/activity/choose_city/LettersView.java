/*
 * onDraw splits the padded height into 26 equal cells and draws each letter centred in its cell,
 * with the checked one in blue. onTouchEvent maps the touch y to a cell index and clamps it to
 * A–Z. On down or move, it updates the highlight, the attached TextView and the listener only when
 * the letter changes. Up or cancel clears the highlight and hides the TextView. checkIndex is the
 * state shared between drawing and touch handling.
 */
package com.lanvozo.photo.workspace.activity.choose_city;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A vertical A to Z index bar. Touching or sliding over a letter highlights it, shows it in the
 * attached TextView while the finger is down, and reports it to the listener.
 */
public class LettersView extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnLettersListViewListener {
        void onLettersListener(String letter);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLettersListViewListener listener;
    private TextView mTextView;
    /**
     * -1 means no letter is highlighted.
     */
    private int checkIndex = -1;

    public LettersView(Context context) {
        this(context, null);
    }

    public LettersView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LettersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    /**
     * Hidden at once, so the TextView appears only while a finger is down.
     */
    public void setmTextView(TextView textView) {
        this.mTextView = textView;
        if (mTextView != null) {
            mTextView.setVisibility(View.GONE);
        }
    }

    /** Highlights the letter at index; -1 highlights none. */
    public void setCheckIndex(int index) {
        this.checkIndex = index;
        invalidate();
    }

    public void setOnLettersListViewListener(OnLettersListViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn before layout or when padding leaves no room.
        if (height <= 0) {
            return;
        }
        float cell = height / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == checkIndex ? Color.parseColor("#007AFF") : Color.parseColor("#666666"));
            // Centres the text vertically: baseline = cell centre minus half of (descent +
            // ascent). With cell 20, top padding 0, ascent -11 and descent 3, letter 0 lands at 10
            // + 4 = 14.
            float y = getPaddingTop() + cell * i + cell / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Position within the padded height is scaled to 26 cells. With height 520 and y 105, 105
        // / 520 × 26 = 5.25, which gives index 5, "F". Touches above or below the bar clamp to A
        // or Z.
        int index = height <= 0 ? -1 : (int) ((event.getY() - getPaddingTop()) / height * LETTERS.length);
        if (index < 0) {
            index = 0;
        }
        if (index >= LETTERS.length) {
            index = LETTERS.length - 1;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Acting only on change means sliding within one letter does not call the listener
                // again and again.
                if (index != checkIndex) {
                    setCheckIndex(index);
                    if (mTextView != null) {
                        mTextView.setText(LETTERS[index]);
                        mTextView.setVisibility(View.VISIBLE);
                    }
                    if (listener != null) {
                        listener.onLettersListener(LETTERS[index]);
                    }
                }
                // Returning true on down claims the gesture, so the move and up events keep
                // arriving here.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to -1 also makes the next touch on the same letter count as a change,
                // so the listener hears it again.
                setCheckIndex(-1);
                if (mTextView != null) {
                    mTextView.setVisibility(View.GONE);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }
}
