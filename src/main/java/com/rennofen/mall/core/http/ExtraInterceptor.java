package com.rennofen.mall.core.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Last interceptor of the client chain; it passes each request on unchanged, so it is the place
 * for request changes that must come after the common headers.
 */
public class ExtraInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request goes on as received. A copy changed through request.newBuilder() and passed
        // here would be what gets sent.
        return chain.proceed(request);
    }
}
