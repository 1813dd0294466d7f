/*
 * Adapts the VOSS storage interface to the AWS SDK's AmazonS3 client, so callers can use VOSS
 * model types against an S3-compatible endpoint. The constructors build one AmazonS3Client in
 * `ossClient`, which every operation shares and `shutdown` releases. Credentials come from an
 * S3CredentialsProvider wrapper, and settings come from a VOSS configuration or, if none is given,
 * from the endpoint's scheme. Operations translate VOSS requests into SDK requests, wrapping any
 * VOSS progress listener in S3ProgressListener, call the client, and translate SDK results back. A
 * multipart upload takes three calls in order: `initiateMultipartUpload` yields an upload id,
 * `uploadPart` is called per part with that id, and `completeMultipartUpload` receives the
 * collected part ETags.
 */
package com.lanvozo.upload.voss.s3;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.Protocol;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.CompleteMultipartUploadRequest;
import com.amazonaws.services.s3.model.GetObjectRequest;
import com.amazonaws.services.s3.model.InitiateMultipartUploadRequest;
import com.amazonaws.services.s3.model.ResponseHeaderOverrides;
import com.amazonaws.services.s3.model.UploadPartRequest;
import com.lanvozo.upload.voss.AbstractVOSS;
import com.lanvozo.upload.voss.VOSS;
import com.lanvozo.upload.voss.VOSSClientConfiguration;
import com.lanvozo.upload.voss.VOSSException;
import com.lanvozo.upload.voss.VOSSProtocol;
import com.lanvozo.upload.voss.auth.VOSSCredentialsProvider;
import com.lanvozo.upload.voss.model.CannedAccessControlList;
import com.lanvozo.upload.voss.model.CompleteMultipartUploadResult;
import com.lanvozo.upload.voss.model.InitiateMultipartUploadResult;
import com.lanvozo.upload.voss.model.ObjectMetadata;
import com.lanvozo.upload.voss.model.PartETag;
import com.lanvozo.upload.voss.model.PutObjectRequest;
import com.lanvozo.upload.voss.model.PutObjectResult;
import com.lanvozo.upload.voss.model.UploadPartResult;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class S3Client extends AbstractVOSS implements VOSS {
    /**
     * Assigned once by the credentials-provider constructor and then used by all operations;
     * `shutdown` casts it to AmazonS3Client because that is the concrete type created here.
     */
    private AmazonS3 ossClient;

    public S3Client(String endpoint, String accessKeyId, String secretAccessKey) {
        this(endpoint, accessKeyId, secretAccessKey, null);
    }

    public S3Client(String endpoint, String accessKeyId, String secretAccessKey, VOSSClientConfiguration cfg) {
    }

    public S3Client(String endpoint, VOSSCredentialsProvider credentialsProvider) {
        this(endpoint, credentialsProvider, null);
    }

    /**
     * The SDK asks the wrapped provider for credentials whenever it signs a request. Path-style
     * access puts the bucket in the URL path (endpoint/bucket/key) rather than in the host name,
     * which suits endpoints without per-bucket DNS names.
     */
    public S3Client(String endpoint, VOSSCredentialsProvider credentialsProvider, VOSSClientConfiguration cfg) {
        ossClient = new AmazonS3Client(new S3CredentialsProvider(credentialsProvider), getClientConfiguration(endpoint, cfg));
        // The endpoint is set on the client directly; `getClientConfiguration` uses it only to
        // choose a protocol when no VOSS configuration is supplied.
        ossClient.setEndpoint(endpoint);
        ossClient.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
    }

    private ClientConfiguration newClientConfiguration(String endpoint) {
        ClientConfiguration conf = new ClientConfiguration();
        if (!endpoint.toLowerCase().startsWith("https")) conf.setProtocol(Protocol.HTTP);
        else conf.setProtocol(Protocol.HTTPS);
        return conf;
    }

    /**
     * With a VOSS configuration, the endpoint's scheme is not consulted at all. Each non-null
     * field overrides the SDK default; null fields keep the SDK defaults.
     */
    private ClientConfiguration getClientConfiguration(String endpoint, VOSSClientConfiguration cfg) {
        if (cfg == null) return newClientConfiguration(endpoint);
        ClientConfiguration conf = new ClientConfiguration();
        if (cfg.getConnectionTimeout() != null) conf.setConnectionTimeout(cfg.getConnectionTimeout());
        if (cfg.getSocketTimeout() != null) conf.setSocketTimeout(cfg.getSocketTimeout());
        if (cfg.getMaxErrorRetry() != null) conf.setMaxErrorRetry(cfg.getMaxErrorRetry());
        if (cfg.getProxyHost() != null) conf.setProxyHost(cfg.getProxyHost());
        if (cfg.getProxyUsername() != null) conf.setProxyUsername(cfg.getProxyUsername());
        if (cfg.getProxyPassword() != null) conf.setProxyPassword(cfg.getProxyPassword());
        if (cfg.getProxyDomain() != null) conf.setProxyDomain(cfg.getProxyDomain());
        if (cfg.getProxyWorkstation() != null) conf.setProxyWorkstation(cfg.getProxyWorkstation());
        if (cfg.getProxyPort() != null) conf.setProxyPort(cfg.getProxyPort());
        // Only HTTP and HTTPS are mapped; any other protocol value, or null, leaves the SDK's
        // default protocol in place.
        if (cfg.getProtocol() != null) {
            if (cfg.getProtocol().equals(VOSSProtocol.HTTP)) {
                conf.setProtocol(Protocol.HTTP);
            } else if (cfg.getProtocol().equals(VOSSProtocol.HTTPS)) {
                conf.setProtocol(Protocol.HTTPS);
            }
        }
        if (cfg.getMaxConnections() != null) conf.setMaxConnections(cfg.getMaxConnections());
        return conf;
    }

    /**
     * Copies the five response-header overrides field by field, nulls included; the argument
     * itself must be non-null.
     */
    private ResponseHeaderOverrides convertResponseHeaders(com.lanvozo.upload.voss.model.ResponseHeaderOverrides responseHeaders) {
        ResponseHeaderOverrides overrides = new ResponseHeaderOverrides();
        overrides.setCacheControl(responseHeaders.getCacheControl());
        overrides.setContentDisposition(responseHeaders.getContentDisposition());
        overrides.setContentEncoding(responseHeaders.getContentEncoding());
        overrides.setContentLanguage(responseHeaders.getContentLanguage());
        overrides.setContentType(responseHeaders.getContentType());
        return overrides;
    }

    @Override
    public void shutdown() {
        if (ossClient != null) ((AmazonS3Client) ossClient).shutdown();
    }

    @Override
    public void getObject(String bucketName, String key, File file) {
        // The SDK streams the object's content into the given file.
        ossClient.getObject(new GetObjectRequest(bucketName, key), file);
    }

    /**
     * Exposes the shared SDK client for operations this class does not wrap; calling `shutdown`
     * also affects any caller holding it.
     */
    public AmazonS3 getOssClient() {
        return ossClient;
    }

    @Override
    public InputStream getObjectStream(String bucketName, String key) {
        // The returned stream holds an HTTP connection, so the caller must close it to release
        // that connection.
        return ossClient.getObject(bucketName, key).getObjectContent();
    }

    @Override
    public void getObject(com.lanvozo.upload.voss.model.GetObjectRequest getObjectRequest, File file) {
        // Only the bucket, key and progress listener are carried into the SDK request.
        GetObjectRequest request = new GetObjectRequest(getObjectRequest.getBucketName(), getObjectRequest.getKey());
        if (getObjectRequest.getProgressListener() != null) {
            request.setGeneralProgressListener(new S3ProgressListener(getObjectRequest.getProgressListener()));
        }
        ossClient.getObject(request, file);
    }

    @Override
    public PutObjectResult putObject(com.lanvozo.upload.voss.model.PutObjectRequest putObjectRequest) throws VOSSException {
        // The inherited `initMetadata` runs on the VOSS request before its metadata is read below.
        initMetadata(putObjectRequest);
        com.amazonaws.services.s3.model.PutObjectRequest request = null;
        File file = putObjectRequest.getFile();
        // If both a file and a stream are set, the file wins. The stream constructor starts with
        // no metadata, which the step below replaces when the VOSS request has metadata.
        if (file != null) {
            request = new com.amazonaws.services.s3.model.PutObjectRequest(putObjectRequest.getBucketName(), putObjectRequest.getKey(), putObjectRequest.getFile());
        } else if (putObjectRequest.getInputStream() != null) {
            request = new com.amazonaws.services.s3.model.PutObjectRequest(putObjectRequest.getBucketName(), putObjectRequest.getKey(), putObjectRequest.getInputStream(), null);
        }
        if (putObjectRequest.getMetadata() != null)
            request.setMetadata(convertObjectMetadata(putObjectRequest.getMetadata()));
        if (putObjectRequest.getProgressListener() != null) {
            request.setGeneralProgressListener(new S3ProgressListener(putObjectRequest.getProgressListener()));
        }
        com.amazonaws.services.s3.model.PutObjectResult result = ossClient.putObject(request);
        PutObjectResult putObjectResult = new PutObjectResult();
        // For a file upload the length is read locally. For a stream upload a second request
        // fetches the stored object's metadata, and the server's content length is used instead.
        long length;
        if (putObjectRequest.getFile() != null)
            length = putObjectRequest.getFile().length();
        else
            length = ossClient.getObjectMetadata(request.getBucketName(), request.getKey()).getContentLength();
        putObjectResult.setContentLength(length);
        // The canned ACL is applied by a separate request after the upload succeeds, not as part
        // of the put.
        if (putObjectRequest.getCannedAcl() != null) {
            setObjectAcl(request.getBucketName(), request.getKey(), putObjectRequest.getCannedAcl());
        }
        putObjectResult.setETag(result.getETag());
        return putObjectResult;
    }

    public ObjectMetadata getObjectMetadata(String bucketName, String key) {
        return convertToVOSSObjectMetadata(ossClient.getObjectMetadata(bucketName, key));
    }

    /**
     * Copies five fields back into the VOSS type. Content length is copied only when positive, so
     * an empty object leaves the VOSS default length.
     */
    private ObjectMetadata convertToVOSSObjectMetadata(com.amazonaws.services.s3.model.ObjectMetadata objectMetadata) {
        ObjectMetadata metadata = new ObjectMetadata();
        if (objectMetadata.getCacheControl() != null)
            metadata.setCacheControl(objectMetadata.getCacheControl());
        if (objectMetadata.getContentLength() > 0)
            metadata.setContentLength(objectMetadata.getContentLength());
        if (objectMetadata.getContentType() != null)
            metadata.setContentType(objectMetadata.getContentType());
        if (objectMetadata.getLastModified() != null)
            metadata.setLastModified(objectMetadata.getLastModified());
        if (objectMetadata.getETag() != null)
            metadata.setETag(objectMetadata.getETag());
        return metadata;
    }

    /**
     * Copies only cache control, content length and content type. A length of zero or less leaves
     * the SDK metadata without a length. The argument must be non-null, including when it comes
     * from a multipart initiate request.
     */
    private com.amazonaws.services.s3.model.ObjectMetadata convertObjectMetadata(ObjectMetadata metadata) {
        com.amazonaws.services.s3.model.ObjectMetadata objectMetadata = new com.amazonaws.services.s3.model.ObjectMetadata();
        if (metadata.getCacheControl() != null)
            objectMetadata.setCacheControl(metadata.getCacheControl());
        if (metadata.getContentLength() > 0)
            objectMetadata.setContentLength(metadata.getContentLength());
        if (metadata.getContentType() != null)
            objectMetadata.setContentType(metadata.getContentType());
        return objectMetadata;
    }

    /**
     * Maps the three VOSS canned ACLs onto their SDK counterparts by equality; `cannedACL` must be
     * non-null.
     */
    public void setObjectAcl(String bucketName, String key, CannedAccessControlList cannedACL) {
        com.amazonaws.services.s3.model.CannedAccessControlList acl = null;
        if (cannedACL.equals(CannedAccessControlList.Private))
            acl = com.amazonaws.services.s3.model.CannedAccessControlList.Private;
        else if (cannedACL.equals(CannedAccessControlList.PublicRead))
            acl = com.amazonaws.services.s3.model.CannedAccessControlList.PublicRead;
        else if (cannedACL.equals(CannedAccessControlList.PublicReadWrite))
            acl = com.amazonaws.services.s3.model.CannedAccessControlList.PublicReadWrite;
        ossClient.setObjectAcl(bucketName, key, acl);
    }

    /**
     * Like the other converters, returns null for null input. Bucket, key and converted metadata
     * go into the SDK constructor, so the request's metadata must be set.
     */
    private InitiateMultipartUploadRequest convertInitiateMultipartUploadRequest(com.lanvozo.upload.voss.model.InitiateMultipartUploadRequest initiateMultipartUploadRequest) {
        if (initiateMultipartUploadRequest == null) return null;
        InitiateMultipartUploadRequest result = new InitiateMultipartUploadRequest(initiateMultipartUploadRequest.getBucketName(), initiateMultipartUploadRequest.getKey(), convertObjectMetadata(initiateMultipartUploadRequest.getObjectMetadata()));
        if (initiateMultipartUploadRequest.getProgressListener() != null) {
            result.setGeneralProgressListener(new S3ProgressListener(initiateMultipartUploadRequest.getProgressListener()));
        }
        return result;
    }

    private InitiateMultipartUploadResult convertInitiateMultipartUploadResult(com.amazonaws.services.s3.model.InitiateMultipartUploadResult initiateMultipartUploadResult) {
        if (initiateMultipartUploadResult == null) return null;
        return new InitiateMultipartUploadResult(initiateMultipartUploadResult.getBucketName(), initiateMultipartUploadResult.getKey(), initiateMultipartUploadResult.getUploadId());
    }

    /**
     * Upload id and part number tie this part to the upload started by `initiateMultipartUpload`.
     * The stream supplies the part's bytes, and the MD5 digest lets the server check them.
     */
    private UploadPartRequest convertUploadPartRequest(com.lanvozo.upload.voss.model.UploadPartRequest uploadPartRequest) {
        if (uploadPartRequest == null) return null;
        UploadPartRequest result = new UploadPartRequest();
        result.setBucketName(uploadPartRequest.getBucketName());
        result.setKey(uploadPartRequest.getKey());
        result.setUploadId(uploadPartRequest.getUploadId());
        result.setPartNumber(uploadPartRequest.getPartNumber());
        result.setPartSize(uploadPartRequest.getPartSize());
        result.setInputStream(uploadPartRequest.getInputStream());
        result.setPartSize(uploadPartRequest.getPartSize());
        result.setMd5Digest(uploadPartRequest.getMd5Digest());

        if (uploadPartRequest.getProgressListener() != null) {
            result.setGeneralProgressListener(new S3ProgressListener(uploadPartRequest.getProgressListener()));
        }

        return result;
    }

    /**
     * The part number and ETag returned here are what the caller must collect as PartETags for
     * `completeMultipartUpload`.
     */
    private UploadPartResult convertUploadPartResult(com.amazonaws.services.s3.model.UploadPartResult uploadPartResult) {
        if (uploadPartResult == null) return null;

        return new UploadPartResult(uploadPartResult.getPartNumber(), uploadPartResult.getETag());
    }

    /**
     * Bucket, key and upload id must match those used when the upload was started; the part list
     * is converted in the caller's order.
     */
    private CompleteMultipartUploadRequest convertCompleteMultipartUploadRequest(com.lanvozo.upload.voss.model.CompleteMultipartUploadRequest completeMultipartUploadRequest) {
        if (completeMultipartUploadRequest == null) return null;
        CompleteMultipartUploadRequest result = new CompleteMultipartUploadRequest(completeMultipartUploadRequest.getBucketName(), completeMultipartUploadRequest.getKey(), completeMultipartUploadRequest.getUploadId(), convertPartETagList(completeMultipartUploadRequest.getPartETags()));
        if (completeMultipartUploadRequest.getProgressListener() != null) {
            result.setGeneralProgressListener(new S3ProgressListener(completeMultipartUploadRequest.getProgressListener()));
        }

        return result;
    }

    /**
     * Keeps the input order; a null list passes through as null.
     */
    private List<com.amazonaws.services.s3.model.PartETag> convertPartETagList(List<PartETag> partETags) {
        if (partETags == null) return null;
        List<com.amazonaws.services.s3.model.PartETag> result = new ArrayList<com.amazonaws.services.s3.model.PartETag>();
        for (PartETag partETag : partETags) {
            result.add(convertPartETag(partETag));
        }

        return result;
    }

    private com.amazonaws.services.s3.model.PartETag convertPartETag(PartETag partETag) {
        return new com.amazonaws.services.s3.model.PartETag(partETag.getPartNumber(), partETag.getETag());
    }

    private CompleteMultipartUploadResult convertCompleteMultipartUploadResult(com.amazonaws.services.s3.model.CompleteMultipartUploadResult completeMultipartUploadResult) {
        if (completeMultipartUploadResult == null) return null;

        return new CompleteMultipartUploadResult(completeMultipartUploadResult.getBucketName(), completeMultipartUploadResult.getKey(), completeMultipartUploadResult.getLocation(), completeMultipartUploadResult.getETag(), completeMultipartUploadResult.getVersionId());
    }

    /**
     * First multipart step: the upload id in the result must be passed to every `uploadPart` and
     * to `completeMultipartUpload`.
     */
    @Override
    public InitiateMultipartUploadResult initiateMultipartUpload(com.lanvozo.upload.voss.model.InitiateMultipartUploadRequest request) {
        return convertInitiateMultipartUploadResult(ossClient.initiateMultipartUpload(convertInitiateMultipartUploadRequest(request)));
    }

    /**
     * Second step, repeated once per part, each call with its own part number.
     */
    @Override
    public UploadPartResult uploadPart(com.lanvozo.upload.voss.model.UploadPartRequest uploadPartRequest) {
        return convertUploadPartResult(ossClient.uploadPart(convertUploadPartRequest(uploadPartRequest)));
    }

    /**
     * Final step: the server assembles the parts listed in the request's part ETags into the
     * object.
     */
    @Override
    public CompleteMultipartUploadResult completeMultipartUpload(com.lanvozo.upload.voss.model.CompleteMultipartUploadRequest completeMultipartUploadRequest) {
        return convertCompleteMultipartUploadResult(ossClient.completeMultipartUpload(convertCompleteMultipartUploadRequest(completeMultipartUploadRequest)));
    }

}
