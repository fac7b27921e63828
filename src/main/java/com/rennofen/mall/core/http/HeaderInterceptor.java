/*
 * OkHttp interceptor that lets an HttpRequestListener replace each request, for example to add
 * headers, before it continues down the chain; with no listener, the request passes on unchanged.
 */
package com.rennofen.mall.core.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Header统一拦截器
 */
public class HeaderInterceptor implements Interceptor {

    private HttpRequestListener listener;

    public void setListener(HttpRequestListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        if (listener == null) {
            return chain.proceed(originalRequest);
        }
        return chain.proceed(listener.addHead(originalRequest));
    }
}
