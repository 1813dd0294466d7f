package com.selrelia.vphoto.ui.usb;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The full picture of one camera object, scaled to fit.
 */
public class PictureView extends AppCompatImageView {

    public PictureView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public PictureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
