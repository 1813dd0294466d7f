/*
 * Lazily creates one shared thread pool for background work, using double-checked locking on the
 * class.
 */
package com.lanvozo.moudle_base.utils;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程池 管理
 */

public class ThreadPoolUtils {

    private static final String TAG = ThreadPoolUtils.class.getSimpleName();

    public static final int CORE_POOL_SIZE = 4;
    public static final int MAX_POOL_SIZE = 8;
    public static final Long KEEP_ALIVE_TIME = 1L;
    public static final int QUEUE_CAPACITY = 50;

    private static ThreadPoolExecutor mThreadPool = null;

    //创建普通线程池
    public static ThreadPoolExecutor getInstance () {
        if (mThreadPool == null) {
            synchronized (ThreadPoolUtils.class) {
                if (mThreadPool == null) {
                    // Up to 4 threads run tasks while 50 more wait in the queue. The pool grows
                    // toward 8 threads only once the queue is full, and beyond that the caller's
                    // own thread runs the task. Threads above 4 end after 1 second idle.
                    mThreadPool = new ThreadPoolExecutor(
                            CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.SECONDS,
                            new ArrayBlockingQueue<Runnable>(QUEUE_CAPACITY),
                            new VphotoThreadFactory("normal"),
                            new ThreadPoolExecutor.CallerRunsPolicy());
                }
            }
        }
        // Logs on every call, not only when the pool is created.
        LogS.d(TAG, "use ThreadPoolUtils");
        return mThreadPool;
    }
}
