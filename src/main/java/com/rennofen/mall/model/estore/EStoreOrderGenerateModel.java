/*
 * Holds order-generation data: a user name and mobile, an address split into province, city, area
 * and address text, a member address id, a total price, and two nested beans for a gift pack and a
 * shop. The address and user fields each have a setter, so a caller can replace them after
 * mapping. totalPrice and the two nested beans have only getters and come from reflection-based
 * mapping.
 */
package com.rennofen.mall.model.estore;

import java.io.Serializable;
import java.util.List;

public class EStoreOrderGenerateModel {

    private String address;
    /**
     * Null if the source omits it; the getter returns the stored reference itself, not a copy.
     */
    private EStoreOrderGenerateModel.AmGuestGiftBean amGuestGift;
    private EStoreOrderGenerateModel.AmGuestShopBean amGuestShop;
    private String area;
    private String city;
    /**
     * memberAddressId is an int, so an unset id reads as 0 rather than null.
     */
    private int memberAddressId;
    private String province;
    /**
     * totalPrice has no setter and nothing here recomputes it, so changing the address fields
     * leaves it as mapped.
     */
    private double totalPrice;
    private String userMobile;
    private String userName;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public EStoreOrderGenerateModel.AmGuestGiftBean getAmGuestGift() {
        return amGuestGift;
    }

    public EStoreOrderGenerateModel.AmGuestShopBean getAmGuestShop() {
        return amGuestShop;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getMemberAddressId() {
        return memberAddressId;
    }

    public void setMemberAddressId(int memberAddressId) {
        this.memberAddressId = memberAddressId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public double getTotalPrice() {
        return totalPrice;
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

    /**
     * Describes a gift pack by image string, name, price and a list of spec groups, each holding
     * its own list of SKU entries.
     */
    public static class AmGuestGiftBean {

        private String packImg;
        private String packName;
        private double price;
        private List<SpecListBean> specList;

        public String getPackImg() {
            return packImg;
        }

        public String getPackName() {
            return packName;
        }

        public double getPrice() {
            return price;
        }

        public List<SpecListBean> getSpecList() {
            return specList;
        }

        public static class SpecListBean implements Serializable {

            private List<SkuListBean> skuList;
            private String spacName;

            public List<SkuListBean> getSkuList() {
                return skuList;
            }

            public String getSpacName() {
                return spacName;
            }

            /**
             * Each SKU entry is three read-only strings: full spec text, goods name and image
             * address.
             */
            public static class SkuListBean implements Serializable {

                private String fullSpec;
                private String goodsName;
                private String imageUrl;

                public String getFullSpec() {
                    return fullSpec;
                }

                public String getGoodsName() {
                    return goodsName;
                }

                public String getImageUrl() {
                    return imageUrl;
                }
            }
        }
    }

    /**
     * Shop part of the model, limited to an avatar string and a shop name.
     */
    public static class AmGuestShopBean {

        private String avatarUrl;
        private String shopName;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getShopName() {
            return shopName;
        }
    }
}
