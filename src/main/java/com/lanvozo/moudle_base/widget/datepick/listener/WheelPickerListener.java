/*
 * Callback that receives a picked date as a DateBean together with its DateType.
 */
package com.lanvozo.moudle_base.widget.datepick.listener;

import com.lanvozo.moudle_base.widget.datepick.bean.DateBean;
import com.lanvozo.moudle_base.widget.datepick.bean.DateType;

public interface WheelPickerListener {
    /**选择回调 */
    void onSelect(DateType type, DateBean dateBean);
}
