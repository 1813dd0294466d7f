package com.selrelia.vphoto.ui.usb.ptp.model;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The PTP ObjectInfo data set of one object: its file name, image size and capture date
 * (PTP date text, e.g. "20240131T101500.0").
 */
public class ObjectInfo {
    public int objectFormat;
    public int thumbFormat;
    public int imagePixWidth;
    public int imagePixHeight;
    public String filename = "";
    public String captureDate = "";

    /** Reads the data set from the payload of a GetObjectInfo data phase. */
    public static ObjectInfo decode(ByteBuffer b) {
        b.order(ByteOrder.LITTLE_ENDIAN);
        ObjectInfo info = new ObjectInfo();
        b.getInt(); // storage id
        info.objectFormat = b.getShort() & 0xffff;
        b.getShort(); // protection status
        b.getInt(); // compressed size
        info.thumbFormat = b.getShort() & 0xffff;
        b.getInt(); // thumb compressed size
        b.getInt(); // thumb width
        b.getInt(); // thumb height
        info.imagePixWidth = b.getInt();
        info.imagePixHeight = b.getInt();
        b.getInt(); // bit depth
        b.getInt(); // parent object
        b.getShort(); // association type
        b.getInt(); // association description
        b.getInt(); // sequence number
        info.filename = readString(b);
        info.captureDate = readString(b);
        return info;
    }

    /** A PTP string: a count of UTF-16 units (with the closing 0), then the units. */
    public static String readString(ByteBuffer b) {
        if (!b.hasRemaining()) {
            return "";
        }
        int count = b.get() & 0xff;
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < count && b.remaining() >= 2; i++) {
            char c = b.getChar();
            if (c != 0) {
                s.append(c);
            }
        }
        return s.toString();
    }
}
