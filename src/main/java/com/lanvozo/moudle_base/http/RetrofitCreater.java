/*
 * Builds Retrofit service proxies on one shared Retrofit instance and one shared builder. Both use
 * Gson conversion, RxJava2 call adapters and OkHttp clients made by createCustomOkHttpClient.
 * Whenever NetWorkUtils reports a network change, the shared instance is rebuilt with a fresh
 * client that keeps the same timeouts, so its socket factory follows the app's current network.
 * createRetrofitServiceSpec returns a service bound to its own timeouts, but it still refreshes
 * the shared instance when the flag is set.
 */
package com.lanvozo.moudle_base.http;

import com.lanvozo.moudle_base.constants.Constants;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.NetWorkSetUtils;
import com.lanvozo.moudle_base.utils.NetWorkUtils;

import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitCreater {

    private final static String TAG = "Retrofit";

    /**
     * Shared instance that createRetrofitService reuses for every service; it is replaced only on
     * a network-change refresh.
     */
    private static Retrofit retrofit;

    /**
     * Created once, with the timeouts of the first call; later calls that pass other timeouts
     * still get the first client until a refresh.
     */
    private static Retrofit.Builder builder;

    public static <T> T createRetrofitService(final Class<T> service) {
        // Default timeouts: connect 20 s, read 60 s, write 20 s.
        return createRetrofitService(service, HttpConfig.CONNECT_TIME_OUT, HttpConfig.READ_TIME_OUT,
                HttpConfig.WRITE_TIME_OUT);
    }

    public static <T> T createRetrofitService(final Class<T> service, int connectTimeout, int readTimeout,
                                              int writeTimeout) {
        String baseUrl = Constants.BASE_URL_TEST;
        // The timeout arguments only take effect here, when the builder is first created.
        if(builder == null){
            builder = new Retrofit.Builder().baseUrl(baseUrl).client(createCustomOkHttpClient(connectTimeout, readTimeout, writeTimeout))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        }

        if (retrofit == null) {
            retrofit = builder.build();
        }
        // A rebuild gives the builder a new OkHttpClient with the same timeouts, so the socket
        // factory follows the current network.
        if (NetWorkUtils.isNeedToRefreshRetrofitClient()) {
            LogS.i(TAG, "the network is changed, build retrofit again");
            // The flag is cleared before rebuilding, so later calls reuse the rebuilt instance
            // until the network changes again.
            NetWorkUtils.setNeedToRefreshRetrofitClient(false);
            // builder.client changes the shared builder itself, so any later build from it also
            // uses the refreshed client.
            retrofit = builder.client(refreshClient()).build();
        }
        return retrofit.create(service);
    }

    public static <T> T createRetrofitServiceSpec(final Class<T> service, int connectTimeout, int readTimeout,
                                                  int writeTimeout) {
        String baseUrl = Constants.BASE_URL_TEST;
        // The service gets its own client with these timeouts; the shared builder and retrofit
        // are left to createRetrofitService.
        Retrofit.Builder specBuilder = new Retrofit.Builder().baseUrl(baseUrl).client(createCustomOkHttpClient(connectTimeout, readTimeout, writeTimeout))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        // When no shared builder exists there is nothing to refresh, so the dedicated instance is
        // returned at once.
        if (builder == null) {
            return specBuilder.build().create(service);
        }
        if (retrofit == null) {
            retrofit = builder.build();
        }
        // This refresh only affects the shared instance; the service returned below still uses
        // specBuilder's client.
        if (NetWorkUtils.isNeedToRefreshRetrofitClient()) {
            LogS.i(TAG, "the network is changed, build retrofit again");
            NetWorkUtils.setNeedToRefreshRetrofitClient(false);
            retrofit = builder.client(refreshClient()).build();
        }
        return specBuilder.build().create(service);
    }

    private static OkHttpClient refreshClient() {
        // The cast holds because every client set on the builder is an OkHttpClient. Timeouts are
        // converted from milliseconds to whole seconds, for example 60000 ms becomes 60.
        OkHttpClient old = (OkHttpClient) retrofit.callFactory();
        return createCustomOkHttpClient(old.connectTimeoutMillis() / 1000, old.readTimeoutMillis() / 1000,
                old.writeTimeoutMillis() / 1000);
    }

    //创建加入自定义网络请求拦截器的OkHttpClient对象
    private static OkHttpClient createCustomOkHttpClient() {
        return createCustomOkHttpClient(HttpConfig.CONNECT_TIME_OUT, HttpConfig.READ_TIME_OUT,
                HttpConfig.WRITE_TIME_OUT);
    }

    private static OkHttpClient createCustomOkHttpClient(int connectTimeout, int readTimeout, int writeTimeout) {
        // At level NONE the logging interceptor stays in the chain but writes nothing.
        MyHttpLoggingInterceptor loggingInterceptor = new MyHttpLoggingInterceptor().setLevel(MyHttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Application interceptors run in the order they are added, so CommonRequestInterceptor
        // rewrites the form before HttpInterceptor runs. The logging network interceptor sees the
        // request only after both.
        clientBuilder
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .writeTimeout(writeTimeout, TimeUnit.SECONDS)
                .addInterceptor(new CommonRequestInterceptor())
                .retryOnConnectionFailure(true)
                .addNetworkInterceptor(loggingInterceptor)
                .addInterceptor(new HttpInterceptor());

        // When an app network is set, its socket factory binds the client to that network;
        // otherwise the platform default factory is used.
        if (NetWorkSetUtils.getAppNetwork() != null) {
            try {
                clientBuilder.socketFactory(NetWorkSetUtils.getAppNetwork().getSocketFactory());
                LogS.i(TAG, "create OkHttpClient set socketFactory manually");
            } catch (Exception e) {
                // If reading the factory throws, the builder keeps OkHttp's own default socket
                // factory.
                LogS.w(TAG, "create OkHttpClient set socketFactory manually error");
                e.printStackTrace();
            }
        } else {
            clientBuilder.socketFactory(SocketFactory.getDefault());
        }

        return clientBuilder.build();
    }

}
