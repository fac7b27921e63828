/* Stand-in for the Alibaba Cloud OSS SDK: the content of a downloaded object. */
package com.alibaba.sdk.android.oss.model;

import java.io.InputStream;

public class GetObjectResult {
    private final InputStream objectContent;
    private final long contentLength;

    public GetObjectResult(InputStream objectContent, long contentLength) {
        this.objectContent = objectContent;
        this.contentLength = contentLength;
    }

    public InputStream getObjectContent() {
        return objectContent;
    }

    public long getContentLength() {
        return contentLength;
    }
}
