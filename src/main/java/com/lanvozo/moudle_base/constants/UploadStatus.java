/*
 * Defines int codes from 0 to 7 for the states of an upload item: waiting, uploading, suspended,
 * failed, finished, and three video or remote stages. Each code is distinct.
 */
package com.lanvozo.moudle_base.constants;

public class UploadStatus {

    /**
     * 等待上传
     */
    public static final int WAIT_UPLOAD = 0;

    /**
     * 上传中
     */
    public static final int UPLOADING = 1;

    /**
     * 暂停
     */
    public static final int SUSPEND = 2;

    /**
     * 失败
     */
    public static final int FAIL = 3;

    /**
     * 完成
     */
    public static final int FINISH = 4;

    /**
     * 视频转码中
     */
    public static final int VIDEO_TRANSCODING = 5;

    /**
     * 视频上传中
     */
    public static final int VIDEO_UPLOADING = 6;

    /**
     * 远程上传中
     */
    public static final int VIDEO_REMOTE_UPLOADING = 7;
}
