/*
 * Coupon details in two shapes: a cash coupon wrapper, CouponBeanX holding a CouponBean plus a
 * verify code, an id and a usable-store count, and a project ticket, UserProjectTicketBean, with
 * store, brand, money, validity and codes. Both references start null and have no setters, and
 * this class does not choose which one is present. Every type here implements Serializable and
 * every field is a primitive, a String or one of these nested types, so the whole graph can pass
 * through Java serialization.
 */
package com.rennofen.mall.model.cart;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from each class's shape; adding,
 * removing or retyping a field changes that class's id, and data serialized before then fails to
 * read back with InvalidClassException.
 */
public class VolumeDetailsModel implements Serializable {

    private VolumeDetailsModel.CouponBeanX coupon;
    private VolumeDetailsModel.UserProjectTicketBean userProjectTicket;

    public VolumeDetailsModel.CouponBeanX getCoupon() {
        return coupon;
    }

    public VolumeDetailsModel.UserProjectTicketBean getUserProjectTicket() {
        return userProjectTicket;
    }

    /**
     * Wraps the coupon terms in CouponBean together with the verifyCode, cashCouponId and
     * useAbleStoreCount kept beside them.
     */
    public static class CouponBeanX implements Serializable {

        private CouponBean coupon;
        private String verifyCode;
        private int cashCouponId;
        private int useAbleStoreCount;

        public CouponBean getCoupon() {
            return coupon;
        }

        public String getVerifyCode() {
            return verifyCode;
        }

        public int getCashCouponId() {
            return cashCouponId;
        }

        public int getUseAbleStoreCount() {
            return useAbleStoreCount;
        }

        /**
         * Coupon terms kept as given: the amounts are doubles and the start and end times are
         * plain strings, so no date checks happen here.
         */
        public static class CouponBean implements Serializable {

            private double consPrice;
            private String couponCode;
            private String couponName;
            private double couponWorth;
            private String endTime;
            private String startTime;
            private String thumImg;

            public double getConsPrice() {
                return consPrice;
            }

            public String getCouponCode() {
                return couponCode;
            }

            public String getCouponName() {
                return couponName;
            }

            public double getCouponWorth() {
                return couponWorth;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getThumImg() {
                return thumImg;
            }
        }
    }

    /**
     * Project ticket record; isGift is an int flag and ticketType an int code whose values this
     * class does not define, and its times are kept as strings.
     */
    public static class UserProjectTicketBean implements Serializable {

        private String brandName;
        private String endTime;
        private int id;
        private int isGift;
        private String orderNumber;
        private int serviceId;
        private String startTime;
        private int storeInfoId;
        private String storeName;
        private String ticketIcon;
        private int ticketType;
        private double typeMoney;
        private String typeName;
        private String urlCode;
        private int useAbleStoreCount;
        private int validDay;
        private String verificationCode;

        public String getBrandName() {
            return brandName;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public int getIsGift() {
            return isGift;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public int getServiceId() {
            return serviceId;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getStoreInfoId() {
            return storeInfoId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getTicketIcon() {
            return ticketIcon;
        }

        public int getTicketType() {
            return ticketType;
        }

        public double getTypeMoney() {
            return typeMoney;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getUrlCode() {
            return urlCode;
        }

        public int getUseAbleStoreCount() {
            return useAbleStoreCount;
        }

        public int getValidDay() {
            return validDay;
        }

        public String getVerificationCode() {
            return verificationCode;
        }
    }
}
