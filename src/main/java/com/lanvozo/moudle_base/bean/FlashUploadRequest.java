package com.lanvozo.moudle_base.bean;

/**
 * Request body of flashUpload. No caller sets any field, so it is sent as {}.
 */
public class FlashUploadRequest extends BaseBean {
}
