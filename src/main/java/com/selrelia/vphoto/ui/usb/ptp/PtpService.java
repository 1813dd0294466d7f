package com.selrelia.vphoto.ui.usb.ptp;

import android.content.Context;

/**
 * Finds the camera and keeps its session; the listener hears when it starts or stops.
 */
public interface PtpService {

    void setCameraListener(Camera.CameraListener listener);

    class Singleton {
        private static PtpService instance;

        public static synchronized PtpService getInstance(Context context) {
            if (instance == null) {
                instance = new PtpUsbService(context.getApplicationContext());
            }
            return instance;
        }
    }
}
