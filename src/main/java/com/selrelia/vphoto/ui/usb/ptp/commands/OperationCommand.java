package com.selrelia.vphoto.ui.usb.ptp.commands;

import java.nio.ByteBuffer;

/**
 * A PTP operation given by its code and parameters; the camera's data block is kept as bytes.
 * Codes used: OpenSession 0x1002, CloseSession 0x1003, GetStorageIDs 0x1004, GetStorageInfo
 * 0x1005, GetObjectHandles 0x1007, GetObjectInfo 0x1008, GetThumb 0x100A.
 */
public class OperationCommand extends Command {
    private final int code;
    private final int[] params;
    private byte[] data = new byte[0];

    public OperationCommand(int code, int... params) {
        this.code = code;
        this.params = params;
    }

    @Override
    public void encodeCommand(ByteBuffer b) {
        encodeCommand(b, code, params);
    }

    @Override
    public void decodeData(ByteBuffer b, int length) {
        data = new byte[length];
        b.get(data);
    }

    public byte[] getData() {
        return data;
    }
}
