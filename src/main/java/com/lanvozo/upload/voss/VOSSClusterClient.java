/*
 * Process-wide client that sends each upload or download to the storage instance that owns the
 * key, using routing from a VOSSProvider and reusing one VOSS client per instance id. Every public
 * data operation first calls refreshSTS on the provider. Single uploads ask preUpload for an
 * object shard, upload through the cached VOSS for that shard's instance, and then report length,
 * elapsed milliseconds and ETag through uploadSuccess. Multipart initiation also uses preUpload
 * but reports nothing, while reads and later multipart steps look up the bucket shard by key with
 * getBucketShard. Cached clients are built either from the shard's stored keys or from
 * provider-supplied credentials, depending on useSTS.
 */
package com.lanvozo.upload.voss;

import com.lanvozo.upload.voss.auth.VOSSCredentialsProvider;
import com.lanvozo.upload.voss.model.CompleteMultipartUploadRequest;
import com.lanvozo.upload.voss.model.CompleteMultipartUploadResult;
import com.lanvozo.upload.voss.model.GetObjectRequest;
import com.lanvozo.upload.voss.model.InitiateMultipartUploadRequest;
import com.lanvozo.upload.voss.model.InitiateMultipartUploadResult;
import com.lanvozo.upload.voss.model.ProgressListener;
import com.lanvozo.upload.voss.model.PutObjectRequest;
import com.lanvozo.upload.voss.model.PutObjectResult;
import com.lanvozo.upload.voss.model.UploadPartRequest;
import com.lanvozo.upload.voss.model.UploadPartResult;
import com.lanvozo.upload.voss.model.VOSSCompleteMultipartUploadRequest;
import com.lanvozo.upload.voss.model.VOSSGenericRequest;
import com.lanvozo.upload.voss.model.VOSSGetBucketShardRequest;
import com.lanvozo.upload.voss.model.VOSSInitiateMultipartUploadRequest;
import com.lanvozo.upload.voss.model.VOSSPreUploadRequest;
import com.lanvozo.upload.voss.model.VOSSPutObjectRequest;
import com.lanvozo.upload.voss.model.VOSSUploadPartRequest;
import com.lanvozo.upload.voss.model.VOSSUploadSuccessRequest;

import java.io.File;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * get构建读取，put构建上传
 * vossClient是全局变量，切记。在每次上传和读取前都会刷新动态令牌(sts)，并查询bucket分片
 */
public class VOSSClusterClient implements VOSSClient {
    /**
     * Shared instance created by the first buildVOSSClient call and returned by every later one.
     */
    protected static VOSSClusterClient instanceClient;

    /**
     * Fixed at first build. When true, new VOSS clients get credentials from the provider for each
     * instance and bucket instead of the shard's stored keys.
     */
    private boolean useSTS = false;

    /**
     * Built clients keyed by shard instance id. Entries are only added here, never replaced or
     * removed, so the first shard seen for an id decides that client's endpoint and credentials.
     */
    private Map<Integer, VOSS> instanceMap = new ConcurrentHashMap<>();

    /**
     * Passed to VOSSBuilder for each new client. It may be null, and changing it affects only
     * clients built afterwards.
     */
    private VOSSClientConfiguration cfg;

    private VOSSProvider vossProvider;

    /**
     * Serializes creation in getVOSS so that two threads missing the same instance id do not both
     * build a client.
     */
    private Lock lock = new ReentrantLock();


    public static VOSSClient buildVOSSClient(VOSSProvider vossProvider) {
        return buildVOSSClient(vossProvider, false);
    }

    public static VOSSClient buildVOSSClient(VOSSProvider vossProvider, boolean useSTS) {
        return buildVOSSClient(vossProvider, useSTS, null);
    }

    /**
     * Synchronized so that only one instance is created. The first call fixes the provider and
     * useSTS, and later calls ignore both arguments but overwrite cfg.
     */
    public static synchronized VOSSClient buildVOSSClient(VOSSProvider vossProvider, boolean useSTS, VOSSClientConfiguration cfg) {
        if(instanceClient == null) {
            instanceClient = new VOSSClusterClient(vossProvider);
            instanceClient.useSTS = useSTS;
        }

        instanceClient.cfg = cfg;
        return instanceClient;
    }

    protected VOSSClusterClient(VOSSProvider vossProvider) {
        this.vossProvider = vossProvider;
    }

