/*
 * Models a list of shop orders. Each ListBean pairs one shop-level summary with a list of goods
 * orders, where each goods order holds its own header and item lines, plus three money totals.
 * Gson fills the tree by field name, and @SerializedName maps the JSON key return onto returnX at
 * two levels, because return is a reserved word in Java. Everything is read-only except the three
 * totals on ListBean, which callers may overwrite. All nested types are Serializable, so an entry
 * can be passed whole.
 */
package com.rennofen.mall.model.estore;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class EStoreOrderListModel2 {

    /**
     * Null when mapping finds no list, as no initializer exists.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        /**
         * The shop summary and the goods order list are mapped independently; nothing here checks
         * that the goods orders belong to that summary or that their count matches goodsNum.
         */
        private GoodsOrderAmGuestShopBean goodsOrderAmGuestShop;
        private List<EStoreOrderListModel2.ListBean.GoodsOrderAmGuestShopInfoListBean> goodsOrderAmGuestShopInfoList;
        /**
         * returnFaileMoney, returnSuccessMoney and returningMoney are the only fields in this file
         * with setters, so a caller can replace a mapped total; each defaults to 0.0 when absent.
         */
        private double returnFaileMoney;
        private double returnSuccessMoney;
        private double returningMoney;

        public GoodsOrderAmGuestShopBean getGoodsOrderAmGuestShop() {
            return goodsOrderAmGuestShop;
        }

        public List<EStoreOrderListModel2.ListBean.GoodsOrderAmGuestShopInfoListBean> getGoodsOrderAmGuestShopInfoList() {
            return goodsOrderAmGuestShopInfoList;
        }

        public double getReturnFaileMoney() {
            return returnFaileMoney;
        }

        public void setReturnFaileMoney(double returnFaileMoney) {
            this.returnFaileMoney = returnFaileMoney;
        }

        public double getReturnSuccessMoney() {
            return returnSuccessMoney;
        }

        public void setReturnSuccessMoney(double returnSuccessMoney) {
            this.returnSuccessMoney = returnSuccessMoney;
        }

        public double getReturningMoney() {
            return returningMoney;
        }

        public void setReturningMoney(double returningMoney) {
            this.returningMoney = returningMoney;
        }

        /**
         * Shop-level summary: order number, time strings, credits, freight, gain, goods count,
         * paid price, pay type, return details and status codes.
         */
        public static class GoodsOrderAmGuestShopBean implements Serializable {

            private String amGuestShopOrderNo;
            private String confirmReceiveTime;
            /**
             * All timestamps here are raw strings, so no format or ordering is enforced between
             * createTime, payTime, confirmReceiveTime and returnTime.
             */
            private String createTime;
            private int credits;
            private double freightPrice;
            private double gainMoney;
            private int goodsNum;
            private double payPrice;
            private String payTime;
            /**
             * payType, returnStatus and status are plain int codes; an absent value reads as 0,
             * which cannot be told apart from a real code 0.
             */
            private int payType;
            private String returnDescription;
            private double returnMoney;
            private int returnStatus;
            private String returnText;
            private String returnTime;
            private int status;
            private double totalDiscountMoney;
            /**
             * Gson reads and writes JSON key return through this field. Without the annotation
             * Gson would match the key returnX, and a Java field cannot be named return.
             */
            @SerializedName("return")
            private boolean returnX;

            public String getAmGuestShopOrderNo() {
                return amGuestShopOrderNo;
            }

            public String getConfirmReceiveTime() {
                return confirmReceiveTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getCredits() {
                return credits;
            }

            public double getFreightPrice() {
                return freightPrice;
            }

            public double getGainMoney() {
                return gainMoney;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public double getPayPrice() {
                return payPrice;
            }

            public String getPayTime() {
                return payTime;
            }

            public int getPayType() {
                return payType;
            }

            public String getReturnDescription() {
                return returnDescription;
            }

            public double getReturnMoney() {
                return returnMoney;
            }

            public int getReturnStatus() {
                return returnStatus;
            }

            public String getReturnText() {
                return returnText;
            }

            public String getReturnTime() {
                return returnTime;
            }

            public int getStatus() {
                return status;
            }

            public double getTotalDiscountMoney() {
                return totalDiscountMoney;
            }

            public boolean isReturnX() {
                return returnX;
            }
        }

        /**
         * One goods order under the shop summary, with its header in goodsOrder and its lines in
         * goodsOrderItemList.
         */
        public static class GoodsOrderAmGuestShopInfoListBean implements Serializable {

            private GoodsOrderBean goodsOrder;
            private List<EStoreOrderListModel2.ListBean.GoodsOrderAmGuestShopInfoListBean.GoodsOrderItemListBean> goodsOrderItemList;

            public GoodsOrderBean getGoodsOrder() {
                return goodsOrder;
            }

            public List<EStoreOrderListModel2.ListBean.GoodsOrderAmGuestShopInfoListBean.GoodsOrderItemListBean> getGoodsOrderItemList() {
                return goodsOrderItemList;
            }

            /**
             * Header of a goods order: order numbers, logistics company and number, member name,
             * phone and avatar string, order type, paid price, shop id and name, and status.
             */
            public static class GoodsOrderBean implements Serializable {

                private String goodsOrderNo;
                private String logisticsCompanyName;
                private String logisticsOrderNo;
                private String memberName;
                private String memberPhone;
                private String memberUrl;
                private int orderType;
                /**
                 * This payPrice is separate from the summary's payPrice; no code here sums item or
                 * goods totals into either one.
                 */
                private double payPrice;
                private String platformOrderNo;
                private int shopId;
                private String shopName;
                private int status;

                public String getGoodsOrderNo() {
                    return goodsOrderNo;
                }

                public String getLogisticsCompanyName() {
                    return logisticsCompanyName;
                }

                public String getLogisticsOrderNo() {
                    return logisticsOrderNo;
                }

                public String getMemberName() {
                    return memberName;
                }

                public String getMemberPhone() {
                    return memberPhone;
                }

                public String getMemberUrl() {
                    return memberUrl;
                }

                public int getOrderType() {
                    return orderType;
                }

                public double getPayPrice() {
                    return payPrice;
                }

                public String getPlatformOrderNo() {
                    return platformOrderNo;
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
            }

            /**
             * One item line: goods name, spec text, image string, unit price, quantity and line
             * total, plus return fields.
             */
            public static class GoodsOrderItemListBean implements Serializable {

                /**
                 * communityId and goodsOrderNo are strings, so ids keep any leading zeros or
                 * letters exactly as sent.
                 */
                private String communityId;
                private String goodsName;
                private String goodsOrderNo;
                /**
                 * totalPrice is taken as mapped and not recomputed from goodsPrice times num; for
                 * example, goodsPrice 12.5 and num 2 need not yield a totalPrice of 25.0 here.
                 */
                private double goodsPrice;
                private String imageUrl;
                private int num;
                private int returnStatus;
                private String specs;
                private double totalPrice;
                /**
                 * Same return-to-returnX mapping as on the shop summary, applied at item level.
                 */
                @SerializedName("return")
                private boolean returnX;

                public String getCommunityId() {
                    return communityId;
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

                public String getImageUrl() {
                    return imageUrl;
                }

                public int getNum() {
                    return num;
                }

                public int getReturnStatus() {
                    return returnStatus;
                }

                public String getSpecs() {
                    return specs;
                }

                public double getTotalPrice() {
                    return totalPrice;
                }

                public boolean isReturnX() {
                    return returnX;
                }
            }
        }
    }
}
