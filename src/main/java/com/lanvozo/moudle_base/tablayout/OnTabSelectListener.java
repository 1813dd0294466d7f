/*
 * Tab click callbacks, split into a new selection and a repeat tap on the current tab.
 */
package com.lanvozo.moudle_base.tablayout;

import android.view.View;

public interface OnTabSelectListener {
    void onTabSelect(View tabView, int position);

    void onTabReselect(View tabView, int position);
}