    /**
     * 上传文件
     *
     * @param key    上传到OSS的key。key为上传到oss的唯一标识
     */
    @Override
    public PutObjectResult putObject(String key, InputStream in, int purpose) throws VOSSException {
        vossProvider.refreshSTS();
        return putObjectInner(key, in, null, purpose);
    }

    /**
     * Routes through preUpload without a tag, uploads the stream, and reports the content length
     * taken from the result, since the stream's size is not known beforehand.
     */
    private PutObjectResult putObjectInner(String key, InputStream in,  Long ttl, int purpose){
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        VOSSObjectShard uploadRouter = preUpload(key, null, ttl, trace, purpose);
        VOSS vossClient = getVOSS(uploadRouter, "putObject");
        String bucketName = uploadRouter.getBucketName();

        long startTime = System.currentTimeMillis();
        PutObjectResult result = vossClient.putObject(new PutObjectRequest(bucketName, key, in));
        // Wall-clock milliseconds spent in the storage call alone, not counting routing or the
        // success report.
        long ttime = System.currentTimeMillis() - startTime;

        uploadSuccess(key, result.getContentLength(), ttime, trace, result.getETag());
        return result;
    }

    /**
     * 上传文件
     *
     * @param key    上传到OSS的key。key为上传到oss的唯一标识
     */
    @Override
    public PutObjectResult putObject(String key, File data, int purpose) throws VOSSException {
        vossProvider.refreshSTS();
        return putObjectInner(key, data, null, purpose);
    }

    /**
     * Same flow as the stream variant, but the reported length comes from File.length. For
     * example, a 2048-byte file reports 2048 whatever the result says.
     */
    private PutObjectResult putObjectInner(String key, File file, Long ttl, int purpose){
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        VOSSObjectShard uploadRouter = preUpload(key, null, ttl, trace, purpose);
        VOSS vossClient = getVOSS(uploadRouter, "putObject");
        String bucketName = uploadRouter.getBucketName();

        long startTime = System.currentTimeMillis();
        PutObjectResult result = vossClient.putObject(bucketName, key, file);
        long ttime = System.currentTimeMillis() - startTime;

        uploadSuccess(key, file.length(), ttime, trace, result.getETag());
        return result;
    }

    /**
     * 上传文件
     *
     * @param request
     */
    @Override
    public PutObjectResult putObject(VOSSPutObjectRequest request) throws VOSSException {
        vossProvider.refreshSTS();
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        String vosskey = request.getKey();
        // At least one source is required. When both are set, the file wins because it is checked
        // first below.
        if(request.getFile() == null && request.getInputStream() == null) {
            throw new IllegalArgumentException("file or inputStream must be set");
        }

        // This is the only upload path that forwards a tag to preUpload.
        VOSSObjectShard uploadRouter = preUpload(vosskey, request.getTag(), null, trace, request.getPurpose());
        VOSS vossClient = getVOSS(uploadRouter, "putObject");

        PutObjectRequest putObjectRequest = null;
        if(request.getFile() != null) {
            putObjectRequest = new PutObjectRequest(uploadRouter.getBucketName(), vosskey, request.getFile());
        } else if(request.getInputStream() != null) {
            putObjectRequest = new PutObjectRequest(uploadRouter.getBucketName(), vosskey, request.getInputStream());
        }
        // Copies the caller's ACL, metadata and progress listener onto the routed low-level
        // request.
        putObjectRequest.setCannedAcl(request.getCannedAcl());
        putObjectRequest.setMetadata(request.getMetadata());
        putObjectRequest.setProgressListener(request.getProgressListener());

        long startTime = System.currentTimeMillis();
        PutObjectResult result = vossClient.putObject(putObjectRequest);
        long ttime = System.currentTimeMillis() - startTime;

        uploadSuccess(vosskey, result.getContentLength(), ttime, trace, result.getETag());
        return result;
    }

    @Override
    public InitiateMultipartUploadResult initiateMultipartUpload(VOSSInitiateMultipartUploadRequest request) throws VOSSException{
        vossProvider.refreshSTS();
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        String vosskey = request.getKey();

        // Routed like an upload so that the provider picks the bucket, but no uploadSuccess
        // follows. The returned upload id must be passed to uploadPart and
        // completeMultipartUpload.
        VOSSObjectShard uploadRouter = preUpload(vosskey, null, null, trace, request.getPurpose());
        VOSS vossClient = getVOSS(uploadRouter, "initiateMultipartUpload");

        InitiateMultipartUploadRequest initiateRequest = new InitiateMultipartUploadRequest(uploadRouter.getBucketName(), request.getKey(), request.getMetadata());
        initiateRequest.setProgressListener(request.getProgressListener());
        return vossClient.initiateMultipartUpload(initiateRequest);
    }

