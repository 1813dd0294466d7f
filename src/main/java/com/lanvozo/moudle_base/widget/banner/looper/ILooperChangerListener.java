/*
 * Callback that LooperViewPager calls with the zero-based real image index after each page
 * selection.
 */
package com.lanvozo.moudle_base.widget.banner.looper;

public interface ILooperChangerListener {
    void onPageChange(int positon);
}
