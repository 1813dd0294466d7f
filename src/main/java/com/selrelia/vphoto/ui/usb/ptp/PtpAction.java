package com.selrelia.vphoto.ui.usb.ptp;

/**
 * One step of work on a PTP camera, run on the camera's thread with the camera's IO.
 */
public interface PtpAction {
    void exec(PtpCamera.IO io);

    /** Makes the action ready to be queued again. */
    void reset();
}
