// Stand-in for RequestCall (com.zhy:okhttputils, not served here): a built request with optional
// per-call timeouts; execute(callback) enqueues it on OkHttp and posts the results to the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Each execute builds a new OkHttp call from the stored builder and body. When a timeout is set,
 * the call uses a copy of the shared client. Every callback is sent through the main-thread
 * Handler.
 */
public class RequestCall {

    private final Request.Builder requestBuilder;
    private final RequestBody body;
    private final int id;
    private long connTimeOut;
    private long readTimeOut;
    private long writeTimeOut;
    private Call call;

    public RequestCall(Request.Builder requestBuilder, RequestBody body, int id) {
        this.requestBuilder = requestBuilder;
        this.body = body;
        this.id = id;
    }

    public RequestCall connTimeOut(long millis) {
        this.connTimeOut = millis;
        return this;
    }

    public RequestCall readTimeOut(long millis) {
        this.readTimeOut = millis;
        return this;
    }

    public RequestCall writeTimeOut(long millis) {
        this.writeTimeOut = millis;
        return this;
    }

    public Call getCall() {
        return call;
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }

    /** Runs the request synchronously on the calling thread. */
    public Response execute() throws IOException {
        call = newCall(null);
        return call.execute();
    }

    public <T> void execute(final Callback<T> callback) {
        final Handler main = OkHttpUtils.getInstance().getMainHandler();
        call = newCall(callback);
        if (callback != null) {
            final Request request = call.request();
            // onBefore is posted to the main Handler here, so when execute is called on the main
            // thread it runs only after execute returns. okhttputils instead calls onBefore
            // directly on the calling thread before enqueueing.
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onBefore(request, id);
                }
            });
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(final Call c, final IOException e) {
                deliverError(main, callback, c, e);
            }

            @Override
            public void onResponse(final Call c, Response response) {
                try {
                    if (c.isCanceled()) {
                        deliverError(main, callback, c, new IOException("Canceled!"));
                        return;
                    }
                    if (callback == null) {
                        return;
                    }
                    if (!callback.validateReponse(response, id)) {
                        deliverError(main, callback, c, new IOException("request failed, response code is: " + response.code()));
                        return;
                    }
                    final T result = callback.parseNetworkResponse(response, id);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result, id);
                            callback.onAfter(id);
                        }
                    });
                } catch (Exception e) {
                    deliverError(main, callback, c, e);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private <T> void deliverError(Handler main, final Callback<T> callback, final Call c, final Exception e) {
        if (callback == null) {
            return;
        }
        final int callId = id;
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(c, e, callId);
                callback.onAfter(callId);
            }
        });
    }

    private Call newCall(final Callback<?> callback) {
        OkHttpClient base = OkHttpUtils.getInstance().getOkHttpClient();
        OkHttpClient client = base;
        if (connTimeOut > 0 || readTimeOut > 0 || writeTimeOut > 0) {
            OkHttpClient.Builder b = base.newBuilder();
            if (connTimeOut > 0) {
                b.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            }
            if (readTimeOut > 0) {
                b.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            }
            if (writeTimeOut > 0) {
                b.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            }
            client = b.build();
        }
        Request.Builder rb = requestBuilder;
        if (body != null) {
            rb = rb.post(callback == null ? body : new ProgressBody(body, callback, id));
        }
        return client.newCall(rb.build());
    }

    /** Request body that reports written bytes to the callback's inProgress on the main thread. */
    private static class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final Callback<?> callback;
        private final int id;

        ProgressBody(RequestBody delegate, Callback<?> callback, int id) {
            this.delegate = delegate;
            this.callback = callback;
            this.id = id;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            final Handler main = OkHttpUtils.getInstance().getMainHandler();
            Sink counting = new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final float progress = total > 0 ? written * 1.0f / total : 0f;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.inProgress(progress, total, id);
                        }
                    });
                }
            };
            BufferedSink buffered = Okio.buffer(counting);
            delegate.writeTo(buffered);
            buffered.flush();
        }
    }
}
