/*
 * Supplies each tab's title plus int icons for its selected and unselected states.
 */
package com.lanvozo.moudle_base.tablayout;

public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
