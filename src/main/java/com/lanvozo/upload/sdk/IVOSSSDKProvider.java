/*
 * Supplies the base domain, to which endpoint paths are appended directly, and the request token.
 */
package com.lanvozo.upload.sdk;

public interface IVOSSSDKProvider {

    String getVOSSDomain();

    String getToken();
}
