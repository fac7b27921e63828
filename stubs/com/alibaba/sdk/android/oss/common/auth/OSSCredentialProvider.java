/* Stand-in for the Alibaba Cloud OSS SDK: gives the credentials that sign requests. */
package com.alibaba.sdk.android.oss.common.auth;

/**
 * This has no methods, unlike the SDK's getFederationToken.
 */
public interface OSSCredentialProvider {
}
