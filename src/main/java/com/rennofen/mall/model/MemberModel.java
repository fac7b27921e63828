/*
 * Serializable member profile record; most fields have plain getters and setters, while two
 * derived checks turn integer flags into booleans for callers.
 */
package com.rennofen.mall.model;

import java.io.Serializable;

public class MemberModel implements Serializable {

    /**
     * Read raw through getAmGuestTypes and as a yes/no through isAmGuestTypes; both getters share
     * this one field.
     */
    private int amGuestTypes;
    private String avatarUrl;
    private String grade;
    private int id;
    private String mobile;
    private String nikeName;
    private String realName;
    private String registerTime;
    private String userName;
    private String uuid;
    private boolean prerogative;
    /**
     * Written only through setIsShouAmGuestShop and read only as the boolean isShouAmGuestShop;
     * the class has no int getter for it.
     */
    private int isShouAmGuestShop;

    public int getAmGuestTypes() {
        return amGuestTypes;
    }

    public void setAmGuestTypes(int amGuestTypes) {
        this.amGuestTypes = amGuestTypes;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getGrade() {
        return grade;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public boolean isPrerogative() {
        return prerogative;
    }

    public void setIsShouAmGuestShop(int isShouAmGuestShop) {
        this.isShouAmGuestShop = isShouAmGuestShop;
    }

    /**
     * True for any positive value: 0 and negatives give false, so 3 gives true just as 1 does.
     */
    public boolean isAmGuestTypes() {
        return amGuestTypes > 0;
    }

    /**
     * Only an exact 1 counts; 0, 2 or -1 all give false, unlike isAmGuestTypes, which accepts any
     * positive value.
     */
    public boolean isShouAmGuestShop() {
        return isShouAmGuestShop == 1;
    }
}
