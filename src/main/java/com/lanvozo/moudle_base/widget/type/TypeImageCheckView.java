/*
 * A tile showing an image and a caption, whose overlays and caption color follow a status held in
 * mStatus. One of the initData overloads fills in the image, text and status. changeStatus lets
 * the owner select or deselect the tile. A tap on the parent view reports a status to the
 * OnCheckClickListener and then redraws from mStatus. changeStatusView is the single place that
 * maps a status to the check and cannot-check overlays and to the caption color.
 */
package com.lanvozo.moudle_base.widget.type;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.image.ImageLoadHelper;

public class TypeImageCheckView extends RelativeLayout {

    private Context mContext;

    private final ImageView image;
    private final TextView text;
    private final View view_check;
    private final View view_cannot_check;

    private int mStatus;    //状态（0未上传不可选,1未上传可选,2上传完成可选,3选中）

    /**
     * Receives the status a tap reports; while it is null, taps do nothing at all, not even a
     * redraw.
     */
    private OnCheckClickListener listener;

    public void setOnCheckClickListener(OnCheckClickListener l) {
        listener = l;
    }

    public interface OnCheckClickListener {
        void onClick(int status);
    }

    public TypeImageCheckView(Context context) {
        this(context, null);
    }

    public TypeImageCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.item_image_check, this, true);
        image = findViewById(R.id.iv_image);
        text = findViewById(R.id.text);
        view_check = findViewById(R.id.view_check);
        view_cannot_check = findViewById(R.id.view_cannot_check);
        findViewById(R.id.parent).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // On a tap, 1 reports 1 and stays 1, and 2 becomes 3 and reports 3. A tile at
                    // 3 reports 2 but keeps mStatus at 3, so the owner must call changeStatus to
                    // deselect it. A status of 0 or below reports 0, and a status above 3 reports
                    // nothing.
                    if (mStatus > 0) {
                        if (mStatus == 1) {
                            listener.onClick(1);
                        } else if (mStatus == 2) {
                            mStatus = 3;
                            listener.onClick(3);
                        } else if (mStatus == 3) {
                            listener.onClick(2);
                        }
                    } else {
                        listener.onClick(0);
                    }
                    // Redraws from mStatus, so the 2 to 3 step is the only change a tap itself
                    // shows on screen.
                    changeStatusView(mStatus);
                }
            }
        });
    }

    /**
     * The status is stored exactly as given, with no range check, and then drawn.
     */
    public void initData(String ivUrl, String textContent, int status) {
        ImageLoadHelper.load(getContext(),ivUrl,image);
        text.setText(textContent);
        mStatus = status;
        changeStatusView(status);
    }

    public void initData(Drawable drawable, String ivUrl, String textContent, int status) {
        ImageLoadHelper.loadDrawable(getContext(),ivUrl,drawable,image);
        text.setText(textContent);
        mStatus = status;
        changeStatusView(status);
    }

    public void initData(Drawable drawable, String textContent, int status) {
        ImageLoadHelper.loadDrawable(getContext(),drawable,image);
        text.setText(textContent);
        mStatus = status;
        changeStatusView(status);
    }

    /**
     * Only toggles selection: 3 selects, and any other value turns a selected tile back to 2 and
     * otherwise leaves mStatus alone. For example, changeStatus(1) on a tile at 2 keeps it at 2,
     * and changeStatus(0) on a tile at 3 moves it to 2.
     */
    public void changeStatus(int status) {
        if (status == 3) {
            mStatus = status;
        } else if (mStatus == 3) {
            mStatus = 2;
        }
        changeStatusView(mStatus);
    }

    /**
     * Status 1 and every value other than 2 or 3 look the same: the cannot-check overlay is on and
     * the caption is dimmed. Statuses 2 and 3 differ only in the check overlay.
     */
    private void changeStatusView(int status) {
        if (status == 1) {  //未上传可选
            view_check.setVisibility(GONE);
            view_cannot_check.setVisibility(VISIBLE);
            text.setTextColor(getResources().getColor(R.color.color_66FFFFFF));
        } else if (status == 2) {   //上传完成可选
            view_check.setVisibility(GONE);
            view_cannot_check.setVisibility(GONE);
            text.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        } else if (status == 3) {   //选中
            view_check.setVisibility(VISIBLE);
            view_cannot_check.setVisibility(GONE);
            text.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        } else {    //未上传不可选
            view_check.setVisibility(GONE);
            view_cannot_check.setVisibility(VISIBLE);
            text.setTextColor(getResources().getColor(R.color.color_66FFFFFF));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detach mContext is cleared; the initData methods use the view's own context.
        if (mContext != null) {
            mContext = null;
        }
    }
}
