/*
 * Enumerates three network states: Wi-Fi, GPRS, or none.
 */
package com.renmera.vgphoto.ssdp.ssdp2;

/**
 * @describe 网络状态
 */

public enum NetWorkState {
    WIFI,GPRS,NONE

}
