/*
 * Writes a byte array to the log as lowercase hex pairs, sixteen bytes a line, and does nothing
 * unless AppConfig.LOG_PACKETS is on.
 */
package com.selrelia.vphoto.ui.usb.ptp;

import com.lanvozo.moudle_base.utils.LogS;
import com.selrelia.vphoto.ui.usb.AppConfig;

/**
 * Logging of PTP packets as hex lines (16 bytes a line).
 */
public class PacketUtil {

    public static void logHexdump(String tag, byte[] bytes, int length) {
        if (!AppConfig.LOG_PACKETS) {
            return;
        }
        // Only the first length bytes are shown, capped at the array size. For example, 40 bytes
        // give lines of 16, 16 and 8.
        int n = Math.min(length, bytes.length);
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < n; i++) {
            // The line is flushed before bytes 16, 32 and so on; the i > 0 test avoids logging an
            // empty first line.
            if (i % 16 == 0 && i > 0) {
                LogS.i(tag, line.toString());
                line.setLength(0);
            }
            line.append(String.format("%02x ", bytes[i] & 0xff));
        }
        // Flushes the last partial line.
        if (line.length() > 0) {
            LogS.i(tag, line.toString());
        }
    }
}
