/*
 * A user profile: names, avatar, birthday, email, mobile, sex, signature, a QR code address and
 * the int fields amGuestTypes, isFamous and openId. It is Serializable, so it can go into a Bundle
 * or Intent extra as one object. Only avatarUrl, birthday and sex have setters; every other field
 * keeps the value it was filled with.
 */
package com.rennofen.mall.model.mine;

import java.io.Serializable;

public class MyInfoModel implements Serializable {

    private int amGuestTypes;
    private String avatarUrl;
    private String birthday;
    private String email;
    /**
     * Kept as an int, unlike the boolean famous in MemberInfo, so callers here compare the number
     * themselves.
     */
    private int isFamous;
    private String mobile;
    private String nikeName;
    private int openId;
    private String qrcodeAddressUrl;
    private String realName;
    private String sex;
    private String signature;
    private String userName;

    public int getAmGuestTypes() {
        return amGuestTypes;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public int getIsFamous() {
        return isFamous;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNikeName() {
        return nikeName;
    }

    public int getOpenId() {
        return openId;
    }

    public String getQrcodeAddressUrl() {
        return qrcodeAddressUrl;
    }

    public String getRealName() {
        return realName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public String getUserName() {
        return userName;
    }
}
