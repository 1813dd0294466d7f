/*
 * Declares the two upload-setup requests, both returned as Observables: one fetches an upload
 * access token, the other sends a file description and gets back the file's key and address.
 */
package com.renmera.vcloud.moudle_uploadpic.repository;

import com.lanvozo.moudle_base.http.BaseResultBean;
import com.renmera.vcloud.moudle_uploadpic.javabean.FileVoBean;
import com.renmera.vcloud.moudle_uploadpic.javabean.FileVoDataBean;
import com.renmera.vcloud.moudle_uploadpic.javabean.RelayUploadBean;

import io.reactivex.Observable;

public interface UploadALYModel {
    /**
     *  获取上传令牌
     * @return
     */
    Observable<BaseResultBean<RelayUploadBean>> getUploadAccessToken();

    /**
     * 获取文件key和地址
     * @param fileVoBean
     */
    Observable<BaseResultBean<FileVoDataBean>> getFileKeyAndUrl(FileVoBean fileVoBean);
}
