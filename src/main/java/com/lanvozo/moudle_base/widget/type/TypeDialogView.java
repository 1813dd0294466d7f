/*
 * A label–value row that reacts to taps: a left key label, a right value text and an arrow. Taps
 * on the row area, the value text or the arrow all go to one RightClickListner. setRight shows a
 * string and also stores it. getValue therefore returns the last text passed to setRight or
 * setValue, not whatever the TextView shows if it was changed elsewhere.
 */
package com.lanvozo.moudle_base.widget.type;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvozo.moudle_base.R;

public class TypeDialogView extends RelativeLayout {

    private TextView tv_value;
    private ImageView iv_go;
    /**
     * When no listener is set, all three tap handlers do nothing.
     */
    private RightClickListner listner;
    private Context mContext;
    private String value;


    public TypeDialogView(Context context) {
        this(context, null);
    }

    public TypeDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_user_info_dialog, this, true);
        tv_value = findViewById(R.id.tv_value);
        iv_go = findViewById(R.id.iv_go);
        mContext = context;

        // The same callback is attached to three views because a clickable child takes its own
        // taps rather than passing them to the row.
        findViewById(R.id.click).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listner != null) {
                    listner.onClick();
                }
            }
        });

        tv_value.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listner != null) {
                    listner.onClick();
                }
            }
        });

        iv_go.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listner != null) {
                    listner.onClick();
                }
            }
        });
    }

    public void setLeft(String s) {
        ((TextView) findViewById(R.id.tv_key)).setText(s);
    }

    public void setRight(String s) {
        tv_value.setText(s);
        setValue(s);
    }

    public void setRight(String s, String color) {
        tv_value.setText(s);
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". It throws
        // IllegalArgumentException on anything it cannot parse, and then setValue is never
        // reached.
        tv_value.setTextColor(Color.parseColor(color));
        setValue(s);
    }

    /**
     * 是否显示
     * @param is true 显示，false 不显示
     */
    public void showRightGo(boolean is) {
        // INVISIBLE rather than GONE keeps the arrow's space in the layout while it is hidden.
        iv_go.setVisibility(is ? VISIBLE : INVISIBLE);
    }

    public void setOnRightClickListener(RightClickListner listener) {
        listner = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mContext != null) {
            // Drops the context reference on detach; nothing else in this class reads it.
            mContext = null;
        }
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * A single no-argument callback, so the caller cannot tell which of the three views was
     * tapped.
     */
    public interface RightClickListner {
        void onClick();
    }

}
