/*
 * Carries the storage-level completion of a multipart upload. Bucket and key come from
 * GenericRequest, and the uploadId and part list tie this request to the earlier initiate and part
 * calls for the same key.
 */
package com.lanvozo.upload.voss.model;

import java.util.List;

/**
 * Ends a multipart upload by listing its parts in order.
 */
public class CompleteMultipartUploadRequest extends GenericRequest {
    private String uploadId;
    private List<PartETag> partETags;
    private CannedAccessControlList objectACL;
    private String process;

    public String getUploadId() {
        return uploadId;
    }

    public void setUploadId(String uploadId) {
        this.uploadId = uploadId;
    }

    public List<PartETag> getPartETags() {
        return partETags;
    }

    public void setPartETags(List<PartETag> partETags) {
        this.partETags = partETags;
    }

    public CannedAccessControlList getObjectACL() {
        return objectACL;
    }

    public void setObjectACL(CannedAccessControlList objectACL) {
        this.objectACL = objectACL;
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    /**
     * The list is stored by reference and not copied, so changing it after construction changes
     * this request. objectACL and process stay null unless their setters are called.
     */
    public CompleteMultipartUploadRequest(String bucketName, String key, String uploadId, List<PartETag> partETags) {
        setBucketName(bucketName);
        setKey(key);
        this.uploadId = uploadId;
        this.partETags = partETags;
    }

}
