/*
 * Storage-level start of a multipart upload, tying one bucket and key to the metadata the object
 * will carry.
 */
package com.lanvozo.upload.voss.model;

/**
 * Starts a multipart upload of one key.
 */
public class InitiateMultipartUploadRequest extends GenericRequest {
    private ObjectMetadata objectMetadata;

    public ObjectMetadata getObjectMetadata() {
        return objectMetadata;
    }

    public void setObjectMetadata(ObjectMetadata objectMetadata) {
        this.objectMetadata = objectMetadata;
    }

    /**
     * objectMetadata is stored as given and may be null.
     */
    public InitiateMultipartUploadRequest(String bucketName, String key, ObjectMetadata objectMetadata) {
        setBucketName(bucketName);
        setKey(key);
        this.objectMetadata = objectMetadata;
    }

}
