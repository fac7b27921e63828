/*
 * Holds one order: numbers, times, prices, pay and logistics data, receiver details, flags, and
 * nested objects for discount, coupon, store, activity credit and item lines. Data goes one way,
 * from the filled fields out through getters. Only two values can change in place: status, which
 * has a setter, and isCheck, which is a public field. The class and all of its nested beans
 * implement Serializable, so an order can be written with default Java serialization. Gson's
 * SerializedName binds the JSON key return to a field of each item line.
 */
package com.rennofen.mall.model.cart;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every non-transient field, so each object set on these fields must
 * itself be serializable or writeObject throws NotSerializableException. The nested bean classes
 * declared below all implement Serializable.
 */
public class OrderItemModel implements Serializable {

    private int clientChannel;
    /**
     * createTime and payTime, like the logistics texts, are Strings returned exactly as given. No
     * parsing or time-zone handling happens here.
     */
    private String createTime;
    private int credits;
    /**
     * creditsPercent is a double beside the int credits, and nothing in this class derives one
     * from the other.
     */
    private double creditsPercent;
    private DiscountMoneyBean discountMoney;
    private double freightPrice;
    private GoodsOrderActivityCreditBean goodsOrderActivityCredit;
    private GoodsOrderAmGuestBean goodsOrderAmGuest;
    private GoodsOrderCouponBean goodsOrderCoupon;
    /**
     * The elements are CartDiscountActivityRuleModel objects. When the field is not filled, the
     * list is null, not empty, so callers that iterate it need a null check first.
     */
    private List<CartDiscountActivityRuleModel> goodsOrderDiscountActivityList;
    private GoodsOrderIdCardModel goodsOrderIdCard;
    /**
     * Each element is one item line of this order. An item carries its own goodsOrderNo and
     * shopId, which this class never compares with the order's values.
     */
    private List<OrderItemModel.GoodsOrderItemListBean> goodsOrderItemList;
    private String goodsOrderNo;
    private GoodsOrderStoreBean goodsOrderStore;
    private double goodsPrice;
    private String logisticsCompanyName;
    private String logisticsOrderNo;
    private String logisticsText;
    private String memberLeaveMessage;
    /**
     * oneCardDiscountMoney is a plain double, while the other discount is wrapped in
     * DiscountMoneyBean. The two are held separately and never summed here.
     */
    private double oneCardDiscountMoney;
    private int orderType;
    private double payPrice;
    /**
     * This is a snapshot in seconds and does not change by itself. Any countdown shown from it has
     * to track elapsed time elsewhere.
     */
    private int payRemainingSecond;
    private int payStatus;
    private String payTime;
    private int payType;
    private String platformOrderNo;
    private String receiveGoodsAddress;
    private String receiveUserMobile;
    private String receiveUserName;
    private int shopId;
    private String shopName;
    /**
     * status is the only order field with a setter, so code can update it in place without
     * replacing the whole object.
     */
    private int status;
    /**
     * These primitive booleans default to false when not filled, so a missing key reads the same
     * as an explicit false.
     */
    private boolean creditsGoods;
    private boolean overseaPurchase;
    private boolean share;

