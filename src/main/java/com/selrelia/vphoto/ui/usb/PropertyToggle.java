package com.selrelia.vphoto.ui.usb;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatToggleButton;

/**
 * A toggle that opens the value list of one camera property.
 */
public class PropertyToggle extends AppCompatToggleButton {

    public PropertyToggle(Context context) {
        super(context);
    }

    public PropertyToggle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
