/*
 * Describes a single-request upload of one object. Each constructor sets the bucket, the key and
 * one data source, either a File or an InputStream, and leaves the other null. Metadata, access
 * rights and the progress listener are optional and stay null until set.
 */
package com.lanvozo.upload.voss.model;

import java.io.File;
import java.io.InputStream;

/**
 * One object to put into a bucket, from a file or from a stream.
 */
public class PutObjectRequest {
    private String bucketName;
    private String key;
    /**
     * file and inputStream are separate fields, and the setters allow both to be set. A reader
     * should check which one is non-null, since each constructor fills only one.
     */
    private File file;
    private InputStream inputStream;
    /**
     * A null metadata means the caller gave no content type or length; Mimetypes.getMimetype(File,
     * String) can derive a type from the key or the file name.
     */
    private ObjectMetadata metadata;
    private CannedAccessControlList cannedAcl;
    private ProgressListener progressListener;

    public String getBucketName() {
        return bucketName;
    }

    public void setBucketName(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public void setInputStream(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public ObjectMetadata getMetadata() {
        return metadata;
    }

    public void setMetadata(ObjectMetadata metadata) {
        this.metadata = metadata;
    }

    public CannedAccessControlList getCannedAcl() {
        return cannedAcl;
    }

    public void setCannedAcl(CannedAccessControlList cannedAcl) {
        this.cannedAcl = cannedAcl;
    }

    public ProgressListener getProgressListener() {
        return progressListener;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public PutObjectRequest(String bucketName, String key, File file) {
        this.bucketName = bucketName;
        this.key = key;
        this.file = file;
    }

    /**
     * The stream is only held here; this class neither reads nor closes it.
     */
    public PutObjectRequest(String bucketName, String key, InputStream inputStream) {
        this.bucketName = bucketName;
        this.key = key;
        this.inputStream = inputStream;
    }

}
