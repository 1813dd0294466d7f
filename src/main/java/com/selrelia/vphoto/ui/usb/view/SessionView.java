/*
 * Callbacks a session screen receives while following the camera: start and stop, property values
 * and allowed values, focus, new objects, captured pictures and live-view frames, plus two calls
 * that set its own controls.
 */
package com.selrelia.vphoto.ui.usb.view;

import android.graphics.Bitmap;

import com.selrelia.vphoto.ui.usb.ptp.Camera;
import com.selrelia.vphoto.ui.usb.ptp.model.LiveViewData;

/**
 * A screen of a camera session: it hears what the camera does.
 */
public interface SessionView {
    void setCaptureBtnText(String text);

    void enableUi(boolean enabled);

    void cameraStarted(Camera camera);

    void cameraStopped(Camera camera);

    void propertyChanged(int property, int value);

    void propertyDescChanged(int property, int[] values);

    void focusStarted();

    void focusEnded(boolean hasFocused);

    void objectAdded(int handle, int format);

    void capturedPictureReceived(int objectHandle, String filename, Bitmap thumbnail, Bitmap bitmap);

    void liveViewStarted();

    void liveViewStopped();

    void liveViewData(LiveViewData data);
}
