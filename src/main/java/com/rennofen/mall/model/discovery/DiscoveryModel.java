/*
 * Serializable discovery label with an id, a name, an int type code and a list of banners; getters
 * only, so unfilled fields keep their Java defaults.
 */
package com.rennofen.mall.model.discovery;

import java.io.Serializable;
import java.util.List;

public class DiscoveryModel implements Serializable {

    private List<BannerBean> bannerList;
    private int id;
    private String labelName;
    private int labelType;

    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    public int getId() {
        return id;
    }

    public String getLabelName() {
        return labelName;
    }

    public int getLabelType() {
        return labelType;
    }

    /**
     * Each banner holds two image addresses, backImage and beforeImage, read independently;
     * neither stands in for the other when empty.
     */
    public static class BannerBean implements Serializable {

        private String backImage;
        private String beforeImage;

        public String getBackImage() {
            return backImage;
        }

        public String getBeforeImage() {
            return beforeImage;
        }
    }
}
