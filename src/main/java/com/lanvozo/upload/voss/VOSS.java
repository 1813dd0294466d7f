package com.lanvozo.upload.voss;

import com.lanvozo.upload.voss.model.CompleteMultipartUploadRequest;
import com.lanvozo.upload.voss.model.CompleteMultipartUploadResult;
import com.lanvozo.upload.voss.model.GetObjectRequest;
import com.lanvozo.upload.voss.model.InitiateMultipartUploadRequest;
import com.lanvozo.upload.voss.model.InitiateMultipartUploadResult;
import com.lanvozo.upload.voss.model.PutObjectRequest;
import com.lanvozo.upload.voss.model.PutObjectResult;
import com.lanvozo.upload.voss.model.UploadPartRequest;
import com.lanvozo.upload.voss.model.UploadPartResult;

import java.io.File;
import java.io.InputStream;

/**
 * 底层具体OSS实例的客户端
 */
public interface VOSS {

    /**
     * 上传文件
     *
     * @param bucketName 文件所在的bucket空间
     * @param key 上传到bucket空间中的唯一标识
     * @param file 待上传的文件
     * @return 上传成功返回的结果对象
     */
    PutObjectResult putObject(String bucketName, String key, File file) throws VOSSException;

    /**
     * 上传文件
     *
     * @param putObjectRequest 上传的请求参数对象
     * @return 上传成功的结果对象
     */
    PutObjectResult putObject(PutObjectRequest putObjectRequest) throws VOSSException;


    /**
     * 获取文件输入流
     * @param bucketName   文件所在的bucket空间
     * @param key          文件的key
     */
    InputStream getObjectStream(String bucketName, String key);

    /**
     * 下载OSS文件到本地文件
     * @param bucketName    源存储地址的bucket空间
     * @param key           源文件的key
     * @param file          要保存文件
     */
    void getObject(String bucketName, String key, File file);

    /**
     * 下载OSS文件到本地文件
     * @param getObjectRequest 下载的请求参数对象
     * @param file             要保存文件
     */
    void getObject(GetObjectRequest getObjectRequest, File file);

    /**
     * 关闭OSSClient
     */
    void shutdown();
    /**
     * 初始化
     *
     */
    public InitiateMultipartUploadResult initiateMultipartUpload(InitiateMultipartUploadRequest request);
    /**
     * 多分片上传
     *
     */
    public UploadPartResult uploadPart(UploadPartRequest request);
    /**
     * 完成分片操作
     *
     */
    public CompleteMultipartUploadResult completeMultipartUpload(CompleteMultipartUploadRequest request);

}
