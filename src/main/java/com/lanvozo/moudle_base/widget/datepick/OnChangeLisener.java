package com.lanvozo.moudle_base.widget.datepick;

import java.util.Date;

/**
 * Told the picker's date each time a wheel changes.
 */
public interface OnChangeLisener {
    void onChanged(Date date);
}
