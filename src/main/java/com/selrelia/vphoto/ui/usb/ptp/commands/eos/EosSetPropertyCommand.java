/*
 * Asks an EOS camera to set one property to one value; only an OK answer updates the camera
 * object, and a busy answer is reported to it. encodeData repeats the transaction id that
 * encodeCommand captured, so encodeCommand must run first on the same instance.
 */
package com.selrelia.vphoto.ui.usb.ptp.commands.eos;

import com.selrelia.vphoto.ui.usb.ptp.EosCamera;
import com.selrelia.vphoto.ui.usb.ptp.PtpCamera;

import java.nio.ByteBuffer;

/**
 * EOS SetDevicePropValue (0x9110): the data block holds size, property code and value. On OK
 * (0x2001) the camera's cached value is updated.
 */
public class EosSetPropertyCommand extends EosCommand {
    private final int property;
    private final int value;
    private int commandTransactionId;

    public EosSetPropertyCommand(EosCamera camera, int property, int value) {
        super(camera);
        hasDataToSend = true;
        this.property = property;
        this.value = value;
    }

    @Override
    public void exec(PtpCamera.IO io) {
        io.handleCommand(this);
        if (responseCode == 0x2001) {
            camera.onPropertyChanged(property, value);
        } else if (responseCode == 0x2019) {
            camera.onDeviceBusy(this, true);
        }
    }

    @Override
    public void encodeCommand(ByteBuffer b) {
        int start = b.position();
        encodeCommand(b, 0x9110);
        // Reads back the transaction id just written, which sits 8 bytes into the PTP container
        // header after the 4-byte length, 2-byte type and 2-byte code.
        commandTransactionId = b.getInt(start + 8);
    }

    @Override
    public void encodeData(ByteBuffer b) {
        // 24 is the whole container: 12 header bytes plus a 12-byte payload of size, property and
        // value. Type 2 marks a data block.
        b.putInt(24);
        b.putShort((short) 2);
        b.putShort((short) 0x9110);
        b.putInt(commandTransactionId);
        b.putInt(12);
        b.putInt(property);
        b.putInt(value);
    }
}
