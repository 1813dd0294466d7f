/*
 * Contract the cluster client uses to reach its routing service. It refreshes temporary
 * credentials, picks a target shard before an upload, records finished uploads, resolves existing
 * keys to bucket shards, answers existence checks, and supplies per-instance credentials in STS
 * mode.
 */
package com.lanvozo.upload.voss;

import com.lanvozo.upload.voss.auth.VOSSCredentialsProvider;
import com.lanvozo.upload.voss.model.VOSSGetBucketShardRequest;
import com.lanvozo.upload.voss.model.VOSSPreUploadRequest;
import com.lanvozo.upload.voss.model.VOSSUploadSuccessRequest;

/**
 * 提供客户端与微服务交互的抽象类
 * <br/>
 */
public interface VOSSProvider {
    VOSSCredentialsProvider getVOSSCredentialsProvider(Integer instanceId, String bucketName);
    /**
     * May return null, which VOSSClusterClient turns into a NoSuchKey VOSSException.
     */
    VOSSObjectShard preUpload(VOSSPreUploadRequest preupload);
    void uploadSuccess(VOSSUploadSuccessRequest success);
    boolean doesObjectExist(String vosskey);
    void refreshSTS();

    /**
     * 获取云存储中的桶分片信息
     * @param request
     * @return
     */
    VOSSBucketShard getBucketShard(VOSSGetBucketShardRequest request);
}
