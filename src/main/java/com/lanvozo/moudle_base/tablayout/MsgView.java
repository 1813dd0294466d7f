package com.lanvozo.moudle_base.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Unread badge of a tab: white text on a red pill whose corners are half its height, with an
 * optional white stroke (width in dp). UnreadMsgUtils sizes it.
 */
public class MsgView extends TextView {

    private final GradientDrawable background = new GradientDrawable();
    private int backgroundColor = Color.parseColor("#F43530");
    private int strokeColor = Color.WHITE;
    private int strokeWidth = 0;

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(11);
        setIncludeFontPadding(false);
        applyBackground();
    }

    /**
     * Stroke width in dp; 0 draws no stroke.
     */
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = Math.max(strokeWidth, 0);
        applyBackground();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyBackground();
    }

    private void applyBackground() {
        background.setColor(backgroundColor);
        background.setCornerRadius(getHeight() / 2f);
        int strokePx = (int) (strokeWidth * getResources().getDisplayMetrics().density + 0.5f);
        background.setStroke(strokePx, strokeColor);
        setBackground(background);
    }
}
