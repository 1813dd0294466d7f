// Stand-in for TimePickerView (com.contrarywind/bigkoo Android-PickerView 3.x, not served here): a
// plain dialog holding Android's DatePicker and/or TimePicker (as setType asks) that hands the chosen
// Date to the OnTimeSelectListener when the submit button is pressed.
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows a platform AlertDialog holding a DatePicker and a 24-hour TimePicker, copies the opening
 * date with the picked fields set, and hands that date to the Builder's listener on submit; each
 * show() builds a new dialog from the Builder's settings.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;
    private Calendar date = Calendar.getInstance();
    private AlertDialog dialog;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    /** The day and time the picker opens on. */
    public void setDate(Calendar date) {
        this.date = date == null ? Calendar.getInstance() : (Calendar) date.clone();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        show(null);
    }

    /** Shows the dialog; v is handed back to the listener as the view that opened it. */
    public void show(final View v) {
        Context context = builder.context;
        final boolean[] type = builder.type;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        final DatePicker datePicker;
        // Unlike the library's wheels, any one of year, month or day shows the whole platform date
        // picker, so single columns can't be hidden.
        if (type[0] || type[1] || type[2]) {
            datePicker = new DatePicker(context);
            datePicker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), null);
            content.addView(datePicker);
        } else {
            datePicker = null;
        }
        final TimePicker timePicker;
        if (type[3] || type[4]) {
            timePicker = new TimePicker(context);
            timePicker.setIs24HourView(true);
            timePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(date.get(Calendar.MINUTE));
            content.addView(timePicker);
        } else {
            timePicker = null;
        }
        AlertDialog.Builder b = new AlertDialog.Builder(context)
                .setView(content)
                .setPositiveButton(builder.submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Calendar picked = (Calendar) date.clone();
                        if (datePicker != null) {
                            picked.set(Calendar.YEAR, datePicker.getYear());
                            picked.set(Calendar.MONTH, datePicker.getMonth());
                            picked.set(Calendar.DAY_OF_MONTH, datePicker.getDayOfMonth());
                        }
                        if (timePicker != null) {
                            picked.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                            picked.set(Calendar.MINUTE, timePicker.getMinute());
                        }
                        // There is no seconds picker here, unlike the library's seconds wheel:
                        // with seconds on, the opening date's seconds are kept, otherwise they
                        // become 0.
                        if (!type[5]) {
                            picked.set(Calendar.SECOND, 0);
                        }
                        date = picked;
                        if (builder.listener != null) {
                            builder.listener.onTimeSelect(picked.getTime(), v);
                        }
                    }
                })
                .setNegativeButton(builder.cancelText, null);
        if (builder.titleText != null) {
            b.setTitle(builder.titleText);
        }
        dialog = b.create();
        dialog.show();
        Button submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (submit != null) {
            if (builder.submitColor != null) {
                submit.setTextColor(builder.submitColor);
            }
            if (builder.subCalSize > 0) {
                submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
            }
        }
        if (cancel != null) {
            if (builder.cancelColor != null) {
                cancel.setTextColor(builder.cancelColor);
            }
            if (builder.subCalSize > 0) {
                cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.subCalSize);
            }
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String submitText = "OK";
        private String cancelText = "Cancel";
        private String titleText;
        private Integer submitColor;
        private Integer cancelColor;
        private int subCalSize;
        private boolean[] type = {true, true, true, true, true, true};
        private boolean centerLabel = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setTitleText(String text) {
            titleText = text;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        /** Text size (sp) of the submit and cancel buttons. */
        public Builder setSubCalSize(int size) {
            subCalSize = size;
            return this;
        }

        /** Which of year, month, day, hour, minute, second are shown. */
        public Builder setType(boolean[] type) {
            if (type == null || type.length != 6) {
                throw new IllegalArgumentException("type must hold 6 values");
            }
            this.type = type.clone();
            return this;
        }

        /** Kept for the API; the platform pickers always label every column. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
