/* Stand-in for Luban's OnCompressListener (not served for the support library): the progress of
 * an asynchronous compression, called on the main thread. */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
