/*
 * Names the camera event kinds by integer codes 0 to 5, gives each a Chinese description, and
 * turns a raw code back into its constant.
 */
package com.renmera.vgphoto.enums;

/**
 * 相机事件
 */
public enum CameraEventType {
    
    GP_EVENT_UNKNOWN(0, "未知事件"),

    GP_EVENT_TIMEOUT(1, "等待超时事件"),

    GP_EVENT_FILE_ADDED(2, "新增文件事件"),

    GP_EVENT_FOLDER_ADDED(3, "新增文件夹事件"),

    GP_EVENT_CAPTURE_COMPLETE(4, "拍照结束事件"),
    
    GP_EVENT_FILE_CHANGED(5, "文件变更事件");


    private int code;

    private String desc;

    CameraEventType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
    
    /**
     * Scans all constants in order. of(4) gives GP_EVENT_CAPTURE_COMPLETE, but an unlisted code
     * such as 9 gives null rather than GP_EVENT_UNKNOWN, so callers must check for null.
     */
    public static CameraEventType of(int code) {
        for (CameraEventType type : values()) {
            if (type.getCode() == code){
                return type;
            }
        }
        
        return null;
    }
}
