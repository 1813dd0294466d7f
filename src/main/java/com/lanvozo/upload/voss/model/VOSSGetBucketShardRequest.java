package com.lanvozo.upload.voss.model;

/**
 * Asks the VOSS server which bucket holds a key (union-oss/getBucketShard).
 */
public class VOSSGetBucketShardRequest {
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
