/*
 * Lists the four ways a camera is reached, each mapped to a fixed integer from 1 to 4.
 */
package com.renmera.vgphoto.enums;

/**
 * 连接方式
 */
public enum ConnectionType {
    Connection_USB(1),Connection_WIFI(2),Connection_FTP(3),Connection_PHONE(4); // USB、WIFI、FTP、PHONE

    int value;
    ConnectionType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
