/*
 * Base for queued camera download or upload jobs. Each job wraps a PhonePhotoBean and carries a
 * priority number, and compareTo orders jobs by ascending priority so a priority-ordered queue can
 * choose among them.
 */
package com.renmera.vgphoto.dto;

import android.os.Process;

import com.lanvozo.moudle_base.dao.javabean.PhonePhotoBean;

/**
 * 相机下载或上传任务
 */
public abstract class CameraUploadRunnable implements Runnable, Comparable<CameraUploadRunnable> {

    // 优先级
    private long priority = 0L;

    private PhonePhotoBean bean;

    public CameraUploadRunnable(PhonePhotoBean bean) {
        // setThreadPriority(int) applies to the calling thread, so this drops the thread that
        // builds the job to background priority.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        this.bean = bean;
    }

    public PhonePhotoBean getBean() {
        return bean;
    }

    public void setBean(PhonePhotoBean bean) {
        this.bean = bean;
    }

    public long getPriority() {
        return priority;
    }

    public void setPriority(long priority) {
        this.priority = priority;
    }

    /**
     * 判断优先级
     *
     * @param o o
     * @return int
     */
    @Override
    public int compareTo(CameraUploadRunnable o) {
        // Orders tasks by ascending priority value.
        return Long.compare(this.priority, o.getPriority());
    }

}
