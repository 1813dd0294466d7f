package com.renmera.vcloud.moudle_uploadpic.javabean;

/**
 * Description of an uploaded file that IUploadS3Model sends to upload/uploadFileVo as one JSON
 * string under "fileVo". No code fills it yet, so it carries no fields.
 */
public class FileVoBean {
}
