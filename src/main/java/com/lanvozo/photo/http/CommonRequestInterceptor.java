/*
 * Forwards every request to the chain unchanged and returns its response, adding no headers or
 * checks.
 */
package com.lanvozo.photo.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * 请求拦截器
 */

public class CommonRequestInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

}
