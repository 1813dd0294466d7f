// Stand-in for UsbCommunication (me.jahnen.libaums, not served here): bulk transfers to a USB device.
package me.jahnen.libaums.core.usb;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;

public interface UsbCommunication extends Closeable {

    /** Sends src.remaining() bytes on the OUT endpoint; returns the number sent. */
    int bulkOutTransfer(ByteBuffer src) throws IOException;

    /** Receives up to dest.remaining() bytes from the IN endpoint; returns the number received. */
    int bulkInTransfer(ByteBuffer dest) throws IOException;

    @Override
    void close() throws IOException;
}
