/*
 * Read-only share payload with title, description, icon and URL strings and an int shareType whose
 * values this class does not define.
 */
package com.rennofen.mall.model.main;

public class ShareModel {

    private String desc;
    private String icon;
    private int shareType;
    private String title;
    private String url;

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public int getShareType() {
        return shareType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
