/*
 * Serializable gift package entry with names, images, prices and a selected flag. The pack code,
 * image and name can be overwritten, and a caller sets selected to mark which package is chosen.
 */
package com.rennofen.mall.model.amguest;

import java.io.Serializable;

public class GiftPackageListModel implements Serializable {

    private String name;
    private String packCode;
    private String packImg;
    private String packName;
    private String picture;
    private double price;
    private double totalPrice;
    /**
     * totalWorth is text, while price and totalPrice are doubles.
     */
    private String totalWorth;
    /**
     * Not transient, unlike the checked flag in ExaminationPaperModel, so it is kept when the
     * entry is serialized and read back.
     */
    private boolean selected;

    public String getName() {
        return name;
    }

    public String getPackCode() {
        return packCode;
    }

    public void setPackCode(String packCode) {
        this.packCode = packCode;
    }

    public String getPackImg() {
        return packImg;
    }

    public void setPackImg(String packImg) {
        this.packImg = packImg;
    }

    public String getPackName() {
        return packName;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public String getPicture() {
        return picture;
    }

    public double getPrice() {
        return price;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public String getTotalWorth() {
        return totalWorth;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