    @Override
    public UploadPartResult uploadPart(VOSSUploadPartRequest request) throws VOSSException{
        vossProvider.refreshSTS();
        // Parts are routed by key lookup rather than preUpload, so the provider must resolve the
        // key to the bucket chosen at initiation.
        VOSSBucketShard bucketShard = vossProvider.getBucketShard(getBucketShardRequest(request.getKey()));

        UploadPartRequest uploadRequest= new UploadPartRequest(bucketShard.getBucketName(), request.getKey(), request.getUploadId(), request.getPartNumber(), request.getInputStream(), request.getPartSize());
        uploadRequest.setUseChunkEncoding(request.isUseChunkEncoding());
        uploadRequest.setMd5Digest(request.getMd5Digest());
        uploadRequest.setProgressListener(request.getProgressListener());

        VOSS vossClient = getVOSS(bucketShard, "uploadPart");
        return vossClient.uploadPart(uploadRequest);
    }

    @Override
    public CompleteMultipartUploadResult completeMultipartUpload(VOSSCompleteMultipartUploadRequest request) throws VOSSException{
        vossProvider.refreshSTS();
        // Completion is also routed by key lookup, and sends the upload id together with the
        // collected part ETags.
        VOSSBucketShard bucketShard = vossProvider.getBucketShard(getBucketShardRequest(request.getKey()));

        CompleteMultipartUploadRequest completeRequest = new CompleteMultipartUploadRequest(bucketShard.getBucketName(), request.getKey(), request.getUploadId(), request.getPartETags());
        completeRequest.setProgressListener(request.getProgressListener());
        completeRequest.setObjectACL(request.getCannedACL());
        completeRequest.setProcess(request.getProcess());

        VOSS vossClient = getVOSS(bucketShard, "uploadPart");
        return vossClient.completeMultipartUpload(completeRequest);
    }


    @Override
    public InputStream getObjectStream(String key){
        vossProvider.refreshSTS();
        VOSSBucketShard bucketShard = vossProvider.getBucketShard(getBucketShardRequest(key));
        VOSS vossClient = getVOSS(bucketShard, "getObjectStream");

        return vossClient.getObjectStream(bucketShard.getBucketName(), key);
    }

    @Override
    public void getObject(String key, File file){
        // A null key fails with a NoSuchKey VOSSException before credentials are refreshed or any
        // routing happens.
        if(key == null){
            throw new VOSSException("NoSuchKey : null", "NoSuchKey");
        }
        vossProvider.refreshSTS();
        VOSSBucketShard bucketShard = vossProvider.getBucketShard(getBucketShardRequest(key));
        VOSS vossClient = getVOSS(bucketShard, "getObject");
        vossClient.getObject(bucketShard.getBucketName(), key, file);
    }

    @Override
    public void getObject(String key, ProgressListener progressListener, File file){
        vossProvider.refreshSTS();
        // Wraps key, bucket and listener in a GetObjectRequest so that progress is reported during
        // the download.
        GetObjectRequest request = new GetObjectRequest();
        VOSSBucketShard bucketShard = vossProvider.getBucketShard(getBucketShardRequest(key));
        VOSS vossClient = getVOSS(bucketShard, "getObject");

        request.setBucketName(bucketShard.getBucketName());
        request.setKey(key);
        request.setProgressListener(progressListener);
        vossClient.getObject(request, file);
    }

    private void keyValidator(String vosskey){
        if(vosskey == null){
            throw new VOSSException("NoSuchKey : null", "NoSuchKey");
        }
    }

    private VOSSGetBucketShardRequest getBucketShardRequest(String vosskey){
        VOSSGetBucketShardRequest request = new VOSSGetBucketShardRequest();
        request.setKey(vosskey);
        return request;
    }

    /**
     * 判断对象是否存在
     *
     * @param vosskey 对象的唯一标识
     * @return true 存在; false 不存在
     */
    public boolean doesObjectExist(String vosskey) throws VOSSException {
        // Existence is answered by the provider itself, so no shard lookup or storage client is
        // needed.
        keyValidator(vosskey);
        vossProvider.refreshSTS();

        return vossProvider.doesObjectExist(vosskey);
    }

