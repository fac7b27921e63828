/* Stand-in for the Alibaba Cloud OSS SDK: upload of a local file as an object. */
package com.alibaba.sdk.android.oss.model;

public class PutObjectRequest extends OSSRequest {
    private final String uploadFilePath;

    public PutObjectRequest(String bucketName, String objectKey, String uploadFilePath) {
        super(bucketName, objectKey);
        this.uploadFilePath = uploadFilePath;
    }

    public String getUploadFilePath() {
        return uploadFilePath;
    }
}
