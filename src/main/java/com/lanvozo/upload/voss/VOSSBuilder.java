/*
 * Static factory that turns a bucket shard's vossType into a concrete VOSS client: 1 gives
 * AliClient, 2 and 3 both give S3Client, and any other value gives null. The overloads that take
 * raw keys pass the shard's endpoint, access key id and secret key. The overloads that take a
 * VOSSCredentialsProvider ignore the shard's keys and use its wanendpoint when that is not blank.
 * The buildS3 and buildAli helpers only call the matching constructor, with or without a
 * VOSSClientConfiguration.
 */
package com.lanvozo.upload.voss;

import com.lanvozo.upload.voss.ali.AliClient;
import com.lanvozo.upload.voss.auth.VOSSCredentialsProvider;
import com.lanvozo.upload.voss.s3.S3Client;

/**
 * vossclient 客户端的构造器。
 * vossType 1表示阿里oss类型，2和3表示S3类型
 */
public class VOSSBuilder {
    /**
     * Builds with the shard's stored keys and its plain endpoint; the wanendpoint is ignored on
     * this path.
     */
    public static VOSS build(VOSSBucketShard vossBucketShard) {
        if(vossBucketShard.getVossType() == 1) {
            return buildAli(vossBucketShard.getEndpoint(), vossBucketShard.getAccessKeyId(), vossBucketShard.getSecretKey());
        }
        else if(vossBucketShard.getVossType() == 2) {
            return buildS3(vossBucketShard.getEndpoint(), vossBucketShard.getAccessKeyId(), vossBucketShard.getSecretKey());
        }
        else if(vossBucketShard.getVossType() == 3) {
            return buildS3(vossBucketShard.getEndpoint(), vossBucketShard.getAccessKeyId(), vossBucketShard.getSecretKey());
        }
        else {
            // Unknown vossType values, for example 0 or 4, produce null rather than an exception,
            // so callers must handle a null client.
            return null;
        }
    }

    /**
     * Same type mapping as the two-argument form, but passes cfg through to the client
     * constructor. A null cfg is passed on as is.
     */
    public static VOSS build(VOSSBucketShard vossBucketShard, VOSSClientConfiguration cfg) {
        if(vossBucketShard.getVossType() == 1) {
            return buildAli(vossBucketShard.getEndpoint(), vossBucketShard.getAccessKeyId(), vossBucketShard.getSecretKey(), cfg);
        }
        else if(vossBucketShard.getVossType() == 2) {
            return buildS3(vossBucketShard.getEndpoint(), vossBucketShard.getAccessKeyId(), vossBucketShard.getSecretKey(), cfg);
        }
        else if(vossBucketShard.getVossType() == 3) {
            return buildS3(vossBucketShard.getEndpoint(), vossBucketShard.getAccessKeyId(), vossBucketShard.getSecretKey(), cfg);
        }
        else {
            return null;
        }
    }

    public static VOSS build(VOSSBucketShard vossBucketShard, VOSSCredentialsProvider credentialsProvider) {
        // Picks the endpoint for credential-provider clients. A wanendpoint of "  " trims to
        // length 0, so the plain endpoint is used; any non-blank value wins and is passed
        // untrimmed.
        String wanendpoint = null;
        if(vossBucketShard.getWanendpoint() != null && vossBucketShard.getWanendpoint().trim().length() > 0) {
            wanendpoint = vossBucketShard.getWanendpoint();
        }
        else {
            wanendpoint = vossBucketShard.getEndpoint();
        }
        if(vossBucketShard.getVossType() == 1) {
            return buildAli(wanendpoint, credentialsProvider);
        }
        else if(vossBucketShard.getVossType() == 2) {
            return buildS3(wanendpoint, credentialsProvider);
        }
        else if(vossBucketShard.getVossType() == 3) {
            return buildS3(wanendpoint, credentialsProvider);
        }
        else {
            return null;
        }
    }

    /**
     * Combines the wanendpoint choice above with cfg. VOSSClusterClient uses this form when STS
     * mode is on.
     */
    public static VOSS build(VOSSBucketShard vossBucketShard, VOSSCredentialsProvider credentialsProvider, VOSSClientConfiguration cfg) {
        String wanendpoint = null;
        if(vossBucketShard.getWanendpoint() != null && vossBucketShard.getWanendpoint().trim().length() > 0) {
            wanendpoint = vossBucketShard.getWanendpoint();
        }
        else {
            wanendpoint = vossBucketShard.getEndpoint();
        }
        if(vossBucketShard.getVossType() == 1) {
            return buildAli(wanendpoint, credentialsProvider, cfg);
        }
        else if(vossBucketShard.getVossType() == 2) {
            return buildS3(wanendpoint, credentialsProvider, cfg);
        }
        else if(vossBucketShard.getVossType() == 3) {
            return buildS3(wanendpoint, credentialsProvider, cfg);
        }
        else {
            return null;
        }
    }

    /**
     * S3 helpers: the accessKeyId and secretKey variants take fixed credentials, and the provider
     * variants hand credential lookup to the VOSSCredentialsProvider.
     */
    public static VOSS buildS3(String endpoint, String accessKeyId, String secretKey){
        return new S3Client(endpoint, accessKeyId, secretKey);
    }

    public static VOSS buildS3(String endpoint, VOSSCredentialsProvider credentialsProvider){
        return new S3Client(endpoint, credentialsProvider);
    }

    public static VOSS buildS3(String endpoint, String accessKeyId, String secretKey, VOSSClientConfiguration cfg){
        return new S3Client(endpoint, accessKeyId, secretKey, cfg);
    }

    public static VOSS buildS3(String endpoint, VOSSCredentialsProvider credentialsProvider, VOSSClientConfiguration cfg){
        return new S3Client(endpoint, credentialsProvider, cfg);
    }

    /**
     * Ali helpers take the same arguments as the S3 helpers and differ only in the client class
     * they create.
     */
    public static VOSS buildAli(String endpoint, String accessKeyId, String secretKey){
        return new AliClient(endpoint, accessKeyId, secretKey);
    }

    public static VOSS buildAli(String endpoint, VOSSCredentialsProvider credentialsProvider){
        return new AliClient(endpoint, credentialsProvider);
    }

    public static VOSS buildAli(String endpoint, String accessKeyId, String secretKey, VOSSClientConfiguration cfg){
        return new AliClient(endpoint, accessKeyId, secretKey, cfg);
    }

    public static VOSS buildAli(String endpoint, VOSSCredentialsProvider credentialsProvider, VOSSClientConfiguration cfg){
        return new AliClient(endpoint, credentialsProvider, cfg);
    }

}
