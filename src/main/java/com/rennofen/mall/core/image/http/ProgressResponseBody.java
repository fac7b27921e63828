/*
 * Wraps an OkHttp ResponseBody so that every read updates a byte count and reports percentage
 * progress to a ProgressListener. Content type and length come from the wrapped body. source()
 * builds the counting source once and caches it. Each read reports the running percentage, and the
 * end-of-stream read reports finished.
 */
package com.rennofen.mall.core.image.http;

import android.support.annotation.NonNull;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 自定义ResponseBody
 */
public class ProgressResponseBody extends ResponseBody {

    private ResponseBody body;
    private String url;
    private ProgressListener listener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(String url, ResponseBody body, ProgressListener listener) {
        this.url = url;
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // Cached so that every caller reads through the same counter; a second wrap would start
        // counting from zero again.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(body.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source){
        return new ForwardingSource(source) {
            long totalBytesRead = 0L;

            @Override
            public long read(@NonNull Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                //增加当前读取的字节数，如果读取完成了bytesRead会返回-1
                totalBytesRead += bytesRead == -1 ? 0 : bytesRead;
                // The percentage is truncated toward zero. Example: 512 bytes read of 2048 gives
                // 0.25 × 100, which is 25. An unknown length of -1 makes the value negative.
                int curProgress = (int) (1.0f * totalBytesRead / contentLength() * 100);
                if (listener != null) {
                    // Finished means the stream ended (read returned -1), not that progress
                    // reached 100, and e is always null here.
                    listener.onProgress(url, curProgress, bytesRead == -1, null);
                }
                return bytesRead;
            }
        };
    }
}
