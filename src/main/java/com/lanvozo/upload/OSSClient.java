/*
 * Gives the app one lazily created upload client: getInstance builds it on the first call, and
 * init wires the underlying client to a provider that supplies the domain and the current login
 * token. putObject wraps a key and a local file into a put request tagged with a storage type,
 * then hands it to that client.
 */
package com.lanvozo.upload;

import com.lanvozo.moudle_base.constants.Constants;
import com.lanvozo.moudle_base.utils.AccountManager;
import com.lanvozo.upload.sdk.IVOSSSDKProvider;
import com.lanvozo.upload.sdk.VOSSMobileClientBuilder;
import com.lanvozo.upload.voss.VOSSClient;
import com.lanvozo.upload.voss.model.ProgressListener;
import com.lanvozo.upload.voss.model.PutObjectResult;
import com.lanvozo.upload.voss.model.VOSSPutObjectRequest;

import java.io.File;

public class OSSClient {

    private VOSSClient client;

    private static OSSClient instance;

    /**
     * 存储类型 大图浏览
     */
    public static final int PHOTOG_APP_UPLOAD_LARGE = 1;
    /**
     * 存储类型 原图
     */
    public static final int PHOTOG_APP_UPLOAD_ORIG = 2;
    /**
     * 存储类型 低清晰度视频
     */
    public static final int PHOTOG_APP_UPLOAD_VIDEO_LD = 3;
    /**
     * 存储类型 高清晰度视频
     */
    public static final int PHOTOG_APP_UPLOAD_VIDEO_HD = 4;


    /**
     * Synchronized so that concurrent first calls cannot build two instances before init runs.
     */
    public static synchronized OSSClient getInstance() {
        if (null == instance) {
            instance = new OSSClient();
            OSSClient.instance.init();
        }
        return OSSClient.instance;
    }

    public void init() {
        // The token is read through the provider each time it is asked for, so a later change to
        // the login is picked up. The builder caches its client, so calling init again returns the
        // same client.
        client = VOSSMobileClientBuilder.builderVOSSClient(new IVOSSSDKProvider() {
            @Override
            public String getVOSSDomain() {
                return Constants.BASE_URL_TEST;
            }

            @Override
            public String getToken() {
                return AccountManager.getAccountManager().getLoginToken();
            }
        });
    }

    /**
     * storeType is sent as the request's purpose and matches one of the PHOTOG_APP_UPLOAD
     * constants. Progress is reported to the given listener.
     */
    public PutObjectResult putObject(String vossKey, File localFile, int storeType, ProgressListener ProgressListener) {
        VOSSPutObjectRequest putObjectRequest = new VOSSPutObjectRequest(vossKey, localFile);
        putObjectRequest.setPurpose(storeType);
        putObjectRequest.setProgressListener(ProgressListener);
        return client.putObject(putObjectRequest);
    }
}
