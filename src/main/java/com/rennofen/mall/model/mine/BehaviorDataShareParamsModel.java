/*
 * Serializable parameter set with a page type fixed at construction and setters for the member,
 * goods and shop ids, the share URL and the page name; nothing in the class reads the values back.
 */
package com.rennofen.mall.model.mine;

import java.io.Serializable;

public class BehaviorDataShareParamsModel implements Serializable {

    private String pageType;
    private int memberId;
    private String shareUrl;
    private int goodsId;
    private String pageName;
    private int shopId;

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    /**
     * The only constructor requires pageType, and there is no setter for it, so it cannot change
     * after creation.
     */
    public BehaviorDataShareParamsModel(String pageType) {
        this.pageType = pageType;
    }
}
