/*
 * Generic contract for sending one log record whose type T the caller chooses.
 */
package com.renmera.vcloud.moudle_uploadpic.repository;

public interface VideoModel<T> {
    /**
     * 视频上传上报日志
     * @param logInfoBean
     */
    void sendLiftLogInfo(T logInfoBean);
}
