/*
 * Logs each call in order: the request line, headers and body, then it proceeds while timing the
 * call, then the response line, headers and body. Each level adds to the one below it. Bodies are
 * logged only for types isText accepts.
 */
package com.lanvozo.moudle_base.http;

import com.lanvozo.moudle_base.utils.LogS;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Network logging through LogS. NONE logs nothing, BASIC the request and status lines, HEADERS
 * adds the headers and BODY adds the (text) bodies as well.
 */
public class MyHttpLoggingInterceptor implements Interceptor {

    private static final String TAG = "HttpLog";
    private static final Charset UTF8 = Charset.forName("UTF-8");

    public enum Level {
        NONE,
        BASIC,
        HEADERS,
        BODY
    }

    private volatile Level level = Level.NONE;

    /**
     * Returns this so that creation and level setting can be chained. Null is rejected; Level.NONE
     * is the way to switch logging off.
     */
    public MyHttpLoggingInterceptor setLevel(Level level) {
        if (level == null) {
            throw new NullPointerException("level == null. Use Level.NONE instead.");
        }
        this.level = level;
        return this;
    }

    public Level getLevel() {
        return level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The level is read once into a local variable, so a setLevel call during a request cannot
        // mix two levels in one call's output.
        Level level = this.level;
        Request request = chain.request();
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        boolean logHeaders = level == Level.HEADERS || level == Level.BODY;
        boolean logBody = level == Level.BODY;

        RequestBody requestBody = request.body();
        LogS.d(TAG, "--> " + request.method() + ' ' + request.url()
                + (requestBody != null ? " (" + requestBody.contentLength() + "-byte body)" : ""));
        if (logHeaders) {
            logHeaders(request.headers());
        }
        if (logBody && requestBody != null && isText(requestBody.contentType())) {
            Buffer buffer = new Buffer();
            // The request body is written into a separate buffer for logging, and the request is
            // then sent unchanged.
            requestBody.writeTo(buffer);
            LogS.d(TAG, buffer.readString(charsetOf(requestBody.contentType())));
        }
        LogS.d(TAG, "--> END " + request.method());

        long startNs = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            LogS.d(TAG, "<-- HTTP FAILED: " + e);
            throw e;
        }
        // The time covers everything after this interceptor, including later interceptors and the
        // network round trip.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        LogS.d(TAG, "<-- " + response.code() + ' ' + response.message() + ' '
                + response.request().url() + " (" + tookMs + "ms)");
        if (logHeaders) {
            logHeaders(response.headers());
        }
        ResponseBody responseBody = response.body();
        if (logBody && responseBody != null && isText(responseBody.contentType())) {
            BufferedSource source = responseBody.source();
            // Long.MAX_VALUE makes the source buffer the whole response body in memory. Cloning
            // that buffer leaves the original unread for the response's consumer.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.getBuffer().clone();
            LogS.d(TAG, buffer.readString(charsetOf(responseBody.contentType())));
        }
        LogS.d(TAG, "<-- END HTTP");
        return response;
    }

    private static void logHeaders(Headers headers) {
        for (int i = 0, count = headers.size(); i < count; i++) {
            LogS.d(TAG, headers.name(i) + ": " + headers.value(i));
        }
    }

    /**
     * A null type counts as text. For example, "application/json; charset=utf-8" has subtype
     * "json" and passes, while "image/jpeg" fails on both its type and its subtype.
     */
    private static boolean isText(MediaType type) {
        if (type == null) {
            return true;
        }
        // The subtype is lower-cased so that "JSON" and "Xml" also match.
        String sub = type.subtype() == null ? "" : type.subtype().toLowerCase();
        return "text".equals(type.type()) || sub.contains("json") || sub.contains("xml")
                || sub.contains("x-www-form-urlencoded");
    }

    private static Charset charsetOf(MediaType type) {
        if (type == null) {
            return UTF8;
        }
        Charset charset = type.charset(UTF8);
        return charset != null ? charset : UTF8;
    }
}
