/*
 * Compile-time settings for the USB code: an ACRA flag, two logging flags, an event-check period
 * and a transfer timeout.
 */
package com.selrelia.vphoto.ui.usb;

public class AppConfig {

    public static final boolean USE_ACRA = false;

    public static final boolean LOG = true;
	public static final boolean LOG_PACKETS = true;
    public static final int EVENTCHECK_PERIOD = 700;

    public static final int USB_TRANSFER_TIMEOUT = 30000;
}
