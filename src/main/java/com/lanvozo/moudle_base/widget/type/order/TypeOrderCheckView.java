/*
 * A selectable chip whose selected state lives in status, as 0 or 1. A tap flips the state,
 * restyles the background and text color, and then reports the new state to the listener.
 * changeStatus sets the state from code with the same styling but does not notify the listener.
 * setData only changes the label.
 */
package com.lanvozo.moudle_base.widget.type.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvozo.moudle_base.R;

public class TypeOrderCheckView extends RelativeLayout {

    private Context mContext;
    private LinearLayout ll_parent;
    private TextView tv_content;
    /**
     * Starts unselected, but the background and text color stay as the layout defines them until a
     * tap or a changeStatus call.
     */
    private int status = 0;

    private OnItemCkeckClickListener listener;

    public TypeOrderCheckView(Context context) {
        this(context, null);
    }

    public TypeOrderCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.item_order_check, this, true);
        tv_content = findViewById(R.id.tv_content);
        ll_parent = findViewById(R.id.ll_parent);
        ll_parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips first, so the styling and the listener both see the new value; a tap on an
                // unselected chip reports 1.
                status = status == 0 ? 1 : 0;
                ll_parent.setBackgroundResource(status == 1 ? R.drawable.album_bg_round_blue_all : R.drawable.night_base_shape_bg_3_solid);
                tv_content.setTextColor(status == 1 ? getResources().getColor(R.color.main_button_text_color) : getResources().getColor(R.color.main_text_auxiliary_color));
                if (listener != null) {
                    listener.onClick(status);
                }
            }
        });
    }

    public void setData(String content) {
        tv_content.setText(content);
    }

    /**
     * 0 deselects and any other value, negative included, selects; for example, changeStatus(5)
     * stores 1.
     */
    public void changeStatus(int sta) {
        if (sta == 0) {
            status = 0;
            ll_parent.setBackgroundResource(R.drawable.night_base_shape_bg_3_solid);
            // status was just set, so this ternary always resolves to the auxiliary color here,
            // and to the button text color in the other branch.
            tv_content.setTextColor(status == 1 ? getResources().getColor(R.color.main_button_text_color) : getResources().getColor(R.color.main_text_auxiliary_color));
        } else {
            status = 1;
            ll_parent.setBackgroundResource(R.drawable.album_bg_round_blue_all);
            tv_content.setTextColor(status == 1 ? getResources().getColor(R.color.main_button_text_color) : getResources().getColor(R.color.main_text_auxiliary_color));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mContext != null) {
            mContext = null;
        }
    }

    public void setOnItemClickListener(OnItemCkeckClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemCkeckClickListener {
        void onClick(int status);
    }
}
