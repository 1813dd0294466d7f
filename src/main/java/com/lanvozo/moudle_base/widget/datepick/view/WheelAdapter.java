/*
 * Supplies wheel items as strings by index, plus the item count and a maximum length.
 */
package com.lanvozo.moudle_base.widget.datepick.view;

public interface WheelAdapter {
    String getItem(int index);

    int getItemsCount();

    int getMaximumLength();
}
