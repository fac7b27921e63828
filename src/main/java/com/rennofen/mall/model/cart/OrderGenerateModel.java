/*
 * Holds order preview data: receiver address parts, name and mobile, member address id, card
 * number, credit balance and cash rates, platinum card money, and a list of per-shop carts. Each
 * ShopCartListBean groups a shop's goods into all, normal and self-pickup lists, carries its
 * discounts, freight and leave message, and computes through calculateBjMoneyPrice the amount the
 * platinum card may cover for that shop. Setters exist for the address parts, receiver name and
 * mobile, and member address id; the card number, credits, rates, card money and shop list can
 * only be read.
 */
package com.rennofen.mall.model.cart;

import java.util.List;

public class OrderGenerateModel {

    private String address;
    private String area;
    private String cardNo;
    private String city;
    /**
     * Both rates are ints read separately; nothing here converts credits to cash.
     */
    private int creditsCashRate;
    private int memberAddressId;
    private int memberCreditsNum;
    private int originalCreditsCashRate;
    /**
     * Read-only double; the per-shop amounts come from calculateBjMoneyPrice.
     */
    private double platinumCardMoney;
    private String province;
    private List<OrderGenerateModel.ShopCartListBean> shopCartList;
    private String userMobile;
    private String userName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCreditsCashRate() {
        return creditsCashRate;
    }

    public int getMemberAddressId() {
        return memberAddressId;
    }

    public void setMemberAddressId(int memberAddressId) {
        this.memberAddressId = memberAddressId;
    }

    public int getMemberCreditsNum() {
        return memberCreditsNum;
    }

    public int getOriginalCreditsCashRate() {
        return originalCreditsCashRate;
    }

    public double getPlatinumCardMoney() {
        return platinumCardMoney;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public List<OrderGenerateModel.ShopCartListBean> getShopCartList() {
        return shopCartList;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public static class ShopCartListBean {

        /**
         * Subtracted from the shop's goods total in calculateBjMoneyPrice.
         */
        private double actDiscountMoney;
        /**
         * Only stored here; calculateBjMoneyPrice returns its amount without writing this field,
         * so a caller must call setBjDiscountMoney to keep the result.
         */
        private double bjDiscountMoney;
        /**
         * calculateBjMoneyPrice sums this list, not normalGoodsList or selfPickupGoodsList, so
         * replacing those two through their setters does not change its result.
         */
        private List<CartGoodsListModel> cartGoodsList;
        private List<CartDiscountListModel> discountList;
        /**
         * An int code with a setter; this class attaches no meaning to its values.
         */
        private int discountType;
        private double freightPrice;
        private String memberLeaveMessage;
        private List<CartGoodsListModel> normalGoodsList;
        private List<CartGoodsListModel> selfPickupGoodsList;
        private int shopId;
        private String shopName;
        private boolean freeFreight;

        public double getActDiscountMoney() {
            return actDiscountMoney;
        }

        public double getBjDiscountMoney() {
            return bjDiscountMoney;
        }

        public void setBjDiscountMoney(double bjDiscountMoney) {
            this.bjDiscountMoney = bjDiscountMoney;
        }

        public List<CartGoodsListModel> getCartGoodsList() {
            return cartGoodsList;
        }

        public List<CartDiscountListModel> getDiscountList() {
            return discountList;
        }

        public int getDiscountType() {
            return discountType;
        }

        public void setDiscountType(int discountType) {
            this.discountType = discountType;
        }

        public double getFreightPrice() {
            return freightPrice;
        }

        public void setFreightPrice(double freightPrice) {
            this.freightPrice = freightPrice;
        }

        public String getMemberLeaveMessage() {
            return memberLeaveMessage;
        }

        public void setMemberLeaveMessage(String memberLeaveMessage) {
            this.memberLeaveMessage = memberLeaveMessage;
        }

        public List<CartGoodsListModel> getNormalGoodsList() {
            return normalGoodsList;
        }

        public void setNormalGoodsList(List<CartGoodsListModel> normalGoodsList) {
            this.normalGoodsList = normalGoodsList;
        }

        public List<CartGoodsListModel> getSelfPickupGoodsList() {
            return selfPickupGoodsList;
        }

        public void setSelfPickupGoodsList(List<CartGoodsListModel> selfPickupGoodsList) {
            this.selfPickupGoodsList = selfPickupGoodsList;
        }

        public int getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public boolean isFreeFreight() {
            return freeFreight;
        }

        /**
         * The amount of this shop that the platinum card may cover: its goods at price times number,
         * less the shop's instant discount, never below 0.
         */
        public double calculateBjMoneyPrice() {
            // Starts at 0, so a null or empty cartGoodsList gives a total of 0 and the result is 0
            // for any non-negative discount.
            double total = 0;
            if (cartGoodsList != null) {
                for (CartGoodsListModel goods : cartGoodsList) {
                    // Each line adds price times quantity; goods at 12.5 with num 2 and 3.0 with
                    // num 1 give 25.0 + 3.0 = 28.0.
                    total += goods.getPrice() * goods.getNum();
                }
            }
            // With a total of 28.0 and actDiscountMoney 5.0 the result is 23.0; with
            // actDiscountMoney 30.0 the difference is -2.0 and the result is 0.
            return Math.max(0, total - actDiscountMoney);
        }
    }
}
