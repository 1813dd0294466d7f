package com.selrelia.vphoto.ui.usb.ptp;

/**
 * A camera reached over PTP on USB. CameraDeviceInfo holds the one that is connected; the PTP
 * session itself (commands, object transfers) belongs to the camera's own subclass.
 */
public abstract class PtpCamera {
}
