package com.selrelia.vphoto.ui.usb.ptp.model;

import android.graphics.Bitmap;

/**
 * One live-view frame from the camera.
 */
public class LiveViewData {
    public Bitmap bitmap;
}
