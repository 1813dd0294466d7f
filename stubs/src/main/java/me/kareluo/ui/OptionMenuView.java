// Stand-in for OptionMenuView (me.kareluo.ui, not served here): a LinearLayout with one clickable
// TextView per OptionMenu; a click calls the listener with the item's position.
package me.kareluo.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class OptionMenuView extends LinearLayout {

    public interface OnOptionMenuClickListener {
        /** Return true when the click is handled (the popup then closes). */
        boolean onOptionMenuClick(int position, OptionMenu menu);
    }

    private final List<OptionMenu> menus = new ArrayList<>();
    private OnOptionMenuClickListener listener;

    public OptionMenuView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setOnOptionMenuClickListener(OnOptionMenuClickListener listener) {
        this.listener = listener;
    }

    public List<OptionMenu> getOptionMenus() {
        return menus;
    }

    public void setOptionMenus(List<OptionMenu> items) {
        menus.clear();
        if (items != null) {
            menus.addAll(items);
        }
        removeAllViews();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        for (int i = 0; i < menus.size(); i++) {
            final int position = i;
            final OptionMenu menu = menus.get(i);
            TextView tv = new TextView(getContext());
            tv.setText(menu.getTitle());
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad * 2, pad, pad * 2, pad);
            tv.setEnabled(menu.isEnable());
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onOptionMenuClick(position, menu);
                    }
                }
            });
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
