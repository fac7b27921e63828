/* Stand-in for the Huawei HMF task library: a task that has finished with a result or an error; listeners
   added to it are called on the main thread. */
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Finished when built; the library's tasks may still be running.
 */
public class Task<T> {
    private final T result;
    private final Exception error;

    public Task(T result, Exception error) {
        this.result = result;
        this.error = error;
    }

    public Task<T> addOnSuccessListener(final OnSuccessListener<T> listener) {
        if (error == null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(result);
                }
            });
        }
        return this;
    }

    public Task<T> addOnFailureListener(final OnFailureListener listener) {
        if (error != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(error);
                }
            });
        }
        return this;
    }
}
