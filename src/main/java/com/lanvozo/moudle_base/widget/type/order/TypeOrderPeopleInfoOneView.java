/*
 * A compact row naming one person's role, an optional level and a count, meant to be added to
 * TypeOrderPeopleInfoView through addChild. setData chooses one of two labels and badge
 * backgrounds from type.
 */
package com.lanvozo.moudle_base.widget.type.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvozo.moudle_base.R;

public class TypeOrderPeopleInfoOneView extends RelativeLayout {

    private Context mContext;

    private TextView tv_fee_type;
    private TextView tv_level;
    private TextView tv_num;


    public TypeOrderPeopleInfoOneView(Context context) {
        this(context, null);
    }

    public TypeOrderPeopleInfoOneView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.item_order_people_info_one, this, true);
        tv_fee_type = findViewById(R.id.tv_fee_type);
        tv_level = findViewById(R.id.tv_level);
        tv_num = findViewById(R.id.tv_num);
    }


    public void setData(String type, String level, int num) {
        // A null type throws here, and any string other than the first literal falls through to
        // the second role.
        if (type.equals("摄影师")) {
            tv_fee_type.setText("摄影师");
            // Uses the view's own context, which stays valid after detach.
            tv_fee_type.setBackground(getContext().getResources().getDrawable(R.drawable.shape_photographer_bg_red));
            tv_level.setVisibility(VISIBLE);
            tv_level.setText(level);
        } else {
            tv_fee_type.setText("修图师");
            tv_fee_type.setBackground(getContext().getResources().getDrawable(R.drawable.shape_digital_bg_red));
            // GONE removes the level's space, unlike the fee row's INVISIBLE, and the level text
            // is left as it was.
            tv_level.setVisibility(GONE);
        }
        // The count is always prefixed with x, so 3 becomes "x3".
        tv_num.setText("x" + num);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mContext != null) {
            mContext = null;
        }
    }
}
