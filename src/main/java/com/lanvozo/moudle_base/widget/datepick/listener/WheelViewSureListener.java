/*
 * Single no-argument callback that implementers handle in onSure for a confirm action.
 */
package com.lanvozo.moudle_base.widget.datepick.listener;

public interface WheelViewSureListener {
    /**点击确定 */
    void onSure();
}
