/*
 * Summary of comments on goods: counts of bad, medium and good comments, a total, a rank and a
 * list of individual entries. All fields are read-only, and nothing here checks that the three
 * counts add up to commentTotal.
 */
package com.rennofen.mall.model.cart;

import java.util.List;

public class GoodsCommentModel {

    private int badComment;
    private int commentRank;
    private int commentTotal;
    private int goodComment;
    private int mediumComment;
    /**
     * Starts as null; no empty list is created here.
     */
    private List<ResultBean> result;

    public int getBadComment() {
        return badComment;
    }

    public int getCommentRank() {
        return commentRank;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public int getGoodComment() {
        return goodComment;
    }

    public int getMediumComment() {
        return mediumComment;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * One comment entry with eight String fields, among them content, creation time, shop name,
     * shop reply and specs; the creation time is not parsed into a date.
     */
    public static class ResultBean {

        private String avatarUrl;
        private String commentContent;
        private String commentLogo;
        private String createTime;
        private String nikeName;
        private String shopName;
        private String shopsReply;
        private String specs;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public String getCommentLogo() {
            return commentLogo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getNikeName() {
            return nikeName;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopsReply() {
            return shopsReply;
        }

        public String getSpecs() {
            return specs;
        }
    }
}
