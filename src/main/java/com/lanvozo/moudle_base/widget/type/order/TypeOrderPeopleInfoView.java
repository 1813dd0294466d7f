/*
 * A grouped order block: a work name and an hour count on top, with TypeOrderPeopleInfoOneView
 * rows stacked in a container below. setData updates the header and the stored timeLong together,
 * and the time and timeLong fields also have plain accessors.
 */
package com.lanvozo.moudle_base.widget.type.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanvozo.moudle_base.R;

public class TypeOrderPeopleInfoView extends RelativeLayout {

    private Context mContext;

    private TextView tv_work_name;
    private TextView tv_time_long;
    private LinearLayout ll_people_contaniers;

    private String time;
    private int timeLong;

    public TypeOrderPeopleInfoView(Context context) {
        this(context, null);
    }

    public TypeOrderPeopleInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        LayoutInflater.from(context).inflate(R.layout.item_order_people_info, this, true);
        tv_work_name = findViewById(R.id.tv_work_name);
        tv_time_long = findViewById(R.id.tv_time_long);
        ll_people_contaniers = findViewById(R.id.ll_people_contaniers);
    }


    public void setData(String workName, int timeLong) {
        tv_work_name.setText(workName);
        // The hour suffix is appended to the raw int, so 4 is shown as the number 4 followed by
        // that suffix.
        tv_time_long.setText(timeLong + "小时");
        this.timeLong = timeLong;
    }

    public void addChild(TypeOrderPeopleInfoOneView typeOrderPeopleInfoOneView) {
        // Rows are only appended and this class never removes them, so calling it again for the
        // same data adds duplicate rows.
        ll_people_contaniers.addView(typeOrderPeopleInfoOneView);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mContext != null) {
            mContext = null;
        }
    }

    /**
     * time is only stored and returned here; nothing in this view displays it.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }


    public int getTimeLong() {
        return timeLong;
    }

    /**
     * Changes only the stored number; the hour text on screen changes only through setData.
     */
    public void setTimeLong(int timeLong) {
        this.timeLong = timeLong;
    }
}
