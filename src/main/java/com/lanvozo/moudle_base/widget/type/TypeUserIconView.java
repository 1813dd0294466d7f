/*
 * A row showing a drawable icon beside a title, both set together through setData.
 */
package com.lanvozo.moudle_base.widget.type;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvozo.moudle_base.R;

public class TypeUserIconView extends LinearLayout {

    private TextView tv_content;
    private ImageView iv_icon;

    public TypeUserIconView(Context context) {
        this(context, null);
    }

    public TypeUserIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_user_icon, this, true);
        iv_icon = findViewById(R.id.iv_icon);
        tv_content = findViewById(R.id.tv_content);
    }


    /**
     * iconRes is passed to setImageResource, so it must be a drawable resource id.
     */
    public void setData(int iconRes, String title) {
        // Each child is touched only if findViewById found it, so a layout missing either id
        // leaves that part unchanged instead of throwing.
        if (iv_icon != null)
            iv_icon.setImageResource(iconRes);

        if (tv_content != null)
            tv_content.setText(title);
    }

}
