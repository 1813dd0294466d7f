/*
 * A LinearLayout that fills itself with city buttons built from NewCity objects. It lays them out
 * either as a vertical grid of rows of three or as a single row of exactly three slots. Each
 * button is a CityTextView that keeps its city and, on a short press, reports it to the one
 * listener stored on the enclosing layout. The notify methods add views without removing earlier
 * ones, so each call adds to what is already shown.
 */
package com.lanvozo.moudle_base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.dao.realmbean.NewCity;

import java.util.List;

public class SelectCityLayout extends LinearLayout {

    private static final String TAG = "SelectCityLayout";

    // 点击城市时的回调
    setOnClickTextListener setOnClickTextListener;
    /**
     * Kept to construct the child rows and buttons.
     */
    Context context;

    public setOnClickTextListener getSetOnClickTextListener() {
        return setOnClickTextListener;
    }

    public void setSetOnClickTextListener(setOnClickTextListener setOnClickTextListener) {
        this.setOnClickTextListener = setOnClickTextListener;
    }

    public SelectCityLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SelectCityLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        setFocusableInTouchMode(true);
        setClickable(true);
    }

    /**
     * With 7 cities, indices 0, 3 and 6 start a new row, and each finished row is added when the
     * next one starts. The last row is added after index 6, giving rows of 3, 3 and 1 city. Only
     * rows after the first get the dp_10 top margin.
     */
    public void notifyHotCity(List<NewCity> citys) {
        setOrientation(VERTICAL);
        if (citys == null || citys.size() == 0) {
            return;
        }
        int size = citys.size();
        LinearLayout layout = null;
        for (int i = 0; i < size; i++) {
            final int column = i % 3;
            if (column == 0) {
                if (layout != null) {
                    addView(layout);
                    layout = newRowLayout((int) getResources().getDimension(R.dimen.dp_10));
                } else {
                    layout = newRowLayout(0);
                }
            }
            // A row with fewer than three buttons spreads them over its full width, since each
            // button has weight 1 and the row sets no weight sum.
            layout.addView(initView(citys.get(i)), column);
            if (i == size - 1) {
                addView(layout);
            }
        }

        invalidate();
    }

    /**
     * Always adds three slots and fills missing ones with blank buttons that have no text or
     * background. With two cities, for example, the third slot is blank, which keeps the widths
     * equal. Inserting at index i puts the new buttons before any views already present.
     */
    public void notifySelectCity(List<NewCity> citys) {
        if (citys == null || citys.size() == 0) {
            return;
        }
        setOrientation(HORIZONTAL);
        if (citys == null && citys.size() == 0) {
            return;
        }

        for (int i = 0; i < 3; i++) {
            NewCity city = null;
            if (citys.size() - 1 >= i) {
                city = citys.get(i);
            }
            CityTextView cityTextView = initView(city);
            addView(cityTextView, i);
        }

        invalidate();
    }

    /**
     * A null city gives a placeholder with no text or background. It is still clickable and
     * reports null to the listener.
     */
    public CityTextView initView(NewCity city) {
        CityTextView cityTextView = new CityTextView(context);
        cityTextView.setCity(city);
        cityTextView.setTextColor(getResources().getColor(android.R.color.white));
        cityTextView.setLayoutParams(getTextParams());
        cityTextView.setGravity(Gravity.CENTER);
        if (city != null) {
            cityTextView.setText(city.getName());
            cityTextView.setBackground(getResources().getDrawable(R.drawable.shape_button_bg_333333_full));
        }
        return cityTextView;
    }

    /**
     * Zero width with weight 1 splits the row evenly. Every button, including the last in a row,
     * gets the dp_10 right margin.
     */
    public LinearLayout.LayoutParams getTextParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0, (int) getResources().getDimension(R.dimen.dp_35), 1);
        params.rightMargin = (int) getResources().getDimension(R.dimen.dp_10);
        return params;
    }


    /**
     * A top margin of 0 leaves the default margin in place.
     */
    public LinearLayout newRowLayout(int topmargin) {
        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.dp_35));
        if (topmargin != 0) {
            params.topMargin = topmargin;
        }
        linearLayout.setLayoutParams(params);
        linearLayout.setOrientation(HORIZONTAL);

        return linearLayout;
    }

    /**
     * 回调函数,供调用者实现
     */
    public interface setOnClickTextListener {
        void onClick(NewCity city);
    }

    /**
     * Not static, so each button reads the listener from its enclosing layout at touch time. A
     * listener set after the buttons were built still receives clicks.
     */
    public class CityTextView extends AppCompatTextView {

        NewCity city;
        long startTime = 0;

        public CityTextView(Context context) {
            super(context);
            initView();
        }

        private void initView() {
            setFocusableInTouchMode(true);
            setClickable(true);
        }

        public NewCity getCity() {
            return city;
        }

        public void setCity(NewCity city) {
            this.city = city;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // A press counts as a city click only if the finger lifts within 500 ms of
            // ACTION_DOWN. Every event still goes to the superclass, so normal click and focus
            // handling continue.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startTime = System.currentTimeMillis(); // 按下的时间
                    break;
                case MotionEvent.ACTION_UP:
                    // 按下不超过0.5秒才算点击
                    if (System.currentTimeMillis() - startTime <= 500) {
                        if (getSetOnClickTextListener() != null) {
                            getSetOnClickTextListener().onClick(getCity());
                        }
                    }
                    break;
            }
            return super.onTouchEvent(event);
        }
    }
}
