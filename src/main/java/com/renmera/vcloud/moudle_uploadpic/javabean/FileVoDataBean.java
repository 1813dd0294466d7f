package com.renmera.vcloud.moudle_uploadpic.javabean;

/**
 * Reply data of upload/uploadFileVo (the file's key and address). No code reads it yet, so it
 * carries no fields.
 */
public class FileVoDataBean {
}
