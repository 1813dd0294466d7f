package com.lanvozo.moudle_base.widget.datepick.view;

/**
 * Implemented to react when a wheel's current item index changes; both the old and new index are
 * passed.
 */
public interface OnWheelChangedListener {
    /**
     * Callback method to be invoked when current item changed
     * 
     * @param wheel the wheel view whose state has changed
     * @param oldValue the old value of current item
     * @param newValue the new value of current item
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
