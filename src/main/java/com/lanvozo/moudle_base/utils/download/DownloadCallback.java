package com.lanvozo.moudle_base.utils.download;

import java.io.File;

public interface DownloadCallback {
    /**
     * @param currentBytes, 下载进度
     * @param totalBytes,   文件总大小
     *
     */
    void onProgress(long currentBytes, long totalBytes);

    void onSuccess(File file);

    /**
     * 异常回调
     *
     * @param e
     */
    void onFailure(Exception e);

}
