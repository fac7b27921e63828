/* Stand-in for the Alibaba Cloud OSS SDK: what every request names (bucket and object key). */
package com.alibaba.sdk.android.oss.model;

public class OSSRequest {
    public enum CRC64Config {
        NULL, YES, NO
    }

    private final String bucketName;
    private final String objectKey;
    private CRC64Config crc64 = CRC64Config.NULL;

    OSSRequest(String bucketName, String objectKey) {
        this.bucketName = bucketName;
        this.objectKey = objectKey;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public void setCRC64(CRC64Config crc64) {
        this.crc64 = crc64;
    }
}
