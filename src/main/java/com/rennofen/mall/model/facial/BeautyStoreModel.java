/*
 * Groups what one beauty store view needs: the store's details, the store's own coupons and a
 * second coupon list, platformTicketList. It reuses nested types from StoreOfflineListModel and
 * BeautyCouponModel.
 */
package com.rennofen.mall.model.facial;

import java.util.List;

public class BeautyStoreModel {
    private StoreOfflineListModel.ContentBean storeInfo;     //店铺信息
    private List<BeautyCouponModel.ContentBean> ticketList;     //门店抵用券列表
    /**
     * This list has the same element type as ticketList, so the getter a value came from is the
     * only thing that tells the two lists apart.
     */
    private List<BeautyCouponModel.ContentBean> platformTicketList;

    public StoreOfflineListModel.ContentBean getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreOfflineListModel.ContentBean storeInfo) {
        this.storeInfo = storeInfo;
    }

    public List<BeautyCouponModel.ContentBean> getTicketList() {
        return ticketList;
    }

    public void setTicketList(List<BeautyCouponModel.ContentBean> ticketList) {
        this.ticketList = ticketList;
    }

    public List<BeautyCouponModel.ContentBean> getPlatformTicketList() {
        return platformTicketList;
    }

    public void setPlatformTicketList(List<BeautyCouponModel.ContentBean> platformTicketList) {
        this.platformTicketList = platformTicketList;
    }
}
