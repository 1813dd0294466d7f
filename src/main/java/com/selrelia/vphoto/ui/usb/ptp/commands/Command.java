package com.selrelia.vphoto.ui.usb.ptp.commands;

import com.selrelia.vphoto.ui.usb.ptp.PtpAction;
import com.selrelia.vphoto.ui.usb.ptp.PtpCamera;

import java.nio.ByteBuffer;

/**
 * One PTP operation: a command block, an optional data block sent to the camera, the data block
 * the camera answers with (decodeData) and the response code.
 */
public abstract class Command implements PtpAction {
    private static int nextTransactionId = 1;

    protected boolean hasDataToSend;
    protected int responseCode;

    public void exec(PtpCamera.IO io) {
        io.handleCommand(this);
    }

    public void reset() {
        responseCode = 0;
    }

    public abstract void encodeCommand(ByteBuffer b);

    public void encodeData(ByteBuffer b) {
    }

    /** Called with the payload of the camera's data block (after the 12-byte header). */
    public void decodeData(ByteBuffer b, int length) {
    }

    public boolean hasDataToSend() {
        return hasDataToSend;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    /** Writes a command block: length, type 1, operation code, transaction id, parameters. */
    protected static void encodeCommand(ByteBuffer b, int code, int... params) {
        b.putInt(12 + 4 * params.length);
        b.putShort((short) 1);
        b.putShort((short) code);
        b.putInt(nextTransactionId++);
        for (int p : params) {
            b.putInt(p);
        }
    }
}
