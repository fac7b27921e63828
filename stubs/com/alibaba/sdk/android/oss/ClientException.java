/* Stand-in for the Alibaba Cloud OSS SDK: a failure on this side (e.g. the file to upload can't be read). */
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(Throwable cause) {
        super(cause);
    }
}
