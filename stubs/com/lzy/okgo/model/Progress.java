/* Stand-in for OkGo's Progress (not served for the support library): how far a download is. */
package com.lzy.okgo.model;

/**
 * No speed, status or file fields here, unlike the library.
 */
public class Progress {

    /** Done part, 0 to 1. */
    public float fraction;
    /** Bytes in all; -1 when the server does not say. */
    public long totalSize = -1;
    public long currentSize;

    @Override
    public String toString() {
        return "Progress{fraction=" + fraction + ", totalSize=" + totalSize + ", currentSize=" + currentSize + '}';
    }
}
