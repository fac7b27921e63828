/* Stand-in for the Tencent IM v2 SDK (no IM server here; see V2TIMManager): an element of a message. Files
   (images, sounds) stay where the sender had them and a download copies them. */
package com.tencent.imsdk.v2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class V2TIMElem {

    public static class V2ProgressInfo {
        private final long currentSize;
        private final long totalSize;

        V2ProgressInfo(long currentSize, long totalSize) {
            this.currentSize = currentSize;
            this.totalSize = totalSize;
        }

        public long getCurrentSize() {
            return currentSize;
        }

        public long getTotalSize() {
            return totalSize;
        }
    }

    /**
     * Copies the file at source to path and reports the result on the main thread.
     */
    static void download(final String source, final String path, final V2TIMDownloadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final long size;
                try {
                    File to = new File(path);
                    if (to.getParentFile() != null) {
                        to.getParentFile().mkdirs();
                    }
                    InputStream in = new FileInputStream(source);
                    OutputStream out = new FileOutputStream(to);
                    try {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        in.close();
                        out.close();
                    }
                    size = to.length();
                } catch (final IOException e) {
                    V2TIMManager.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(V2TIMManager.ERR_IO_OPERATION_FAILED, e.toString());
                        }
                    });
                    return;
                }
                V2TIMManager.post(new Runnable() {
                    @Override
                    public void run() {
                        // Progress comes once, after the copy, with current equal to total; the
                        // SDK reports progress repeatedly as bytes arrive.
                        callback.onProgress(new V2ProgressInfo(size, size));
                        callback.onSuccess();
                    }
                });
            }
        }).start();
    }
}
