/*
 * Creates the process-wide upload client once by wrapping the given provider in a
 * VOSSTerminalProvider. Later calls return the cached client and ignore their provider and config
 * arguments.
 */
package com.lanvozo.upload.sdk;

import com.lanvozo.upload.voss.VOSSClient;
import com.lanvozo.upload.voss.VOSSClientConfiguration;
import com.lanvozo.upload.voss.VOSSClusterClient;

public class VOSSMobileClientBuilder {

    private static VOSSClient vossMobileClient;

    public static VOSSClient builderVOSSClient(IVOSSSDKProvider vossSDKProvider) {
        return builderVOSSClient(vossSDKProvider, null);
    }

    public static VOSSClient builderVOSSClient(IVOSSSDKProvider vossSDKProvider, VOSSClientConfiguration config) {
        if (vossMobileClient == null) {
            vossMobileClient =  VOSSClusterClient.buildVOSSClient(new VOSSTerminalProvider(vossSDKProvider), true, config);
        }
        return vossMobileClient;
    }
}
