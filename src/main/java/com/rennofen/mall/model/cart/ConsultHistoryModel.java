/*
 * Read-only record of one consultation entry: a member image url, shop name, text, an int type and
 * an update time kept as a String.
 */
package com.rennofen.mall.model.cart;

public class ConsultHistoryModel {

    private String memberUrl;
    private String shopName;
    private String text;
    private int type;
    private String updateTime;

    public String getMemberUrl() {
        return memberUrl;
    }

    public String getShopName() {
        return shopName;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }
}
