/*
 * Creates one shared fixed pool of three threads on the first call and returns that same pool on
 * every later call. The method is synchronized, so two concurrent first calls cannot create two
 * pools; tasks beyond three wait in the pool's queue.
 */
package com.lanvozo.moudle_base.widget.web;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The pool ImageDownload runs its downloads on.
 */
public class ThreadPoolProxyFactory {
    private static ExecutorService normalThreadPoolProxy;

    public static synchronized ExecutorService getNormalThreadPoolProxy() {
        if (normalThreadPoolProxy == null) {
            normalThreadPoolProxy = Executors.newFixedThreadPool(3);
        }
        return normalThreadPoolProxy;
    }
}
