/*
 * Extends HistoryItemModel with the goods fields of one entry: goods id and name, a picture, a
 * price, a string id and a link to a HistoryGroupModel. getId has no setter here.
 */
package com.rennofen.mall.model.mine;

import java.io.Serializable;

/**
 * Only this class is Serializable, so itemId, itemType and checked from HistoryItemModel are not
 * written by Java serialization and come back at their defaults.
 */
public class HistoryModel extends HistoryItemModel implements Serializable {

    private int goodsId;
    private String goodsName;
    /**
     * Serialized along with the entry, so when non-null its type must also be Serializable for
     * writing to succeed.
     */
    private HistoryGroupModel groupModel;
    private String id;
    private String image;
    private double price;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public HistoryGroupModel getGroupModel() {
        return groupModel;
    }

    public void setGroupModel(HistoryGroupModel groupModel) {
        this.groupModel = groupModel;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * The same picture as getImage, for the callers that read it under this name.
     */
    public String getImgUrl() {
        return image;
    }
}
