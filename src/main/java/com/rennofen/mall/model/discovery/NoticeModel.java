/*
 * List of notices, each with content, time, id and URL strings, a nested member whose avatar
 * address can be read, several int codes and a video flag. Only status can be changed after
 * filling; every other field is read-only.
 */
package com.rennofen.mall.model.discovery;

import java.util.List;

public class NoticeModel {

    /**
     * The getter returns this list itself; a model never filled returns null, so callers iterating
     * it must check for null first.
     */
    private List<NoticeModel.NoticeBean> list;

    public List<NoticeModel.NoticeBean> getList() {
        return list;
    }

    public static class NoticeBean {

        private String content;
        private String ct;
        /**
         * The String id and the int noticeId are two separate fields, not one value held in two
         * forms.
         */
        private String id;
        private MemberBean member;
        private int noticeId;
        private int noticeStatus;
        private String remark;
        private int status;
        private String title;
        private int type;
        private String url;
        private boolean communityVideo;

        public String getContent() {
            return content;
        }

        public String getCt() {
            return ct;
        }

        public String getId() {
            return id;
        }

        public MemberBean getMember() {
            return member;
        }

        public int getNoticeId() {
            return noticeId;
        }

        public int getNoticeStatus() {
            return noticeStatus;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public boolean isCommunityVideo() {
            return communityVideo;
        }

        public static class MemberBean {

            private String avatarUrl;

            public String getAvatarUrl() {
                return avatarUrl;
            }
        }
    }
}
