/* Stand-in for the Alibaba Cloud OSS SDK: its debug log. */
package com.alibaba.sdk.android.oss.common;

import android.util.Log;

public class OSSLog {
    /**
     * This always logs, and write2local is ignored.
     */
    public static void logDebug(String message, boolean write2local) {
        Log.d("OSS-Android-SDK", message);
    }
}
