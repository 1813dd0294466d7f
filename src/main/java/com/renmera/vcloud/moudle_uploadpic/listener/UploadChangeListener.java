/*
 * A single callback with no payload that signals a change in the uploading list.
 */
package com.renmera.vcloud.moudle_uploadpic.listener;

public interface UploadChangeListener {

    //上传中的list发生变化
    void onUploadingChange();
}
