package com.lanvozo.upload.voss;

import com.lanvozo.upload.voss.model.CompleteMultipartUploadResult;
import com.lanvozo.upload.voss.model.InitiateMultipartUploadResult;
import com.lanvozo.upload.voss.model.ProgressListener;
import com.lanvozo.upload.voss.model.PutObjectResult;
import com.lanvozo.upload.voss.model.UploadPartResult;
import com.lanvozo.upload.voss.model.VOSSCompleteMultipartUploadRequest;
import com.lanvozo.upload.voss.model.VOSSInitiateMultipartUploadRequest;
import com.lanvozo.upload.voss.model.VOSSPutObjectRequest;
import com.lanvozo.upload.voss.model.VOSSUploadPartRequest;

import java.io.File;
import java.io.InputStream;

/**
 * VOSS集群的客户端
 */
public interface VOSSClient {
    /**
     * Purpose codes. Callers pass them as the purpose argument, and they are forwarded unchanged
     * to preUpload.
     */
    int PHOTOG_APP_UPLOAD_LARGE = 1;
    int PHOTOG_APP_UPLOAD_ORIG = 2;
    int PHOTOG_APP_UPLOAD_VIDEO_LD = 3;
    int PHOTOG_APP_UPLOAD_VIDEO_HD = 4;
    /**
     * 上传文件输入流
     *
     * @param key    上传到OSS的key。key为上传到oss的唯一标识
     * @param in     待上传的文件输入流
     * @return 上传成功返回的结果对象
     */
    PutObjectResult putObject(String key, InputStream in, int purpose);

    /**
     * 上传文件
     *
     * @param key    上传到OSS的key。key为上传到oss的唯一标识
     * @param data 待上传的文件
     * @return 上传成功返回的结果对象
     */
    PutObjectResult putObject(String key, File data, int purpose);

    /**
     * 上传文件
     */
    PutObjectResult putObject(VOSSPutObjectRequest request);

    /**
     * 完成分片操作
     */
    CompleteMultipartUploadResult completeMultipartUpload(VOSSCompleteMultipartUploadRequest request);

    /**
     * 获取文件输入流
     * @param key          文件的key
     */
    InputStream getObjectStream(String key);

    /**
     * 下载OSS文件到本地文件
     * @param key
     * @param file          要保存文件
     */
    void getObject(String key, File file);

    /**
     * 下载OSS文件到本地文件
     * @param key
     * @param progressListener     下载进度条
     * @param file             要保存文件
     */
    void getObject(String key, ProgressListener progressListener, File file);



    /**
     * Returns the client for the shard's storage instance. The second argument is a plain caller
     * label, such as "putObject".
     */
    VOSS getVOSS(VOSSBucketShard vossBucketShard, String callerLabel);

    /**
     * 初始化
     *
     */
    InitiateMultipartUploadResult initiateMultipartUpload(VOSSInitiateMultipartUploadRequest request);
    /**
     * 多分片上传
     *
     */
    UploadPartResult uploadPart(VOSSUploadPartRequest request);
}
