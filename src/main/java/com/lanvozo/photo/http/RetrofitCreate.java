/*
 * Builds and caches two Retrofit instances, one per base URL, each with its own OkHttpClient, Gson
 * conversion and RxJava2 call adapters. Each instance is created lazily on the first request for a
 * service interface and reused afterwards. Settings such as the response interceptor or the base
 * URL are read only when an instance is built, so they must be set before it exists.
 */
package com.lanvozo.photo.http;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import com.lanvozo.moudle_base.http.MyHttpLoggingInterceptor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitCreate {
    /**
     * Read only inside createOkHttp, so setting it after a client exists has no effect on that
     * client.
     */
    private static Interceptor responseInterceptor;
    private static Retrofit.Builder builder, builder1;

    private static Retrofit retrofit, retrofit1;

    private static String BASE_URL = "http://client.example";
    private static String BASE_URL1 = "http://service.example";

//用于创建OKHttpClient
    private static OkHttpClient createOkHttp() {
        // Attached below as a network interceptor, so it sees each network request rather than
        // each application call.
        Interceptor mLoggingInterceptor = new MyHttpLoggingInterceptor()
                .setLevel(MyHttpLoggingInterceptor.Level.BODY) ;
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY ;
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.e("OkHttpClient_log", "OkHttpMessage:" + message);
            }
        }).setLevel(level) ;
        //OkHttpClient级别的拦截器，只会执行一次
        OkHttpClient client = new OkHttpClient.Builder()   .connectTimeout(HttpConfig.CONNECT_TIME_OUT, TimeUnit.SECONDS)
        .readTimeout(HttpConfig.READ_TIME_OUT, TimeUnit.SECONDS)
        .writeTimeout(HttpConfig.WRITE_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(logInterceptor)
                .retryOnConnectionFailure(false)
                .addNetworkInterceptor(mLoggingInterceptor).build();
        // The extra interceptor is added after the logging one, so it runs inside it in the
        // application chain.
        if (responseInterceptor != null) {
            client = client.newBuilder().addInterceptor(responseInterceptor).build();
        }
        return client;
    }

    public static void setResponseInterceptor(Interceptor interceptor) {
        responseInterceptor = interceptor;
    }

    // 基于BASE_URL的Retrofit 创建service的代理类
    public static <T> T createRetrofitService(final Class<T> tClass) {
        // The client and its timeouts are fixed when the builder is made and only change after
        // setBaseUrl clears it.
        if (builder == null) {
            builder = new Retrofit.Builder();
            builder.baseUrl(BASE_URL)
                    .client(createOkHttp())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        }

        if (retrofit == null) {
            retrofit = builder.build();
        }
        // Each call returns a new proxy of the interface, backed by the shared cached Retrofit.
        return retrofit.create(tClass);
    }

    // 基于BASE_URL1的Retrofit 创建service的代理类
    public static <T> T createRetrofitService1(final Class<T> tClass) {
        // Has no reset method, so this instance keeps its first client and base URL.
        if (builder1 == null) {
            builder1 = new Retrofit.Builder();
            builder1.baseUrl(BASE_URL1)
                    .client(createOkHttp())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        }

        if (retrofit1 == null) {
            retrofit1 = builder1.build();
        }
        return retrofit1.create(tClass);
    }

    /**
     * Clearing both fields makes the next createRetrofitService call rebuild with the new URL and
     * a new client; the second instance is not affected.
     */
    public static void setBaseUrl(String url) {
        BASE_URL = url;
        builder = null;
        retrofit = null;
    }
}
