/*
 * Each request gets a token from the stored account, or from the application when none is stored.
 * The token is added as a header only when it is non-empty and the request has no "token" header
 * yet. When the static flag is on, the request and response bodies are logged around
 * chain.proceed.
 */
package com.lanvozo.moudle_base.http;

import android.text.TextUtils;

import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.utils.AccountManager;
import com.lanvozo.moudle_base.utils.LogS;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

/**
 * Puts the login token into the "token" header of every request (CommonRequestInterceptor only
 * handles form bodies; this covers JSON and multipart ones too). With setShowDetailLog(true) the
 * request and response bodies are also written to the log.
 */
public class HttpInterceptor implements Interceptor {

    private static final String TAG = "HttpInterceptor";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final long MAX_LOG_BYTES = 64 * 1024;

    /**
     * Volatile, so a toggle made on one thread is seen by the OkHttp threads running intercept.
     */
    private static volatile boolean showDetailLog = false;

    public static void setShowDetailLog(boolean show) {
        showDetailLog = show;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = currentToken();
        // A "token" header set explicitly by the caller is kept as it is.
        if (!TextUtils.isEmpty(token) && request.header("token") == null) {
            request = request.newBuilder().header("token", token).build();
        }
        if (showDetailLog) {
            LogS.d(TAG, "--> " + request.method() + " " + request.url() + bodyText(request.body()));
        }
        Response response = chain.proceed(request);
        if (showDetailLog) {
            ResponseBody body = response.body();
            String text = "";
            if (body != null) {
                BufferedSource source = body.source();
                // Asks the source to buffer up to 64 KiB and logs a clone of that buffer, so the
                // body stays unread and whoever consumes the response still gets all of it.
                source.request(MAX_LOG_BYTES);
                Buffer buffer = source.getBuffer().clone();
                text = buffer.readString(charsetOf(body.contentType()));
            }
            LogS.d(TAG, "<-- " + response.code() + " " + request.url() + " " + text);
        }
        return response;
    }

    private static String currentToken() {
        String token = AccountManager.getAccountManager().getLoginToken();
        // The application copy is the fallback when the shared preferences hold no token, for
        // example before AccountManager is initialised.
        if (TextUtils.isEmpty(token) && BaseApplication.mContext != null) {
            token = BaseApplication.mContext.getToken();
        }
        return token;
    }

    private static String bodyText(RequestBody body) throws IOException {
        if (body == null) {
            return "";
        }
        MediaType type = body.contentType();
        // Multipart bodies are summarised by size instead of being read out. contentLength is -1
        // when the length is unknown.
        if (type != null && "multipart".equals(type.type())) {
            return " (multipart body, " + body.contentLength() + " bytes)";
        }
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        return " " + buffer.readString(charsetOf(type));
    }

    /**
     * Uses the Content-Type charset, or UTF-8 when there is no type or no charset.
     */
    private static Charset charsetOf(MediaType type) {
        if (type == null) {
            return UTF8;
        }
        Charset charset = type.charset(UTF8);
        return charset != null ? charset : UTF8;
    }
}
