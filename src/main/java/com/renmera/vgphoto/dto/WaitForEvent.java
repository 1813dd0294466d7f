/*
 * Callbacks for watching camera events, with one shared error path. Found files arrive either as a
 * CameraFile or, in the nested variant, as a plain file name.
 */
package com.renmera.vgphoto.dto;

import com.lanvozo.moudle_base.dao.javabean.CameraFile;

public interface WaitForEvent {
    /**
     * 相机文件监听
     */
    void addFile(CameraFile cameraFile);

    /**
     * 当发生异常时
     */
    void waitForEventError(Exception e);

    interface WaitForEventInfo {

        /**
         * 发现新的照片或者视频
         * @param fileName
         */
        void addFile(String fileName);

        /**
         * 当发生异常时
         */
        void waitForEventError(Exception e);

    }
}
