/*
 * Wraps a CameraUploadRunnable in a FutureTask whose result is null and keeps a typed reference to
 * it, so code holding the future can still reach the job's bean and priority.
 */
package com.renmera.vgphoto.service;

import com.renmera.vgphoto.dto.CameraUploadRunnable;

import java.util.concurrent.FutureTask;

/**
 * 库里的用来封装线程任务
 */
public class CameraFutureTask extends FutureTask<Object> {
    private CameraUploadRunnable uploadRunnable;

    public CameraUploadRunnable getUploadRunnable() {
        return uploadRunnable;
    }

    public void setUploadRunnable(CameraUploadRunnable uploadRunnable) {
        this.uploadRunnable = uploadRunnable;
    }

    /**
     * Accepts any Runnable but casts it to CameraUploadRunnable, so any other type fails here with
     * ClassCastException.
     */
    public CameraFutureTask(Runnable runnable) {
        super(runnable, null);
        //等于外面new的runnable对象
        uploadRunnable = (CameraUploadRunnable) runnable;
    }
}
