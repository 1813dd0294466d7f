/*
 * Callback contract for a Bluetooth LE flow: it reports each device the scan finds, whether
 * pairing succeeded or failed, and when the scan ends.
 */
package com.lanvozo.moudle_base.widget.wave;

import com.vise.baseble.core.DeviceMirror;
import com.vise.baseble.model.BluetoothLeDevice;

public interface BlueView {

    void bluScanSuccess(BluetoothLeDevice bluetoothLeDevice);

    void bluPairingSuccess(DeviceMirror deviceMirror);

    void bluPairingFail();

    void bluScanFinish();
}
