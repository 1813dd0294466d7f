/*
 * Adapts the VOSS storage interface to the Alibaba OSS Android SDK by delegating to one shared
 * OSSClient. The constructors that take a VOSSCredentialsProvider create that client, using the
 * application context and optionally a translated configuration. Each operation converts VOSS
 * model requests into SDK requests, carrying over metadata and progress callbacks, then makes the
 * blocking SDK call. It maps SDK results back into VOSS results. The upload and file-download
 * paths rethrow any failure as a RuntimeException that wraps the SDK or I/O exception, while the
 * other calls let checked SDK exceptions propagate.
 */
package com.lanvozo.upload.voss.ali;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.HttpProtocol;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.model.CannedAccessControlList;
import com.alibaba.sdk.android.oss.model.GetObjectMetaRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadRequest;
import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.upload.voss.AbstractVOSS;
import com.lanvozo.upload.voss.VOSS;
import com.lanvozo.upload.voss.VOSSClientConfiguration;
import com.lanvozo.upload.voss.VOSSException;
import com.lanvozo.upload.voss.auth.VOSSCredentialsProvider;
import com.lanvozo.upload.voss.model.CompleteMultipartUploadResult;
import com.lanvozo.upload.voss.model.InitiateMultipartUploadResult;
import com.lanvozo.upload.voss.model.ObjectMetadata;
import com.lanvozo.upload.voss.model.PartETag;
import com.lanvozo.upload.voss.model.PutObjectResult;
import com.lanvozo.upload.voss.model.ResponseHeaderOverrides;
import com.lanvozo.upload.voss.model.UploadPartResult;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AliClient extends AbstractVOSS implements VOSS {
    /**
     * SDK client that every operation delegates to; it is set only in the constructors that take a
     * credentials provider.
     */
    private OSSClient ossClient;


    public AliClient(String endpoint, VOSSCredentialsProvider vossCredentialsProvider) {
        // Uses the SDK's default ClientConfiguration; BaseApplication must already have a context
        // when this runs.
        ossClient = new OSSClient(BaseApplication.getContext(),endpoint,new AliCredentialsProvider(vossCredentialsProvider));
    }

    public AliClient(String endpoint, VOSSCredentialsProvider vossCredentialsProvider, VOSSClientConfiguration vossClientConfiguration) {
        // Same as the two-argument constructor, but with timeouts, retries, proxy and protocol
        // taken from the VOSS configuration wherever they are set.
        ossClient = new OSSClient(BaseApplication.getContext(),endpoint,new AliCredentialsProvider(vossCredentialsProvider),getClientBuilderConfiguration(vossClientConfiguration));
    }

    /**
     * Copies only the non-null fields, so anything left unset keeps the SDK default; a null
     * configuration yields a fully default one. For example, a config with only a socket timeout
     * keeps the SDK's default connection timeout.
     */
    private static ClientConfiguration getClientBuilderConfiguration(final VOSSClientConfiguration clientConfig) {
        ClientConfiguration clientBuilderConfig = new ClientConfiguration();
        if (clientConfig == null) {
            return clientBuilderConfig;
        }

        if (clientConfig.getConnectionTimeout() != null) clientBuilderConfig.setConnectionTimeout(clientConfig.getConnectionTimeout());
        if (clientConfig.getSocketTimeout() != null) clientBuilderConfig.setSocketTimeout(clientConfig.getSocketTimeout());
        if (clientConfig.getMaxErrorRetry() != null) clientBuilderConfig.setMaxErrorRetry(clientConfig.getMaxErrorRetry());
        if (clientConfig.getProxyHost() != null) clientBuilderConfig.setProxyHost(clientConfig.getProxyHost());
        if (clientConfig.getProxyPort() != null) clientBuilderConfig.setProxyPort(clientConfig.getProxyPort());
        // HTTP and HTTPS map to the matching SDK protocol; any other value leaves the SDK default
        // protocol in place.
        if (clientConfig.getProtocol() != null) {
            if (clientConfig.getProtocol().equals(com.lanvozo.upload.voss.VOSSProtocol.HTTP))
                clientBuilderConfig.setHttpProtocol(HttpProtocol.HTTP);
            else if (clientConfig.getProtocol().equals(com.lanvozo.upload.voss.VOSSProtocol.HTTPS)) {
                clientBuilderConfig.setHttpProtocol(HttpProtocol.HTTPS);
            }
        }
        // max connections is not applied to the Ali client configuration
        if (clientConfig.getMaxConnections() != null)
        ;
        return clientBuilderConfig;
    }


    public AliClient(String endpoint, String accessKey, String secretKey, VOSSClientConfiguration clientConfig) {
    }

    public AliClient(String endpoint, String accessKey, String secretKey) {
    }

    @Override
    public PutObjectResult putObject(com.lanvozo.upload.voss.model.PutObjectRequest putObjectRequest) throws VOSSException{

        // Runs before any metadata is read, so its effect on the request is in place when
        // getMetadata is checked below.
        initMetadata(putObjectRequest);
        com.alibaba.sdk.android.oss.model.PutObjectRequest ossRequest = null;
        // A file takes precedence: when both a file and a stream are set, the SDK uploads from the
        // file path and the stream is not read.
        if(putObjectRequest.getFile() != null){
            ossRequest = new com.alibaba.sdk.android.oss.model.PutObjectRequest(putObjectRequest.getBucketName(),putObjectRequest.getKey(),putObjectRequest.getFile().getPath());
        }else{
            // Without a file, the SDK gets the stream's bytes as the upload data.
            try {
                // The whole stream is read into one byte array before the upload, so memory use
                // grows with the object size; a read failure becomes an unchecked
                // RuntimeException.
                ossRequest = new com.alibaba.sdk.android.oss.model.PutObjectRequest(putObjectRequest.getBucketName(),putObjectRequest.getKey(),IOUtils.readStreamAsBytesArray(putObjectRequest.getInputStream()));
            } catch (IOException e) {
                throw new RuntimeException(e.getMessage(),e);
            }
        }
        // Only cache control, a positive content length and content type reach the SDK; other VOSS
        // metadata fields are not copied.
        if(putObjectRequest.getMetadata() != null){
            ossRequest.setMetadata(convertObjectMetadata(putObjectRequest.getMetadata()));
        }
        if(putObjectRequest.getProgressListener() != null){
            // The callback is typed to the SDK request, and each SDK progress report is forwarded
            // to the caller's listener.
            ossRequest.setProgressCallback(new AliProgressListener<com.alibaba.sdk.android.oss.model.PutObjectRequest>(putObjectRequest.getProgressListener()));
        }
        PutObjectResult result = new PutObjectResult();
        try {
            // Blocking upload; it returns only after the SDK has the server's response.
            com.alibaba.sdk.android.oss.model.PutObjectResult aliResult = ossClient.putObject(ossRequest);
            // For a file upload the length comes from the local file; after a stream upload no
            // local length is kept, so a second request fetches the stored object's metadata from
            // the server.
            if(putObjectRequest.getFile() != null){
                result.setContentLength(putObjectRequest.getFile().length());
            }else{
                GetObjectMetaRequest metaRequest = new GetObjectMetaRequest(ossRequest.getBucketName(),ossRequest.getObjectKey());

                result.setContentLength(ossClient.getObjectMeta(metaRequest).getMetadata().getContentLength());
            }
            // The ETag comes from the upload response, not from the metadata lookup.
            result.setETag(aliResult.getETag());
            return result;
        } catch (Exception e) {
            // Callers get a RuntimeException whose cause is the original ClientException,
            // ServiceException or other failure.
            throw new RuntimeException(e.getMessage(),e);
        }
    }

    /**
     * Passes straight through to the SDK; its checked exceptions reach the caller unchanged.
     */
    public boolean doesObjectExist(String bucketName, String key) throws VOSSException, ServiceException, ClientException {
        return ossClient.doesObjectExist(bucketName,key);
    }

    /**
     * Fetches the object's metadata from the server and converts it field by field into the VOSS
     * model.
     */
    public ObjectMetadata getObjectMetadata(String bucketName, String key) throws ServiceException, ClientException {
        GetObjectMetaRequest request = new GetObjectMetaRequest(bucketName,key);
        return convertToVOSSObjectMetadata(ossClient.getObjectMeta(request).getMetadata());
    }

    /**
     * Copies cache control, content type, last-modified and ETag when they are non-null. Content
     * length is copied only when it is positive, so a zero-length object leaves the VOSS default.
     */
    private ObjectMetadata convertToVOSSObjectMetadata(com.alibaba.sdk.android.oss.model.ObjectMetadata aliMetadata){
        ObjectMetadata metadata = new ObjectMetadata();
        if(aliMetadata.getCacheControl() != null){
            metadata.setCacheControl(aliMetadata.getCacheControl());
        }

        if(aliMetadata.getContentLength() > 0){
            metadata.setContentLength(aliMetadata.getContentLength());
        }
        if(aliMetadata.getContentType() != null){
            metadata.setContentType(aliMetadata.getContentType());
        }
        if(aliMetadata.getLastModified() != null){
            metadata.setLastModified(aliMetadata.getLastModified());
        }
        if(aliMetadata.getETag() != null){
            metadata.setETag(aliMetadata.getETag());
        }
        return metadata;
    }

    /**
     * Returns null for null input. Otherwise it builds SDK metadata with just three fields,
     * skipping nulls and a content length of zero or less.
     */
    private com.alibaba.sdk.android.oss.model.ObjectMetadata convertObjectMetadata(ObjectMetadata voss){
        if(voss == null){
            return null;
        }
        com.alibaba.sdk.android.oss.model.ObjectMetadata aliMetadata = new com.alibaba.sdk.android.oss.model.ObjectMetadata();
        if(voss.getCacheControl() != null){
            aliMetadata.setCacheControl(voss.getCacheControl());
        }

        if(voss.getContentLength() > 0){
            aliMetadata.setContentLength(voss.getContentLength());
        }
        if(voss.getContentType() != null){
            aliMetadata.setContentType(voss.getContentType());
        }
        return aliMetadata;
    }


    @Override
    public void shutdown() {
    }

    public void setObjectAcl(String bucketName, String key, com.lanvozo.upload.voss.model.CannedAccessControlList cannedAcl) {
    }

    /**
     * Maps Private, PublicRead and PublicReadWrite one to one and returns null for any other
     * value; a null argument throws NullPointerException because equals is called on it.
     */
    private CannedAccessControlList getAliCannedAccessControlList(com.lanvozo.upload.voss.model.CannedAccessControlList cannedAcl){
        return cannedAcl.equals(com.lanvozo.upload.voss.model.CannedAccessControlList.Private)?
                CannedAccessControlList.Private
                :cannedAcl.equals(com.lanvozo.upload.voss.model.CannedAccessControlList.PublicRead)?
                CannedAccessControlList.PublicRead
                :cannedAcl.equals(com.lanvozo.upload.voss.model.CannedAccessControlList.PublicReadWrite)?
                CannedAccessControlList.PublicReadWrite
                :null;
    }

    @Override
    public InitiateMultipartUploadResult initiateMultipartUpload(com.lanvozo.upload.voss.model.InitiateMultipartUploadRequest initiateMultipartUploadRequest){
        return null;
    }
    /**
     * Returns null for a null request. Otherwise it builds the SDK request from bucket, key and
     * converted metadata.
     */
    private InitiateMultipartUploadRequest convertInitiateMultipartUploadRequest(com.lanvozo.upload.voss.model.InitiateMultipartUploadRequest request){
        if(request == null){
            return null;
        }
        InitiateMultipartUploadRequest aliRequest = new InitiateMultipartUploadRequest(request.getBucketName(),request.getKey(),convertObjectMetadata(request.getObjectMetadata()));
        // the progress listener is not passed on to the Ali request
        if(request.getProgressListener() != null){
        }
        return aliRequest;
    }



    /**
     * Keeps the upload id along with bucket and key, since later part uploads and the completion
     * step refer to that id; CRCs and request id are copied too.
     */
    private InitiateMultipartUploadResult convertInitiateMultipartUploadResult(com.alibaba.sdk.android.oss.model.InitiateMultipartUploadResult aliResult ){
        if(aliResult == null){
            return null;
        }
        InitiateMultipartUploadResult multipartUploadResult = new InitiateMultipartUploadResult(aliResult.getBucketName(),aliResult.getObjectKey(),aliResult.getUploadId());
        multipartUploadResult.setClientCRC(aliResult.getClientCRC());
        multipartUploadResult.setServerCRC(aliResult.getServerCRC());
        multipartUploadResult.setRequestId(aliResult.getRequestId());
        return multipartUploadResult;
    }

    @Override
    public UploadPartResult uploadPart(com.lanvozo.upload.voss.model.UploadPartRequest uploadPartRequest){
        return null;
    }

    /**
     * Returns null for null input. The SDK request is built from bucket, key, upload id and part
     * number, and the MD5 digest is copied as given.
     */
    private com.alibaba.sdk.android.oss.model.UploadPartRequest convertUploadPartRequest(com.lanvozo.upload.voss.model.UploadPartRequest uploadPartRequest){
        if( uploadPartRequest == null ){
            return null;
        }
        com.alibaba.sdk.android.oss.model.UploadPartRequest aliRequest = new com.alibaba.sdk.android.oss.model.UploadPartRequest(uploadPartRequest.getBucketName(),uploadPartRequest.getKey(),uploadPartRequest.getUploadId(),uploadPartRequest.getPartNumber());
        aliRequest.setMd5Digest(uploadPartRequest.getMd5Digest());
        if(uploadPartRequest.getProgressListener() != null){
            aliRequest.setProgressCallback(new AliProgressListener(uploadPartRequest.getProgressListener()));
        }

        return aliRequest;
    }

    private UploadPartResult convertUploadPartResult(com.alibaba.sdk.android.oss.model.UploadPartResult aliResult){
        return null;
    }


    @Override
    public CompleteMultipartUploadResult completeMultipartUpload(com.lanvozo.upload.voss.model.CompleteMultipartUploadRequest completeMultipartUploadRequest){
        return null;
    }

    /**
     * Returns null for null input; the part ETags pass through convertPartETagList before the SDK
     * request is built.
     */
    private com.alibaba.sdk.android.oss.model.CompleteMultipartUploadRequest convertCompleteMultipartUploadRequest(com.lanvozo.upload.voss.model.CompleteMultipartUploadRequest completeRequest){
        if(completeRequest == null){
            return null;
        }
        com.alibaba.sdk.android.oss.model.CompleteMultipartUploadRequest aliRequest = new com.alibaba.sdk.android.oss.model.CompleteMultipartUploadRequest(completeRequest.getBucketName(),completeRequest.getKey(),completeRequest.getUploadId(),convertPartETagList(completeRequest.getPartETags()));
        completeRequest.getProgressListener();
        return aliRequest;
    }

    private com.alibaba.sdk.android.oss.model.PartETag convertPartETag(PartETag partEtag){
        if(partEtag == null){
            return null;
        }
        return null;
    }

    /**
     * A null list gives null. Otherwise the output has one entry per input, in the same order.
     */
    private List<com.alibaba.sdk.android.oss.model.PartETag> convertPartETagList(List<PartETag> eTagList){
        if(eTagList == null){
            return null;
        }
        List<com.alibaba.sdk.android.oss.model.PartETag> partETagList = new ArrayList<>();
        for(PartETag tag: eTagList){
            partETagList.add(convertPartETag(tag));
        }
        return partETagList;
    }

    /**
     * The location and ETag go into the constructor, and the CRCs and request id are copied
     * afterwards.
     */
    private CompleteMultipartUploadResult convertCompleteMultipartUploadResult(com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult aliResult){
        if(aliResult == null){
            return null;
        }
        CompleteMultipartUploadResult completeResult = new CompleteMultipartUploadResult(aliResult.getBucketName(),aliResult.getObjectKey(),aliResult.getLocation(),aliResult.getETag(),null);
        completeResult.setClientCRC(aliResult.getClientCRC());
        completeResult.setServerCRC(aliResult.getServerCRC());
        completeResult.setRequestId(aliResult.getRequestId());
        return completeResult;
    }

    public String generateUrl(String bucketName, String key, Date expiration) throws VOSSException {
       return null;
    }

    public String generateUrl(String bucketName, String key, Date expiration, ResponseHeaderOverrides responseHeaderOverrides) {
       return null;
    }


    @Override
    public InputStream getObjectStream(String bucketName, String key){
        return null;
    }

    @Override
    public void getObject(String bucketName, String key, File destinationFile) {
    }

    /**
     * Downloads the object into destinationFile, replacing any existing content because
     * FileOutputStream truncates the file. A failure partway through leaves the bytes written so
     * far in the file.
     */
    @Override
    public void getObject(com.lanvozo.upload.voss.model.GetObjectRequest getObjectRequest, File destinationFile) {
        InputStream in = null;
        OutputStream out = null;
        try {
            com.alibaba.sdk.android.oss.model.GetObjectRequest aliRequest = new com.alibaba.sdk.android.oss.model.GetObjectRequest(getObjectRequest.getBucketName(),getObjectRequest.getKey());
        if(getObjectRequest.getProgressListener() != null){
            aliRequest.setProgressListener(new AliProgressListener(getObjectRequest.getProgressListener()));
        }
        GetObjectResult aliResult = ossClient.getObject(aliRequest);

        in =  aliResult.getObjectContent();
        out = new BufferedOutputStream(new FileOutputStream(destinationFile));

        // Copies in chunks of DEFAULT_BUFFER_SIZE bytes.
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];

        int n = 0;
        // readNBytes returns 0 at end of stream
        while ((n = readNBytes(in, buffer,0,buffer.length)) > 0) {
            out.write(buffer, 0, n);
        }
        }catch (Exception e){
            // Any failure, including failing to open the destination file, is rethrown with the
            // message "IOException " and the original as cause.
            throw new RuntimeException("IOException ",e);
        }finally {
            // Closing the BufferedOutputStream flushes its last buffered bytes, so the file is
            // complete only after this; the input stream is closed next.
            safeClose(out);
            if(in != null){
                try {
                    in.close();
                } catch (IOException e) {
                    // ignored
                }
            }
        }

    }

    /**
     * Size of the copy buffer used by getObject.
     */
    private static final int DEFAULT_BUFFER_SIZE = 8192;

    /**
     * Calls read until len bytes are stored at off or read returns -1, and returns the total. The
     * result is smaller than len only at end of stream; len 0 returns 0 without reading.
     */
    public static int readNBytes(InputStream is, byte[] b, int off, int len) throws IOException {
       int n = 0;
        while (n < len) {
            int count = is.read(b, off + n, len - n);
            if (count < 0)
               break;
            n += count;
        }
        return n;
    }

    /**
     * Accepts null and swallows any IOException from close, so it can run in a finally block
     * without hiding the original exception.
     */
    public static void safeClose(OutputStream outputStream){
        if(outputStream != null){
            try {
                outputStream.close();
            } catch (IOException e) {
                // ignored
            }
        }
    }

    /**
     * Returns the SDK's live content stream without copying, so the caller must close it; SDK
     * exceptions propagate as checked exceptions.
     */
    public InputStream getObjectStream(com.lanvozo.upload.voss.model.GetObjectRequest getObjectRequest) throws ServiceException, ClientException {
        com.alibaba.sdk.android.oss.model.GetObjectRequest aliRequest = new com.alibaba.sdk.android.oss.model.GetObjectRequest(getObjectRequest.getBucketName(),getObjectRequest.getKey());
        if(getObjectRequest.getProgressListener() != null){
            aliRequest.setProgressListener(new AliProgressListener(getObjectRequest.getProgressListener()));
        }
        return ossClient.getObject(aliRequest).getObjectContent();
    }


    public void deleteObject(String bucketName, String key) throws VOSSException{
    }

}
