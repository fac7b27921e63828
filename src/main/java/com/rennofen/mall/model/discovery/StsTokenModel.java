/*
 * Read-only holder for an access key id, a key secret and a security token. With no setters or
 * constructor, the fields can be filled only by reflection-based mapping and otherwise stay null.
 */
package com.rennofen.mall.model.discovery;

public class StsTokenModel {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
