/*
 * Holds a list of subscription entries, each a ContentBean with service, store, time and code
 * strings plus an int status. Every field is read-only here, so values keep Java defaults unless
 * set from outside the class.
 */
package com.rennofen.mall.model.facial;

import java.util.List;

public class SubscribeListModel {

    /**
     * Can be null; no empty list is substituted.
     */
    private List<SubscribeListModel.ContentBean> content;

    public List<SubscribeListModel.ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String serviceName;
        /**
         * Status is an int code passed through as is; this class gives its values no meaning.
         */
        private int status;
        private String storeAddress;
        private String storeName;
        private String storeTelephone;
        private String subscribeTime;
        private String updateTime;
        private String urlCode;
        private String verificationCode;

        public String getServiceName() {
            return serviceName;
        }

        public int getStatus() {
            return status;
        }

        public String getStoreAddress() {
            return storeAddress;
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

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUrlCode() {
            return urlCode;
        }

        public String getVerificationCode() {
            return verificationCode;
        }
    }
}
