/*
 * Result record that wraps a MemberModel together with a token, several URLs and flags; only
 * member and token can be changed after creation.
 */
package com.rennofen.mall.model;

public class MemberResultModel {

    private int actType;
    private String activityUrl;
    private String endLoginBegin;
    private String firstLoginBegin;
    /**
     * Null until something fills it, so callers that read profile fields through getMember should
     * check it first.
     */
    private MemberModel member;
    private String storeUrl;
    private String token;
    private boolean hasFirstLogin;
    private boolean hasPassword;

    public int getActType() {
        return actType;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getEndLoginBegin() {
        return endLoginBegin;
    }

    public String getFirstLoginBegin() {
        return firstLoginBegin;
    }

    public MemberModel getMember() {
        return member;
    }

    public void setMember(MemberModel member) {
        this.member = member;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public String getToken() {
        return token;
    }

    /**
     * Lets the holder replace the token in place; it is the only string field here with a setter.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public boolean isHasFirstLogin() {
        return hasFirstLogin;
    }

    public boolean isHasPassword() {
        return hasPassword;
    }
}
