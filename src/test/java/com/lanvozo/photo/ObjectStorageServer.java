package com.lanvozo.photo;

import org.gaul.s3proxy.AuthenticationType;
import org.gaul.s3proxy.S3Proxy;
import org.jclouds.ContextBuilder;
import org.jclouds.blobstore.BlobStore;
import org.jclouds.blobstore.BlobStoreContext;
import org.jclouds.blobstore.TransientApiMetadata;

import java.net.URI;

/**
 * The object storage the uploads go to: an S3-compatible server (S3Proxy over jclouds' in-memory
 * "transient" blob store) on 127.0.0.1 at a free port, with one bucket and one key pair, which
 * the backend hands to the app (preUpload, security token). Requests must be signed with that key
 * pair, and a single object may be at most MAX_OBJECT_BYTES (the store keeps everything in memory).
 */
public final class ObjectStorageServer {
    public static final String BUCKET = "photos";
    public static final String ACCESS_KEY_ID = "photo-app-uploader";
    public static final String SECRET_KEY = "photo-app-uploader-secret";
    public static final long MAX_OBJECT_BYTES = 16L * 1024 * 1024;

    private final S3Proxy proxy;
    private final BlobStore store;

    private ObjectStorageServer(S3Proxy proxy, BlobStore store) {
        this.proxy = proxy;
        this.store = store;
    }

    public static ObjectStorageServer start() {
        try {
            // By its API metadata, not by name: a lookup by name loads every provider that the
            // class path lists, and the cloud providers' own libraries are left out.
            BlobStoreContext context = ContextBuilder.newBuilder(new TransientApiMetadata())
                    .credentials(ACCESS_KEY_ID, SECRET_KEY)
                    .build(BlobStoreContext.class);
            BlobStore store = context.getBlobStore();
            store.createContainerInLocation(null, BUCKET);
            S3Proxy proxy = S3Proxy.builder()
                    .blobStore(store)
                    .endpoint(URI.create("http://127.0.0.1:0"))
                    .awsAuthentication(AuthenticationType.AWS_V2_OR_V4, ACCESS_KEY_ID, SECRET_KEY)
                    .maxSinglePartObjectSize(MAX_OBJECT_BYTES)
                    // the session token header of the temporary credentials has no meaning here
                    .ignoreUnknownHeaders(true)
                    .build();
            proxy.start();
            long end = System.currentTimeMillis() + 10000;
            while (!"STARTED".equals(proxy.getState())) {
                if (System.currentTimeMillis() > end) {
                    throw new IllegalStateException("object storage did not start: " + proxy.getState());
                }
                Thread.sleep(10);
            }
            return new ObjectStorageServer(proxy, store);
        } catch (Exception e) {
            throw new IllegalStateException("cannot start the object storage", e);
        }
    }

    public String endpoint() {
        return "http://127.0.0.1:" + proxy.getPort();
    }

    /** Size in bytes of the stored object, or -1 when there is none. */
    public long size(String key) {
        org.jclouds.blobstore.domain.BlobMetadata meta = store.blobMetadata(BUCKET, key);
        return meta == null ? -1 : meta.getContentMetadata().getContentLength();
    }

    /** Empties the bucket (between tests). */
    public void clear() {
        store.clearContainer(BUCKET);
    }
}
