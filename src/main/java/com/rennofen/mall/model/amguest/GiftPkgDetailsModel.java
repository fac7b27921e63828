/*
 * Serializable gift package detail: base data, a flat list of SkuListBean items and a list of
 * SpecListBean specs, each spec holding its own SkuListBean list and total price. The whole tree
 * is Serializable, so the full detail can be passed as one object.
 */
package com.rennofen.mall.model.amguest;

import java.io.Serializable;
import java.util.List;

public class GiftPkgDetailsModel implements Serializable {

    private String descr;
    private int id;
    private String packImg;
    private String packName;
    private double price;
    private int shopId;
    private List<SkuListBean> skuList;
    private List<SpecListBean> specList;

    public String getDescr() {
        return descr;
    }

    public int getId() {
        return id;
    }

    public String getPackImg() {
        return packImg;
    }

    public String getPackName() {
        return packName;
    }

    public double getPrice() {
        return price;
    }

    public int getShopId() {
        return shopId;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public List<SpecListBean> getSpecList() {
        return specList;
    }

    public static class SkuListBean implements Serializable {

        /**
         * Both fullSpec and fullSpecs are kept, each with its own getter; nothing here fills one
         * from the other.
         */
        private String fullSpec;
        private String fullSpecs;
        private String goodsName;
        private String imageUrl;
        private double marketPrice;
        /**
         * A count per item; this class computes no total from num and marketPrice.
         */
        private int num;

        public String getFullSpec() {
            return fullSpec;
        }

        public String getFullSpecs() {
            return fullSpecs;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        public int getNum() {
            return num;
        }
    }

    public static class SpecListBean implements Serializable {

        private int id;
        /**
         * Reuses the outer SkuListBean type, so spec items and the flat skuList have the same
         * shape.
         */
        private List<GiftPkgDetailsModel.SkuListBean> skuList;
        private String spacName;
        /**
         * Stored as given, not summed from its skuList here.
         */
        private double totalPrice;

        public int getId() {
            return id;
        }

        public List<GiftPkgDetailsModel.SkuListBean> getSkuList() {
            return skuList;
        }

        public String getSpacName() {
            return spacName;
        }

        public double getTotalPrice() {
            return totalPrice;
        }
    }
}
