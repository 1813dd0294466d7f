/*
 * Holds one OkHttpClient shared by the SDK's requests, with a 15-second connect timeout and
 * 30-second read and write timeouts.
 */
package com.lanvozo.upload.sdk;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClient {

    private static int connTimeout = 15;
    private static int readTimeout = 30;
    private static int writeTimeout = 30;

    /**
     * The timeout fields sit above this line because static fields initialize in textual order.
     * Placed below it, they would still be zero when this builder runs.
     */
    private static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(connTimeout, TimeUnit.SECONDS)
            .writeTimeout(writeTimeout, TimeUnit.SECONDS)
            .readTimeout(readTimeout, TimeUnit.SECONDS)
            .build();

    public static OkHttpClient getClient() {
        return client;
    }
}
