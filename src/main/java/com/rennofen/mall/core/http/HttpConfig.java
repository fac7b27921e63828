/*
 * Holds the settings for the HTTP stack and builds the Retrofit instance and its OkHttpClient
 * lazily on first use, keeping each one afterwards. getRetrofit pulls in getOkHttpClient, which in
 * turn pulls in the logging, header and extra interceptors. The header interceptor receives the
 * listener passed to the constructor. Because the built objects are kept, every service created
 * from one HttpConfig shares a single client, cache and set of interceptors.
 */
package com.rennofen.mall.core.http;

import com.rennofen.mall.core.http.adapter.DoubleTypeAdapter;
import com.rennofen.mall.core.http.adapter.IntegerTypeAdapter;
import com.rennofen.mall.core.http.adapter.LongTypeAdapter;
import com.rennofen.mall.core.http.adapter.StringTypeAdapter;
import com.blankj.utilcode.util.PathUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpConfig {

    private OkHttpClient okHttpClient;
    private Retrofit retrofit;
    public final static int DEFAULT_TIMEOUT = 20;//超时时间 单位/秒
    private int timeout = DEFAULT_TIMEOUT;
    /**
     * 10 * 1024 * 1024 = 10485760 bytes.
     */
    private int cacheSize = 10 * 1024 * 1024;//缓存大小 10 * 1024 * 1024 = 10MB;
    private String baseUrl;
    private boolean logBody = false;//是否打印详细返回参数

    private HttpLoggingInterceptor loggingInterceptor;
    private HeaderInterceptor headerInterceptor;
    private ExtraInterceptor extraInterceptor;

    private HttpRequestListener listener;

    /**
     * The timeout is in seconds and applies separately to connect, read and write.
     */
    public HttpConfig(String baseUrl, int timeout, HttpRequestListener listener, boolean logBody) {
        this.baseUrl = baseUrl;
        this.timeout = timeout;
        this.listener = listener;
        this.logBody = logBody;
    }

    public HttpConfig(String baseUrl) {
        this(baseUrl, DEFAULT_TIMEOUT, null, false);
    }

    /**
     * Builds a new Gson on each call. Adapters are registered for both the boxed and the primitive
     * type because Gson looks adapters up by exact type, so Integer.class alone would not cover
     * int fields.
     */
    public Gson getGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
                .registerTypeAdapter(int.class, new IntegerTypeAdapter())
                .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
                .registerTypeAdapter(double.class, new DoubleTypeAdapter())
                .registerTypeAdapter(Long.class, new LongTypeAdapter())
                .registerTypeAdapter(long.class, new LongTypeAdapter())
                .registerTypeAdapter(String.class, new StringTypeAdapter())
                .create();
    }

    public Retrofit getRetrofit() {
        // Built once; later calls return the same Retrofit even if getGson would now build a
        // different Gson.
        if (retrofit == null) {
            //构建Retrofit
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(getGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//可以直接使用 RxJava 里面的 Observable
                    .client(getOkHttpClient())
                    .build();
        }
        return retrofit;
    }

    /**
     * OkHttpClient配置
     */
    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            // 设置缓存路径
            File httpCacheDirectory = new File(PathUtils.getInternalAppCachePath(), "HttpCache");
            // The response cache lives in an HttpCache folder under the app's internal cache
            // directory, capped at cacheSize bytes.
            Cache cache = new Cache(httpCacheDirectory, cacheSize);
            // Application interceptors run in the order they are added, so logging sees each
            // request before the header interceptor rewrites it, and the extra interceptor runs
            // last; the timeout calls in between do not affect that order.
            okHttpClient = new OkHttpClient.Builder()
                    .addInterceptor(getLoggingInterceptor())
                    .addInterceptor(getHeaderInterceptor())
                    .connectTimeout(timeout, TimeUnit.SECONDS)
                    .readTimeout(timeout, TimeUnit.SECONDS)
                    .writeTimeout(timeout, TimeUnit.SECONDS)
                    .addInterceptor(getExtraInterceptor())
                    .cache(cache) //设置缓存
                    .build();
        }
        return okHttpClient;
    }

    private HttpLoggingInterceptor getLoggingInterceptor() {
        if (loggingInterceptor == null) {
            loggingInterceptor = new HttpLoggingInterceptor();
            // Otherwise the level stays at the library default, NONE, and nothing is logged.
            if (logBody) {
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            }
        }
        return loggingInterceptor;
    }

    private HeaderInterceptor getHeaderInterceptor() {
        if (headerInterceptor == null) {
            headerInterceptor = new HeaderInterceptor();
            // The listener may be null; HeaderInterceptor then forwards requests unchanged.
            headerInterceptor.setListener(listener);
        }
        return headerInterceptor;
    }

    private ExtraInterceptor getExtraInterceptor() {
        if (extraInterceptor == null) {
            extraInterceptor = new ExtraInterceptor();
        }
        return extraInterceptor;
    }

    /**
     * HttpManager reads this to hand the same listener to each CallbackObserver for the 1001 login
     * case.
     */
    public HttpRequestListener getListener() {
        return listener;
    }

}
