/* Stand-in for the Tencent IM v2 SDK (no IM server here; see V2TIMManager): progress and result of a file download. */
package com.tencent.imsdk.v2;

public interface V2TIMDownloadCallback {
    void onProgress(V2TIMElem.V2ProgressInfo progressInfo);

    void onSuccess();

    void onError(int code, String desc);
}
