/*
 * Banner entry with image, text and type strings; text can be read but not set, while image and
 * type have both getter and setter.
 */
package com.rennofen.mall.model.discovery;

public class NewBannerBean {

    private String beforeImage;
    private String text;
    private String type;

    public String getBeforeImage() {
        return beforeImage;
    }

    public void setBeforeImage(String beforeImage) {
        this.beforeImage = beforeImage;
    }

    public String getText() {
        return text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
