/*
 * Creates threads for a thread pool and gives each a readable name, a shared per-factory prefix
 * plus a counter, logging every thread it creates.
 */
package com.lanvozo.moudle_base.utils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池命名工厂(生产者)
 * <p>
 *     用于修改线程池名及其它其他需求
 *     自定义线程池中的线程时需传入此类
 * </p>
 */

public class VphotoThreadFactory implements ThreadFactory {

    private static final String TAG = "ThreadPoolUtils";
    /**
     * Starts at 1, and since it is atomic, concurrent calls never get the same number.
     */
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final String threadNamePrefix;

    public VphotoThreadFactory(String whatToDo) {
        // For example, "upload" produces threads named "From VphotoThreadFactory's
        // upload-Worker-1", "-Worker-2" and so on.
        threadNamePrefix = "From VphotoThreadFactory's " + whatToDo + "-Worker-";
    }

    @Override
    public Thread newThread(Runnable r) {
        String name = threadNamePrefix + nextId.getAndIncrement();
        // A null group means the default thread group is used, and a stack size of 0 means the
        // JVM's default stack size.
        Thread thread = new Thread(null, r, name, 0);
        LogS.d(TAG,"new Thread " + name);
        return thread;
    }
}
