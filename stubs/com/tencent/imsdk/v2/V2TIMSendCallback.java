/* Stand-in for the Tencent IM v2 SDK (no IM server here; see V2TIMManager): result of sending a message. */
package com.tencent.imsdk.v2;

public interface V2TIMSendCallback<T> extends V2TIMValueCallback<T> {
    void onProgress(int progress);
}
