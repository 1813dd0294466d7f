/*
 * The constructor stores a DateType, which the code shown here never reads. The setters only store
 * values. init() builds five NumberPicker wheels, each of equal width, from startDate. Any wheel
 * change calls changed(), which reads the date through getDate(). When previous dates are off and
 * that date lies before now, changed() resets startDate to now and rebuilds the wheels. Only after
 * that does it pass the date to the listener.
 */
package com.lanvozo.moudle_base.widget.datepick;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lanvozo.moudle_base.widget.datepick.bean.DateType;

import java.util.Calendar;
import java.util.Date;

/**
 * A date and time picker: wheels for year, month, day, hour and minute (TYPE_ALL). Years run from the
 * start date's year over the year limit; without previous dates nothing before now can be picked.
 * Call init() after the setters.
 */
public class DatePickerNew extends LinearLayout {
    private final DateType type;
    private boolean showPreviousDate = true;
    private Date startDate = new Date();
    private int yearLimit = 10;
    private OnChangeLisener onChangeLisener;

    private NumberPicker year;
    private NumberPicker month;
    private NumberPicker day;
    private NumberPicker hour;
    private NumberPicker minute;

    public DatePickerNew(Context context, DateType type) {
        super(context);
        this.type = type;
        setOrientation(HORIZONTAL);
    }

    public void isShowPreviousDate(boolean showPreviousDate) {
        this.showPreviousDate = showPreviousDate;
    }

    public void setStartDate(Date startDate) {
        // A null date is ignored, so startDate keeps its earlier value; by default that is the
        // time the picker was created.
        if (startDate != null) {
            this.startDate = startDate;
        }
    }

    public void setYearLimt(int yearLimit) {
        this.yearLimit = yearLimit;
    }

    public void setOnChangeLisener(OnChangeLisener onChangeLisener) {
        this.onChangeLisener = onChangeLisener;
    }

    public void init() {
        // Removing the old wheels first makes a second call replace them instead of adding another
        // five.
        removeAllViews();
        Calendar c = Calendar.getInstance();
        c.setTime(startDate);
        // With a start year of 2024 and a limit of 10, the year wheel runs from 2024 to 2034.
        year = wheel(c.get(Calendar.YEAR), c.get(Calendar.YEAR) + yearLimit, c.get(Calendar.YEAR));
        month = wheel(1, 12, c.get(Calendar.MONTH) + 1);
        // The day range comes from the start month, for example 29 days for February 2024. It is
        // not changed when the month wheel moves; only getDate() lowers it.
        day = wheel(1, c.getActualMaximum(Calendar.DAY_OF_MONTH), c.get(Calendar.DAY_OF_MONTH));
        hour = wheel(0, 23, c.get(Calendar.HOUR_OF_DAY));
        minute = wheel(0, 59, c.get(Calendar.MINUTE));
    }

    /** The date the wheels show now. */
    public Date getDate() {
        Calendar c = Calendar.getInstance();
        // clear() sets seconds and milliseconds to zero. The day is first set to 1 so that
        // getActualMaximum reports the length of the chosen month.
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1, hour.getValue(), minute.getValue());
        // If the day wheel shows 31 and April is chosen, the maximum becomes 30, NumberPicker
        // lowers the shown value to 30, and the result is April 30.
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        c.set(Calendar.DAY_OF_MONTH, day.getValue());
        return c.getTime();
    }

    private NumberPicker wheel(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                changed();
            }
        });
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void changed() {
        Date date = getDate();
        // If the minute wheel moves to a time before now, every wheel is rebuilt at the current
        // time, and the listener receives the current time instead of the earlier one.
        if (!showPreviousDate && date.before(new Date())) {
            // a time before now is not offered: the wheels go back to now
            startDate = new Date();
            init();
            date = getDate();
        }
        if (onChangeLisener != null) {
            onChangeLisener.onChanged(date);
        }
    }
}
