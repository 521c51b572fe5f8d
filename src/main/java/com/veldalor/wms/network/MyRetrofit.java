/*
 * Builds Retrofit service proxies that all share one OkHttpClient, created once in the static
 * initializer with 10-second read, write and connect timeouts and a body-level logging
 * interceptor. Each service request builds a new Retrofit with Gson conversion and the RxJava2
 * call adapter, so endpoints return Observables of Gson-parsed beans.
 */
package com.veldalor.wms.network;

import com.veldalor.wms.common.NetworkApi;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyRetrofit {
    public static final int WRITE_TIMEOUT = 10;
    public static final int CONNECT_TIMEOUT = 10;
    public static final int READ_TIMEOUT = 10;
    private static OkHttpClient okHttpClient;

    static {
        initOkHttpClient();
    }

    /**
     * The static initializer already runs once under the JVM's class-init lock. The null checks
     * make any further call a no-op that keeps the same client.
     */
    private static void initOkHttpClient() {
        if (okHttpClient == null) {
            synchronized (MyRetrofit.class) {
                if (okHttpClient == null) {
                    okHttpClient = new OkHttpClient.Builder()
                            .addInterceptor(createLoggingInterceptor())
                            .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                            .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
    }

    /**
     * 创建服务
     */
    private static <T> T createApiService(Class<T> clazz, String baseUrl) {
        // Retrofit requires the base URL to end in "/", or build() throws
        // IllegalArgumentException.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .build();
        return retrofit.create(clazz);
    }

    /**
     * A new proxy is built on every call and nothing is cached. Callers that reuse a service
     * should keep the returned instance.
     */
    public static WMSApiService getWMSApiService() {
        return createApiService(WMSApiService.class, NetworkApi.WMS_BASEURL);
    }

    /**
     * 日志拦截器
     */
    public static HttpLoggingInterceptor createLoggingInterceptor() {
        // 日志输出被丢弃
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            // The empty body drops every message, so the interceptor formats the traffic but
            // nothing is printed.
            @Override
            public void log(String message) {
            }
        });
        // BODY reads and formats headers and full bodies for each call, even though the output
        // goes nowhere.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return interceptor;
    }
}
