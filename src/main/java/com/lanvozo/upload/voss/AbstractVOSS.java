/*
 * Base for VOSS clients that turns the three-argument file upload into the request form, and gives
 * subclasses a helper that makes sure a request has metadata with a content type before it is
 * sent.
 */
package com.lanvozo.upload.voss;

import com.lanvozo.upload.voss.model.Mimetypes;
import com.lanvozo.upload.voss.model.ObjectMetadata;
import com.lanvozo.upload.voss.model.PutObjectRequest;
import com.lanvozo.upload.voss.model.PutObjectResult;

import java.io.File;

public abstract class AbstractVOSS implements VOSS {
    /**
     * 上传文件
     *
     * @param bucketName 文件所在的bucket空间
     * @param key 上传到bucket空间中的唯一标识
     * @param file 待上传的文件
     * @return 上传成功返回的结果对象
     */
    @Override
    public PutObjectResult putObject(String bucketName, String key, File file) throws VOSSException {
        // The request-based putObject declared in VOSS is left to each subclass, so every simple
        // file upload runs through that one implementation.
        return putObject(new PutObjectRequest(bucketName, key, file));
    }

    /**
     * Creates empty metadata when the request has none, and fills only a missing content type. A
     * type the caller set is never overwritten.
     */
    protected void initMetadata(PutObjectRequest putObjectRequest) {
        ObjectMetadata objectMetadata = putObjectRequest.getMetadata();
        if (objectMetadata == null) {
            objectMetadata = new ObjectMetadata();
            putObjectRequest.setMetadata(objectMetadata);
        }

        // When there is a file, Mimetypes gets both the file and the key. For a stream-only
        // request it can go only by the key.
        if (putObjectRequest.getFile() != null) {
            if (objectMetadata.getContentType() == null) {
                objectMetadata.setContentType(Mimetypes.getInstance().getMimetype(putObjectRequest.getFile(), putObjectRequest.getKey()));
            }
        } else {
            if (objectMetadata.getContentType() == null) {
                objectMetadata.setContentType(Mimetypes.getInstance().getMimetype(putObjectRequest.getKey()));
            }
        }

    }

}
