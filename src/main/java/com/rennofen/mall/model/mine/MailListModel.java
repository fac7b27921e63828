package com.rennofen.mall.model.mine;

/**
 * A person the beauty card can be given to: a phone contact or a mobile given to before.
 */
public class MailListModel {
    /**
     * Neither field is checked. A null or empty name or mobile is kept as set.
     */
    private String name;
    private String mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
