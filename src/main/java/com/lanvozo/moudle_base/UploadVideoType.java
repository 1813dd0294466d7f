/*
 * String codes for video upload modes, "1" to "3", with each meaning given on its constant.
 */
package com.lanvozo.moudle_base;

public class UploadVideoType {
    /**
     * 仅预览,视频为预览视频
     */
    public static final String PREVIEW = "1";
    /**
     * 获取原片,视频为原视频
     */
    public static final String FETCH = "2";
    /**
     * 获取抽片,视频为抽片后视频
     */
    public static final String ORIGIN = "3";
}
