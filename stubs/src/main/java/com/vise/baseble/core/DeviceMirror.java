// Stand-in for DeviceMirror (com.vise.baseble, not served here): a connected BLE device and its GATT
// connection. The app only passes it through an interface.
package com.vise.baseble.core;

import android.bluetooth.BluetoothGatt;

import com.vise.baseble.model.BluetoothLeDevice;

public class DeviceMirror {

    private final BluetoothLeDevice bluetoothLeDevice;
    private BluetoothGatt bluetoothGatt;

    public DeviceMirror(BluetoothLeDevice bluetoothLeDevice) {
        this.bluetoothLeDevice = bluetoothLeDevice;
    }

    public BluetoothLeDevice getBluetoothLeDevice() {
        return bluetoothLeDevice;
    }

    public BluetoothGatt getBluetoothGatt() {
        return bluetoothGatt;
    }

    public void setBluetoothGatt(BluetoothGatt bluetoothGatt) {
        this.bluetoothGatt = bluetoothGatt;
    }

    /** Closes the GATT connection if there is one. */
    public void disconnect() {
        if (bluetoothGatt != null) {
            bluetoothGatt.disconnect();
            bluetoothGatt.close();
            bluetoothGatt = null;
        }
    }
}
