/*
 * Wraps a list of logistics message entries, each with title, content, creation time, order
 * number, company name, image and extra-parameter strings, plus an id and a read flag.
 */
package com.rennofen.mall.model.message;

import java.util.List;

public class LogisticsMsgModel {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String content;
        private String createTime;
        /**
         * Kept as a raw string; this class does not parse it.
         */
        private String extraParams;
        private int id;
        private String logisticsCompanyName;
        private String notifyImage;
        private String orderNo;
        private String title;
        /**
         * Stored as an int, but only the value 1 counts as read.
         */
        private int isRead;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getExtraParams() {
            return extraParams;
        }

        public int getId() {
            return id;
        }

        public String getLogisticsCompanyName() {
            return logisticsCompanyName;
        }

        public String getNotifyImage() {
            return notifyImage;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Pass 1 to mark an entry read, because isRead() tests for exactly 1; 0, 2 or any other
         * value all report unread.
         */
        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public boolean isRead() {
            return isRead == 1;
        }
    }
}
