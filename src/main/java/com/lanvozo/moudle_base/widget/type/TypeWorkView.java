/*
 * A work item showing a loaded image, a name and a status string. The constructor inflates the
 * layout and looks up the three child views, and setData fills all of them in one call. mContext
 * is set at construction and cleared on detach, and setData does not read it.
 */
package com.lanvozo.moudle_base.widget.type;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.image.ImageLoadHelper;

public class TypeWorkView extends RelativeLayout {

    private Context mContext;

    private ImageView iv_icon;
    private TextView tv_work_name;
    private TextView tv_work_status;

    public TypeWorkView(Context context) {
        this(context, null);
    }

    public TypeWorkView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.item_main_work, this, true);
        iv_icon = findViewById(R.id.iv_icon);
        tv_work_name = findViewById(R.id.tv_work_name);
        tv_work_status = findViewById(R.id.tv_work_status);
    }

    /**
     * Loads the image with the view's own context, so this may be called while detached.
     */
    public void setData(String ivUrl, String title, String stauts) {
        ImageLoadHelper.load(getContext(),ivUrl,iv_icon);
        // Both strings are shown as given; the status text is neither mapped nor formatted.
        tv_work_name.setText(title);
        tv_work_status.setText(stauts);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // mContext is only written in this class: it is set in the constructor and cleared here.
        if (mContext != null) {
            mContext = null;
        }
    }
}