    private String replaceUrl(VOSSBucketShard bucketShard, String url){

        if(bucketShard.getWanendpoint() != null && bucketShard.getWanendpoint().trim().length() > 0) {
            String endpoint = bucketShard.getEndpoint();
            String wanendpoint = bucketShard.getWanendpoint();

            int pos = endpoint.indexOf("//");
            if(pos > 0) {
                endpoint = endpoint.substring(pos + 2);
            }

            pos = wanendpoint.indexOf("//");
            if(pos > 0) {
                wanendpoint = wanendpoint.substring(pos + 2);
            }
            url = url.replaceFirst(endpoint, wanendpoint);
        }

        return url;
    }

    private void setVOSSGenericRequest(VOSSGenericRequest vossGenericRequest, StackTraceElement[] trace) {

    }

    /**
     * 上传成功，通知vossProvider
     */
    private void uploadSuccess(String vosskey, long fileleng, long ttime, StackTraceElement[] trace, String etag){
        keyValidator(vosskey);

        // Report for a finished upload: key, byte length, elapsed milliseconds and ETag, passed on
        // to the provider.
        VOSSUploadSuccessRequest uploadSuccuess = new VOSSUploadSuccessRequest();
        uploadSuccuess.setFileLength(fileleng);
        uploadSuccuess.setVossKey(vosskey);
        uploadSuccuess.setUploadTaketime(ttime);
        uploadSuccuess.setEtag(etag);
        setVOSSGenericRequest(uploadSuccuess, trace);

        vossProvider.uploadSuccess(uploadSuccuess);
    }

    /**
     * Asks the provider where a new object should go; ttl becomes the expire time and may be null.
     * A null answer becomes a NoSuchKey VOSSException, so callers always receive a shard they can
     * route to.
     */
    private VOSSObjectShard preUpload(String vosskey, String tag, Long ttl, StackTraceElement[] trace, int purpose) throws VOSSException {
        VOSSPreUploadRequest preUpload = new VOSSPreUploadRequest();
        preUpload.setKey(vosskey);
        preUpload.setTag(tag);
        preUpload.setExpireTime(ttl);
        preUpload.setPurpose(purpose);

        setVOSSGenericRequest(preUpload, trace);

        VOSSObjectShard vossRouter = vossProvider.preUpload(preUpload);
        if(vossRouter == null) {
            throw new VOSSException("NoSuchKey " + vosskey, "NoSuchKey");
        }

        return vossRouter;
    }


    /**
     * 根据bucket分片的实例id，获取(或创建并缓存)底层具体OSS的客户端
     *
     * @param vossBucketShard
     */
    @Override
    public VOSS getVOSS(VOSSBucketShard vossBucketShard, String callerLabel){
        // Double-checked lookup: the lock-free get serves the usual cached case, and the second
        // get under the lock stops a thread that waited from building a duplicate. Because
        // ConcurrentHashMap rejects null values, a shard type that VOSSBuilder maps to null makes
        // put throw.
        VOSS vossClient = instanceMap.get(vossBucketShard.getInstanceId());
        if(vossClient == null) {
            lock.lock();
            try {
                vossClient = instanceMap.get(vossBucketShard.getInstanceId());
                if(vossClient == null) {
                    vossClient = buildVOSS(vossBucketShard, callerLabel);
                    instanceMap.put(vossBucketShard.getInstanceId(), vossClient);
                }
            }
            finally {
                lock.unlock();
            }
        }

        return vossClient;
    }


    private VOSS buildVOSS(VOSSBucketShard vossBucketShard, String callerLabel) {
        VOSS vossClient = null;

        // Without STS the shard's stored keys and plain endpoint are used. With STS the provider
        // supplies credentials for this instance and bucket, and the builder uses the shard's
        // wanendpoint when that is set.
        if(useSTS == false) {
            vossClient = VOSSBuilder.build(vossBucketShard, cfg);
        }
        else {
            VOSSCredentialsProvider credentialsProvider = vossProvider.getVOSSCredentialsProvider(vossBucketShard.getInstanceId(), vossBucketShard.getBucketName());
            vossClient = VOSSBuilder.build(vossBucketShard, credentialsProvider, cfg);
        }

        return vossClient;
    }



}
