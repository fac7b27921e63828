/*
 * Goods reward record: a title and release time plus a list of SkuListBean entries, each with its
 * own prices, image and receive flag.
 */
package com.rennofen.mall.model.amguest;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable itself, though SkuListBean is, so only the inner entries can go through Java
 * serialization.
 */
public class ActivityGoodsRewardModel {

    private String actTitle;
    private String releaseTime;
    private List<SkuListBean> skuList;

    public String getActTitle() {
        return actTitle;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    /**
     * Static nested, so entries can exist without an outer instance.
     */
    public static class SkuListBean implements Serializable {

        private double actPrice;
        private String actTitle;
        private double discountPrice;
        private String imgUrl;
        private boolean receive;

        public double getActPrice() {
            return actPrice;
        }

        public String getActTitle() {
            return actTitle;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public boolean isReceive() {
            return receive;
        }
    }
}
