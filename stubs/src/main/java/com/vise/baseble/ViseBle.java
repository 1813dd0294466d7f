// Stand-in for ViseBle (com.vise.baseble BLE helper, not served here): holds the BLE timing settings
// and the BluetoothManager/BluetoothAdapter of the device; the app only configures and initialises it.
package com.vise.baseble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.vise.baseble.common.BleConfig;

public class ViseBle {

    private static final ViseBle INSTANCE = new ViseBle();

    private Context context;
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;

    private ViseBle() {
    }

    public static BleConfig config() {
        return BleConfig.getInstance();
    }

    public static ViseBle getInstance() {
        return INSTANCE;
    }

    /** Looks up the Bluetooth service; on a device without Bluetooth both stay null. */
    public void init(Context context) {
        if (this.context != null || context == null) {
            return;
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        bluetoothManager = (BluetoothManager) this.context.getSystemService(Context.BLUETOOTH_SERVICE);
        if (bluetoothManager != null) {
            bluetoothAdapter = bluetoothManager.getAdapter();
        }
    }

    public Context getContext() {
        return context;
    }

    public BluetoothManager getBluetoothManager() {
        return bluetoothManager;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return bluetoothAdapter;
    }
}
