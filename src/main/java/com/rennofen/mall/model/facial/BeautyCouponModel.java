/*
 * A list of coupon entries. Each ContentBean carries activity, brand, store, ticket and service
 * details along with amounts, time strings, status codes and a verification code. Values come from
 * reflection-based mapping, except briefRemark and selected, which have setters so callers can
 * change them afterwards. ContentBean is Serializable so an entry can be passed whole, and
 * BeautyCouponDetailModel reuses it for its coupon.
 */
package com.rennofen.mall.model.facial;

import java.io.Serializable;
import java.util.List;

public class BeautyCouponModel {

    /**
     * Null when nothing is mapped, since no initializer exists.
     */
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean implements Serializable {

        /**
         * activityAddressFlag is an int code rather than a boolean; an absent value reads 0.
         */
        private int activityAddressFlag;
        private int activityId;
        /**
         * activityMoney, money and ticketMoney are each mapped as given, and none is derived from
         * the others; for example, money 100.0 and ticketMoney 20.0 produce no computed difference
         * here.
         */
        private double activityMoney;
        private String areaName;
        private String brandIcon;
        private int brandId;
        private String brandName;
        private String briefRemark;
        /**
         * startTime, endTime, subscribeTime and serveTime are raw strings; nothing checks that
         * startTime comes before endTime.
         */
        private String endTime;
        private String icon;
        private int id;
        private String image;
        private double money;
        private String name;
        private String projectRemark;
        private String serviceName;
        private String startTime;
        /**
         * status, ticketType and type are int codes whose absent value is 0.
         */
        private int status;
        private String storeAddress;
        private int storeInfoId;
        private String storeName;
        private String storeTelephone;
        private String subscribeTime;
        /**
         * ticketId and id are separate ints, each mapped independently.
         */
        private int ticketId;
        private String ticketImage;
        private double ticketMoney;
        private int ticketType;
        private String title;
        private int type;
        private String urlCode;
        private String verificationCode;
        /**
         * darw is used as it stands; its getter is isDarw and it has no setter.
         */
        private boolean darw;
        /**
         * selected starts false and has a setter, so it can change after mapping without touching
         * any other field.
         */
        private boolean selected;
        private String serveTime;
        /**
         * validDay is an int count that defaults to 0 when absent.
         */
        private int validDay;

        public int getActivityAddressFlag() {
            return activityAddressFlag;
        }

        public int getActivityId() {
            return activityId;
        }

        public double getActivityMoney() {
            return activityMoney;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getBrandIcon() {
            return brandIcon;
        }

        public int getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getBriefRemark() {
            return briefRemark;
        }

        /**
         * Lets a caller replace the mapped remark text; it is one of only two setters in
         * ContentBean.
         */
        public void setBriefRemark(String briefRemark) {
            this.briefRemark = briefRemark;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public double getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getProjectRemark() {
            return projectRemark;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public String getStoreAddress() {
            return storeAddress;
        }

        public int getStoreInfoId() {
            return storeInfoId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreTelephone() {
            return storeTelephone;
        }

        public String getSubscribeTime() {
            return subscribeTime;
        }

        public int getTicketId() {
            return ticketId;
        }

        public String getTicketImage() {
            return ticketImage;
        }

        public double getTicketMoney() {
            return ticketMoney;
        }

        public int getTicketType() {
            return ticketType;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrlCode() {
            return urlCode;
        }

        public String getVerificationCode() {
            return verificationCode;
        }

        public boolean isDarw() {
            return darw;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getServeTime() {
            return serveTime;
        }

        public int getValidDay() {
            return validDay;
        }
    }
}
