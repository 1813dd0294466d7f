/*
 * A label row with a round avatar image and an arrow. setValue stores an image URL and loads it
 * circle-cropped, with R.mipmap.user_icon passed as the default, so getValue returns the last URL
 * set. Taps on the row area, the avatar or the arrow all go to one RightClickListner, and are
 * ignored if none is set.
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
import com.lanvozo.moudle_base.image.ImageLoadHelper;

public class TypeHeaderView extends RelativeLayout {

    private ImageView iv_go;
    private ImageView iv_header;
    /**
     * Null until setOnRightClickListener is called; each tap handler checks it.
     */
    private RightClickListner listner;
    private Context mContext;
    private String value;

    public TypeHeaderView(Context context) {
        this(context, null);
    }

    public TypeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.item_user_info_header, this, true);
        iv_go = findViewById(R.id.iv_go);
        iv_header = findViewById(R.id.iv_header);
        mContext = context;

        // Three views share the callback so that a tap on any of them reaches it.
        findViewById(R.id.click).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listner != null) {
                    listner.onClick();
                }
            }
        });

        iv_header.setOnClickListener(new OnClickListener() {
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


    public void setOnRightClickListener(RightClickListner listener) {
        listner = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mContext != null) {
            // After detach mContext is null; setValue uses the view's own context instead.
            mContext = null;
        }
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
        // Every call reloads the image, even when the URL is unchanged, and passes the user icon
        // resource to the loader.
        ImageLoadHelper.loadCropCircle(getContext(), value, iv_header, R.mipmap.user_icon);
    }

    /**
     * One no-argument callback shared by all three tap targets.
     */
    public interface RightClickListner {
        void onClick();
    }

}
