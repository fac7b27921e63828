/*
 * Collects the values for submitting an order, set field by field through setters with no getters
 * on the outer class. It carries cart lines as CartGoodsListBean, chosen pickup stores as
 * GoodsOrderStore, per-shop leave messages and invoices as MemberShopOrderInfoListBean, shop
 * discount entries reused from CartDiscountListModel, and receiver, address, code, credits and
 * payment password values. communityId and liveId are Strings here while CartGoodsListModelNew
 * keeps them as int and long, so a value moved from there needs a conversion.
 */
package com.rennofen.mall.model.cart;

import java.util.List;

public class OrderGenerateSubmitModel {

    private String actCode;
    private List<OrderGenerateSubmitModel.CartGoodsListBean> cartGoodsList;
    private String communityId;
    private List<GoodsOrderStore> goodsOrderStoreList;
    private String liveId;
    /**
     * Kept as a String, not a number, so no range is checked when it is set.
     */
    private String maxUseCreditsNum;
    private List<OrderGenerateSubmitModel.MemberShopOrderInfoListBean> memberShopOrderInfoList;
    /**
     * An int code; this class attaches no meaning to its values.
     */
    private int orderType;
    private String receiveCode;
    private String refereesMemberId;
    /**
     * Reuses CartDiscountListModel, of whose two fields only shopId has a setter.
     */
    private List<CartDiscountListModel> shopDiscountParamsList;
    private String address;
    /**
     * An int id kept alongside the free-text address String; the two are set independently and
     * nothing here checks that they agree.
     */
    private int memberAddressId;
    /**
     * Held as a plain String in memory for as long as this object lives.
     */
    private String payPassword;
    private String receiveCardNo;
    private String receiveUserMobile;
    private String receiveUserName;

    public void setActCode(String actCode) {
        this.actCode = actCode;
    }

    public void setCartGoodsList(List<OrderGenerateSubmitModel.CartGoodsListBean> cartGoodsList) {
        this.cartGoodsList = cartGoodsList;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setGoodsOrderStoreList(List<GoodsOrderStore> goodsOrderStoreList) {
        this.goodsOrderStoreList = goodsOrderStoreList;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setMaxUseCreditsNum(String maxUseCreditsNum) {
        this.maxUseCreditsNum = maxUseCreditsNum;
    }

    public void setMemberShopOrderInfoList(List<OrderGenerateSubmitModel.MemberShopOrderInfoListBean> memberShopOrderInfoList) {
        this.memberShopOrderInfoList = memberShopOrderInfoList;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setReceiveCode(String receiveCode) {
        this.receiveCode = receiveCode;
    }

    public void setRefereesMemberId(String refereesMemberId) {
        this.refereesMemberId = refereesMemberId;
    }

    public void setShopDiscountParamsList(List<CartDiscountListModel> shopDiscountParamsList) {
        this.shopDiscountParamsList = shopDiscountParamsList;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMemberAddressId(int memberAddressId) {
        this.memberAddressId = memberAddressId;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public void setReceiveCardNo(String receiveCardNo) {
        this.receiveCardNo = receiveCardNo;
    }

    public void setReceiveUserMobile(String receiveUserMobile) {
        this.receiveUserMobile = receiveUserMobile;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }

    /**
     * One cart line to submit. Only shopId, skuId and storeGoods have getters; the other flags and
     * values can only be set. skuId is a long, so an int SKU from CartGoodsListModelNew widens
     * when passed to setSkuId.
     */
    public static class CartGoodsListBean {

        private int shopId;
        private long skuId;
        private boolean storeGoods;
        private boolean discountAct;
        /**
         * Set through setIsCreditsGoods as a boolean, while isLaterCalculate is an int flag set
         * through setIsLaterCalculate, so the two flags take different types.
         */
        private boolean isCreditsGoods;
        private int isLaterCalculate;
        private int goodsId;
        private int num;
        private String shopCode;

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public long getSkuId() {
            return skuId;
        }

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public boolean isStoreGoods() {
            return storeGoods;
        }

        public void setStoreGoods(boolean storeGoods) {
            this.storeGoods = storeGoods;
        }

        public void setDiscountAct(boolean discountAct) {
            this.discountAct = discountAct;
        }

        public void setIsCreditsGoods(boolean isCreditsGoods) {
            this.isCreditsGoods = isCreditsGoods;
        }

        public void setIsLaterCalculate(int isLaterCalculate) {
            this.isLaterCalculate = isLaterCalculate;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }
    }

    /**
     * A chosen store for one SKU: its id, name, logo, address, phone numbers, coordinates, shop id
     * and a user name; every member is a setter.
     */
    public static class GoodsOrderStore {

        /**
         * Links the store to a SKU as a long, matching CartGoodsListBean.skuId.
         */
        private long skuId;
        private double latitude;
        private double longitude;
        private String phone;
        private int shopId;
        private String storeAddress;
        private int storeId;
        private String storeLogo;
        private String storeName;
        private String storePhone;
        private String userName;

        public void setSkuId(long skuId) {
            this.skuId = skuId;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setStoreLogo(String storeLogo) {
            this.storeLogo = storeLogo;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public void setStorePhone(String storePhone) {
            this.storePhone = storePhone;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Per-shop extras for the order: the shop id, a leave message and an invoice holder; only
     * setters exist.
     */
    public static class MemberShopOrderInfoListBean {

        private String memberLeaveMessage;
        private OrderGenerateSubmitModel.MemberShopOrderInfoListBean.MemberShopInvoiceBean memberShopInvoice;
        private int shopId;

        public void setMemberLeaveMessage(String memberLeaveMessage) {
            this.memberLeaveMessage = memberLeaveMessage;
        }

        public void setMemberShopInvoice(OrderGenerateSubmitModel.MemberShopOrderInfoListBean.MemberShopInvoiceBean memberShopInvoice) {
            this.memberShopInvoice = memberShopInvoice;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        /**
         * Carries only an int invoiceType; when memberShopInvoice is never set it stays null
         * rather than holding a default invoice.
         */
        public static class MemberShopInvoiceBean {

            private int invoiceType;

            public void setInvoiceType(int invoiceType) {
                this.invoiceType = invoiceType;
            }
        }
    }
}
