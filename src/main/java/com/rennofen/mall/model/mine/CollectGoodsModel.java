/*
 * Wraps a list of goods entries, each with an id, name, state code, image, plant comment count and
 * double price. The outer class is not Serializable while ListBean is, so single entries can be
 * serialized but the wrapper cannot.
 */
package com.rennofen.mall.model.mine;

import java.io.Serializable;
import java.util.List;

public class CollectGoodsModel {

    private List<CollectGoodsModel.ListBean> list;

    public List<CollectGoodsModel.ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private int goodsId;
        private String goodsName;
        /**
         * A plain int; this class does not define what its values mean.
         */
        private int goodsState;
        private String image;
        private int plantCommentNum;
        private double price;

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsState() {
            return goodsState;
        }

        public String getImage() {
            return image;
        }

        public int getPlantCommentNum() {
            return plantCommentNum;
        }

        public double getPrice() {
            return price;
        }
    }
}