    public int getClientChannel() {
        return clientChannel;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCredits() {
        return credits;
    }

    public double getCreditsPercent() {
        return creditsPercent;
    }

    public DiscountMoneyBean getDiscountMoney() {
        return discountMoney;
    }

    public double getFreightPrice() {
        return freightPrice;
    }

    public GoodsOrderActivityCreditBean getGoodsOrderActivityCredit() {
        return goodsOrderActivityCredit;
    }

    public GoodsOrderAmGuestBean getGoodsOrderAmGuest() {
        return goodsOrderAmGuest;
    }

    public GoodsOrderCouponBean getGoodsOrderCoupon() {
        return goodsOrderCoupon;
    }

    public List<CartDiscountActivityRuleModel> getGoodsOrderDiscountActivityList() {
        return goodsOrderDiscountActivityList;
    }

    public GoodsOrderIdCardModel getGoodsOrderIdCard() {
        return goodsOrderIdCard;
    }

    public List<OrderItemModel.GoodsOrderItemListBean> getGoodsOrderItemList() {
        return goodsOrderItemList;
    }

    public String getGoodsOrderNo() {
        return goodsOrderNo;
    }

    public GoodsOrderStoreBean getGoodsOrderStore() {
        return goodsOrderStore;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public String getLogisticsCompanyName() {
        return logisticsCompanyName;
    }

    public String getLogisticsOrderNo() {
        return logisticsOrderNo;
    }

    public String getLogisticsText() {
        return logisticsText;
    }

    public String getMemberLeaveMessage() {
        return memberLeaveMessage;
    }

    public double getOneCardDiscountMoney() {
        return oneCardDiscountMoney;
    }

    public int getOrderType() {
        return orderType;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public int getPayRemainingSecond() {
        return payRemainingSecond;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public String getPayTime() {
        return payTime;
    }

    public int getPayType() {
        return payType;
    }

    public String getPlatformOrderNo() {
        return platformOrderNo;
    }

    public String getReceiveGoodsAddress() {
        return receiveGoodsAddress;
    }

    public String getReceiveUserMobile() {
        return receiveUserMobile;
    }

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isCreditsGoods() {
        return creditsGoods;
    }

    public boolean isOverseaPurchase() {
        return overseaPurchase;
    }

    public boolean isShare() {
        return share;
    }

    /**
     * A public field with no getter or setter, read and written directly. It is not transient, so
     * Java serialization writes it. Gson also fills it by name if the JSON carries a key isCheck.
     */
    public boolean isCheck;

    /**
     * Wraps a single realDiscountPrice. If discountMoney is null, calling
     * getDiscountMoney().getRealDiscountPrice() throws NullPointerException, so the bean needs a
     * check first.
     */
    public static class DiscountMoneyBean implements Serializable {

        private double realDiscountPrice;

        public double getRealDiscountPrice() {
            return realDiscountPrice;
        }
    }

    /**
     * Holds two int rates with getters only; no method here combines them into a value.
     */
    public static class GoodsOrderActivityCreditBean implements Serializable {

        private int creditRate;
        private int dataRate;

        public int getCreditRate() {
            return creditRate;
        }

        public int getDataRate() {
            return dataRate;
        }
    }

    /**
     * Three strings read through getters, none of them checked or parsed here.
     */
    public static class GoodsOrderAmGuestBean implements Serializable {

        private String packCode;
        private String packImg;
        private String packName;

        public String getPackCode() {
            return packCode;
        }

        public String getPackImg() {
            return packImg;
        }

        public String getPackName() {
            return packName;
        }
    }

    public static class GoodsOrderCouponBean implements Serializable {

        private String couponId;
        private String endTime;
        private int id;
        private String shopCode;
        private int status;

        public String getCouponId() {
            return couponId;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public String getShopCode() {
            return shopCode;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Turns the int status into a boolean. 1 gives true; any other value, such as 0 or 2,
         * gives false. getStatus still returns the raw int.
         */
        public boolean isStatus() {
            return status == 1;
        }
    }

    /**
     * One item line of an order. totalPrice is stored as given, not computed here from goodsPrice
     * times num. For 2 items at 9.5, the total is whatever value was sent, not a computed 19.0.
     */
    public static class GoodsOrderItemListBean implements Serializable {

        private int communityId;
        private int goodsId;
        private String goodsName;
        private String goodsOrderNo;
        private double goodsPrice;
        private int goodsType;
        private int id;
        private String imageUrl;
        private int num;
        private double originalPrice;
        private String returnOrderNo;
        private int returnStatus;
        private int shopId;
        private int skuId;
        private String specs;
        private double totalPrice;
        private boolean comment;
        private boolean lottery;
        private boolean releaseCommunity;
        /**
         * return is a Java keyword and cannot name a field, so the field is returnX and this
         * annotation binds the JSON key return to it. Without it, Gson would look for the key
         * returnX and leave the flag false.
         */
        @SerializedName("return")
        private boolean returnX;
        private String shopCode;

        public int getCommunityId() {
            return communityId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsOrderNo() {
            return goodsOrderNo;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public int getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getNum() {
            return num;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public String getReturnOrderNo() {
            return returnOrderNo;
        }

        public int getReturnStatus() {
            return returnStatus;
        }

        public int getShopId() {
            return shopId;
        }

        public int getSkuId() {
            return skuId;
        }

        public String getSpecs() {
            return specs;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public boolean isComment() {
            return comment;
        }

        public boolean isLottery() {
            return lottery;
        }

        public boolean isReleaseCommunity() {
            return releaseCommunity;
        }

        public boolean isReturnX() {
            return returnX;
        }

        public String getShopCode() {
            return shopCode;
        }
    }

    /**
     * latitude and longitude default to 0.0 when not filled. Because 0.0 is also a real
     * coordinate, a zero value alone cannot show that the data was missing.
     */
    public static class GoodsOrderStoreBean implements Serializable {

        private double latitude;
        private double longitude;
        private String orderCode;
        private String storeAddress;
        private String storeName;
        private String storePhone;

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStorePhone() {
            return storePhone;
        }
    }
}
