// Stand-in for PopupMenuView (me.kareluo.ui, not served here): a PopupWindow showing an OptionMenuView
// under its anchor; it closes when the listener reports a click as handled, or on an outside touch.
package me.kareluo.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.List;

public class PopupMenuView extends PopupWindow {

    private final OptionMenuView menuView;
    private OptionMenuView.OnOptionMenuClickListener listener;

    public PopupMenuView(Context context) {
        super(context);
        menuView = new OptionMenuView(context);
        menuView.setBackgroundColor(Color.WHITE);
        menuView.setOnOptionMenuClickListener(new OptionMenuView.OnOptionMenuClickListener() {
            @Override
            public boolean onOptionMenuClick(int position, OptionMenu menu) {
                boolean handled = listener != null && listener.onOptionMenuClick(position, menu);
                if (handled) {
                    dismiss();
                }
                return handled;
            }
        });
        setContentView(menuView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** LinearLayout.VERTICAL or HORIZONTAL arrangement of the items. */
    public void setOrientation(int orientation) {
        menuView.setOrientation(orientation);
    }

    public void setMenuItems(List<OptionMenu> menus) {
        menuView.setOptionMenus(menus);
    }

    public List<OptionMenu> getMenuItems() {
        return menuView.getOptionMenus();
    }

    public void setOnMenuClickListener(OptionMenuView.OnOptionMenuClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
