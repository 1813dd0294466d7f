/*
 * A quantity stepper: add and subtract buttons around a count label, with the count held in buyNum
 * starting at 1. Adding raises the count without an upper bound and makes the subtract button and
 * the label visible. Subtracting lowers the count but never below 1. Callers read the current
 * count with getBuyNum.
 */
package com.lanvozo.moudle_base.widget.type;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvozo.moudle_base.R;

public class TypeChangeNumView extends RelativeLayout {

    private ImageView iv_add;
    private ImageView iv_subtract;
    private TextView tv_buy_num;
    /**
     * The lower bound of 1 is kept by the subtract handler.
     */
    private int buyNum = 1;
    private Context mContext;

    public TypeChangeNumView(Context context) {
        this(context, null);
    }

    public TypeChangeNumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TypeChangeNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.item_change_num, this, true);
        iv_add = findViewById(R.id.iv_add);
        iv_subtract = findViewById(R.id.iv_subtract);
        tv_buy_num = findViewById(R.id.tv_buy_num);

        iv_add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                buyNum ++;
                tv_buy_num.setText(String.valueOf(buyNum));
                // Shown on every add and never hidden again by this class.
                iv_subtract.setVisibility(View.VISIBLE);
                tv_buy_num.setVisibility(View.VISIBLE);
            }
        });
        iv_subtract.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 1 the count stays 1, so two presses from 2 give 1 and then 1; the label is
                // refreshed either way.
                if (buyNum > 1) {
                    buyNum --;
                }
                tv_buy_num.setText(String.valueOf(buyNum));
            }
        });
    }

    public int getBuyNum() {
        return buyNum;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Drops the held context reference once the view leaves the window.
        super.onDetachedFromWindow();
        if (mContext != null) {
            mContext = null;
        }
    }
}
