/* Stand-in for the Tencent IM v2 SDK (no IM server here; see V2TIMManager): result of a call without a value. */
package com.tencent.imsdk.v2;

public interface V2TIMCallback {
    void onSuccess();

    void onError(int code, String desc);
}
