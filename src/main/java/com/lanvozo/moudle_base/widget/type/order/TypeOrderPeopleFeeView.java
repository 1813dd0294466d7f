/*
 * A fee row for one person's work. setData picks one of two role labels and badge backgrounds from
 * type, then shows the time, quantity and price. mContext is stored at construction and cleared on
 * detach, while setData reads resources through getContext.
 */
package com.lanvozo.moudle_base.widget.type.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvozo.moudle_base.R;

public class TypeOrderPeopleFeeView extends RelativeLayout {

    private Context mContext;

    private TextView tv_fee_type;
    private TextView tv_level;
    private TextView tv_time;
    private TextView tv_num;
    private TextView tv_price;


    public TypeOrderPeopleFeeView(Context context) {
        this(context, null);
    }

    public TypeOrderPeopleFeeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.item_order_people_fee, this, true);
        tv_fee_type = findViewById(R.id.tv_fee_type);
        tv_level = findViewById(R.id.tv_level);
        tv_time = findViewById(R.id.tv_time);
        tv_num = findViewById(R.id.tv_num);
        tv_price = findViewById(R.id.tv_price);
    }


    public void setData(String type, String level, String time, int num, String price) {
        // type must not be null, since equals is called on it. Only an exact match to the first
        // literal takes this branch, and every other string gets the second label and badge, so
        // the label shown can differ from the type passed in.
        if (type.equals("摄影师")) {
            tv_fee_type.setText("摄影师");
            // mContext is null after detach, so the view's own context is used here.
            tv_fee_type.setBackground(getContext().getResources().getDrawable(R.drawable.shape_photographer_bg_red));
            tv_level.setVisibility(VISIBLE);
            tv_level.setText(level);
        } else {
            tv_fee_type.setText("修图师");
            tv_fee_type.setBackground(getContext().getResources().getDrawable(R.drawable.shape_digital_bg_red));
            // INVISIBLE keeps the level's space in the row so the columns after it stay aligned,
            // and the level text is still set.
            tv_level.setVisibility(INVISIBLE);
            tv_level.setText(level);
        }
        tv_time.setText(time);
        // Unlike the overtime fee row, num is shown even when it is zero or negative, as "x0" or
        // "x-1".
        tv_num.setText("x" + num);
        tv_price.setText(price);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mContext != null) {
            mContext = null;
        }
    }
}
