/*
 * Wraps a list of notice entries, each with id, title, content, creation time, image and a read
 * flag; each entry has the same fields as a LogisticsMsgModel entry minus its order number,
 * company name and extra parameters.
 */
package com.rennofen.mall.model.message;

import java.util.List;

public class NoticeMsgModel {

    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {

        private String content;
        private String createTime;
        private int id;
        private String notifyImage;
        private String title;
        private int isRead;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getNotifyImage() {
            return notifyImage;
        }

        public String getTitle() {
            return title;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        /**
         * Only the int value 1 counts as read; every other value, including the default 0, reads
         * as unread.
         */
        public boolean isRead() {
            return isRead == 1;
        }
    }
}
