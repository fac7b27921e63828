package com.rennofen.mall.model.amguest;

import java.io.Serializable;
import java.util.List;

public class ActivityGoodsRewardModel {

    private String actTitle;
    private String releaseTime;
    private List<SkuListBean> skuList;
    private List<Object> amkRewardSkuList;

    public String getActTitle() {
        return actTitle;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public List<Object> getAmkRewardSkuList() {
        return amkRewardSkuList;
    }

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
