/* Stand-in for OkGo's base Request (not served for the support library): a GET of one url on the
 * served OkHttp client; execute runs it in the background and calls the callback on the main
 * thread. */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * Runs a GET of the bare url, and only a FileCallback can go through execute; there are no params,
 * headers or cache, whereas OkGo's Request also takes any Callback and offers a blocking
 * execute().
 */
public class Request<T, R extends Request> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;

    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /** Downloads the url into the callback's file. */
    public void execute(final FileCallback callback) {
        @SuppressWarnings("unchecked") final Request<File, ? extends Request> self = (Request<File, ? extends Request>) (Request) this;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart(self);
            }
        });
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).get().build();
        OkGo.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(callback, Response.<File>error(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<File> result;
                try {
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + url);
                    result = Response.success(callback.saveFile(response.body(), MAIN));
                } catch (IOException e) {
                    result = Response.error(e);
                } finally {
                    response.close();
                }
                finish(callback, result);
            }
        });
    }

    private static void finish(final FileCallback callback, final Response<File> result) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (result.getException() == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
            }
        });
    }
}
