/* Stand-in for OkGo (not served for the support library): GET requests on one shared client of the
 * served OkHttp. */
package com.lzy.okgo;

import com.lzy.okgo.request.base.Request;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class OkGo {

    private static OkHttpClient client;

    private OkGo() {
    }

    public static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * Gives a plain Request in this stub, where the library returns a GetRequest.
     */
    public static <T> Request<T, ? extends Request> get(String url) {
        return new Request<T, Request>(url);
    }
}
