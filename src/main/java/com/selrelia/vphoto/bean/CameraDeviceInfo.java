/*
 * Describes one camera device: its name, storage id, connection state and type, the PtpCamera
 * object used for it, and an SD card flag. Every accessor is a plain get/set with no checks, so
 * the object holds whatever the caller last set. deviceName carries Realm's @PrimaryKey annotation
 * and, unlike the other fields, is package-private.
 */
package com.selrelia.vphoto.bean;

import com.selrelia.vphoto.ui.usb.ptp.PtpCamera;
import com.renmera.vgphoto.enums.ConnectionType;

import io.realm.annotations.PrimaryKey;

public class CameraDeviceInfo {
    @PrimaryKey
    String  deviceName;
    /**
     * Primitive int, 0 until set.
     */
    private int storageId;//存储卡id
    private boolean isConnection;
    private ConnectionType connectionType;
    /**
     * Holds a live camera object, so this info object keeps it reachable while it is held.
     */
    private PtpCamera camera;
    private boolean isSdcard;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getStorageId() {
        return storageId;
    }

    public void setStorageId(int storageId) {
        this.storageId = storageId;
    }

    public boolean isConnection() {
        return isConnection;
    }

    public void setConnection(boolean connection) {
        isConnection = connection;
    }

    public ConnectionType getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(ConnectionType connectionType) {
        this.connectionType = connectionType;
    }

    public PtpCamera getCamera() {
        return camera;
    }

    public void setCamera(PtpCamera camera) {
        this.camera = camera;
    }

    public boolean isSdcard() {
        return isSdcard;
    }

    public void setSdcard(boolean sdcard) {
        isSdcard = sdcard;
    }

    /**
     * Prints the camera through its own toString, and connectionType through its enum name.
     */
    @Override
    public String toString() {
        return "CameraDeviceInfo{" +
                "deviceName='" + deviceName + '\'' +
                ", storageId=" + storageId +
                ", isConnection=" + isConnection +
                ", connectionType=" + connectionType +
                ", camera=" + camera +
                '}';
    }
}
