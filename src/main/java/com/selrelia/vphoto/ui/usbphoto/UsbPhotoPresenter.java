/*
 * Holds the gallery screen's camera and attaches the given view when it is built. getCamera
 * returns null until setCamera has run.
 */
package com.selrelia.vphoto.ui.usbphoto;

import com.lanvozo.moudle_base.base.BasePresenter;
import com.lanvozo.moudle_base.base.BaseView;
import com.selrelia.vphoto.ui.usb.ptp.Camera;

/**
 * Keeps the camera of the PTP gallery screen.
 */
public class UsbPhotoPresenter extends BasePresenter<BaseView> {
    private Camera camera;

    public UsbPhotoPresenter(BaseView view) {
        attachView(view);
    }

    public Camera getCamera() {
        return camera;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }
}
