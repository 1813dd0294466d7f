package com.selrelia.vphoto.ui.usb.ptp.commands.eos;

import com.selrelia.vphoto.ui.usb.ptp.EosCamera;
import com.selrelia.vphoto.ui.usb.ptp.commands.Command;

/**
 * A Canon EOS vendor operation, run for one EosCamera.
 */
public abstract class EosCommand extends Command {
    protected final EosCamera camera;

    public EosCommand(EosCamera camera) {
        this.camera = camera;
    }
}
