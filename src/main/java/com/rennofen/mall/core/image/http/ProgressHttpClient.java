/*
 * Builds one OkHttpClient, on first use, whose network interceptor wraps every response body in
 * ProgressResponseBody, plus a map of listeners keyed by URL. Every wrapped body reports to the
 * single shared progressListener. It looks up the listener registered for the request's URL
 * string, forwards the event, and drops the entry once the download finishes or when no listener
 * is registered. A caller must register under the exact string request.url().toString() produces,
 * before the response body is read.
 */
package com.rennofen.mall.core.image.http;

import android.util.Log;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ProgressHttpClient {

    /**
     * Null until the first getClient call builds it.
     */
    private static OkHttpClient client;

    /**
     * 映射Url -> ProgressListener
     */
    private static volatile Map<String, ProgressListener> listeners =
            Collections.synchronizedMap(new HashMap<String, ProgressListener>());

    /**
     * Shared by all wrapped bodies; after each event it either forwards to the URL's listener or
     * clears the entry.
     */
    private static ProgressListener progressListener = new ProgressListener() {
        @Override
        public void onProgress(String url, int progress, boolean bFinish, Exception e) {
            if (listeners == null || listeners.isEmpty())
                return;

            ProgressListener listener = listeners.get(url);
            if (listener != null) {
                listener.onProgress(url, progress, bFinish, e);
                // The entry is removed after the final event, so a later download of the same URL
                // needs a new registration.
                if (bFinish) {
                    unregisterListener(url);
                }
            } else {
                // No listener for this URL; remove() on a missing key is a no-op, so this costs
                // nothing.
                unregisterListener(url);
            }
        }
    };

    /**
     * 内部采取单例来实现
     */
    public static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addNetworkInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            Response response = chain.proceed(request);
                            // 使用自定义的ResponseBody
                            return response.newBuilder().body(new ProgressResponseBody(
                                    request.url().toString(),
                                    response.body(), progressListener)).build();
                        }
                    })
                    .build();
            // Runs only when the client is first built; any listener registered before that call
            // is discarded.
            listeners.clear();
        }
        return client;
    }

    /**
     * 注册自己的进度监听器
     * @param url
     * @param listener
     */
    public static void registerListener(String url, ProgressListener listener) {
        if (listener == null) return;
        synchronized (listeners) {
            // The synchronized block makes the check and the put one step. The first listener for
            // a URL wins, and later registrations are ignored until it is removed.
            if (!hasListener(url)) {
                listeners.put(url, listener);
            }
        }
    }

    public static void unregisterListener(String url) {
        // A null URL is ignored rather than passed to the map.
        if (url == null) return;
        listeners.remove(url);
    }

    private static boolean hasListener(String url) {
        return listeners.containsKey(url) ? true : false;
    }

    public static void logListenerCount() {
        // Logs the number of registered listeners at error level under the tag "msg".
        Log.e("msg", "-->" + listeners.size());
    }
}
