/*
 * Maps upload and media-processing failures to numeric codes and user-facing Chinese messages, and
 * looks a constant up by its code.
 */
package com.renmera.vgphoto.enums;

public enum ErrorCode {

    UNKNOWN_ERROR(10,"上传异常"),
    NETWORK_ERROR(20,"网络异常"),
    VIDEO_CODE_ERROR(30,"视频编码异常"),
    /**
     * Shares its message text with VIDEO_CODE_ERROR, so only the code, 31 against 30, tells the
     * two apart.
     */
    VIDEO_CUT_ERROR(31,"视频编码异常"),
    // 文件不存在
    FILE_NOT_EXIT_ERROR(32,"文件读取异常"),
    // 图像处理异常
    IMAGE_CODE_ERROR(40,"图像处理异常"),
    // 图片源被删除
    IMAGE_SOURCE_NO_EXIST(41,"图片被删除"),
    STORAGE_FULL_ERROR(12003,"该相册空间已满"),
    ;

    private int code;

    private String msg;

    ErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the first constant whose code matches, or null for a code no constant holds, such as
     * 99.
     */
    public static ErrorCode of(int value) {
        for (ErrorCode o :
                ErrorCode.values()) {
            if (o.getCode() == value) {
                return o;
            }
        }
        return null;
    }
}
