/*
 * A fee row with a name, an optional quantity and a price text.
 */
package com.lanvozo.moudle_base.widget.type.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvozo.moudle_base.R;

public class TypeOrderPSOutTimeFeeView extends RelativeLayout {

    private TextView tv_fee_name;
    private TextView tv_num;
    private TextView tv_price;


    public TypeOrderPSOutTimeFeeView(Context context) {
        this(context, null);
    }

    public TypeOrderPSOutTimeFeeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_order_ps_outtime_fee, this, true);
        tv_fee_name = findViewById(R.id.tv_fee_name);
        tv_num = findViewById(R.id.tv_num);
        tv_price = findViewById(R.id.tv_price);
    }


    public void setData(String feeName, int num, String price) {
        tv_fee_name.setText(feeName);
        // With num at 0 or below, the quantity keeps whatever text it already had, from the layout
        // or an earlier setData; num 2 shows "x2".
        if (num > 0) {
            tv_num.setText("x" + num);
        }
        // The price string is displayed verbatim, with no currency formatting.
        tv_price.setText(price);
    }

}
