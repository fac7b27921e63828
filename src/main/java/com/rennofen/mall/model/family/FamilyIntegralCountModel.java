/*
 * Holds a time label, a create time and two counts, all set by the only constructor; afterwards
 * only the two counts can be changed, through their setters.
 */
package com.rennofen.mall.model.family;

public class FamilyIntegralCountModel {

    private String createTime;
    private int getCount;
    private String time;
    private int userCount;

    public String getCreateTime() {
        return createTime;
    }

    public int getGetCount() {
        return getCount;
    }

    public void setGetCount(int getCount) {
        this.getCount = getCount;
    }

    public String getTime() {
        return time;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    /**
     * Parameter order is time, createTime, getCount, userCount, which differs from the field
     * order; swapping the two strings still compiles.
     */
    public FamilyIntegralCountModel(String time, String createTime, int getCount, int userCount) {
        this.time = time;
        this.createTime = createTime;
        this.getCount = getCount;
        this.userCount = userCount;
    }
}
