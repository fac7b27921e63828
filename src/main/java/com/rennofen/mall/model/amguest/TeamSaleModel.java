/*
 * Page of TeamSaleBean sale entries whose page fields can all be set; each entry holds money
 * values, order data and two int codes. No value here is derived from another, so a caller that
 * edits content must keep the counts in step.
 */
package com.rennofen.mall.model.amguest;

import java.util.List;

public class TeamSaleModel {

    /**
     * Null until set, so callers should check it before iterating.
     */
    private List<TeamSaleModel.TeamSaleBean> content;
    private int number;
    private int numberOfElements;
    private int size;
    private int totalElements;
    /**
     * Stored, not computed: with totalElements 45 and size 20 a caller would expect 3, but the
     * setter can write any value.
     */
    private int totalPages;
    private boolean first;
    private boolean last;

    public List<TeamSaleModel.TeamSaleBean> getContent() {
        return content;
    }

    public void setContent(List<TeamSaleModel.TeamSaleBean> content) {
        this.content = content;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getNumberOfElements() {
        return numberOfElements;
    }

    public void setNumberOfElements(int numberOfElements) {
        this.numberOfElements = numberOfElements;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(int totalElements) {
        this.totalElements = totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    /**
     * Not Serializable, unlike MyTeamBean, and read-only through getters.
     */
    public static class TeamSaleBean {

        /**
         * balance and orderMoney are doubles, so sums of them carry binary rounding.
         */
        private double balance;
        private String cause;
        private String createTime;
        private String goodsUrl;
        private String mobile;
        private double orderMoney;
        /**
         * Kept as a string, so leading zeros or letters stay as given.
         */
        private String orderNo;
        /**
         * status and type are raw ints; this class does not decode their meanings.
         */
        private int status;
        private int type;

        public double getBalance() {
            return balance;
        }

        public String getCause() {
            return cause;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getGoodsUrl() {
            return goodsUrl;
        }

        public String getMobile() {
            return mobile;
        }

        public double getOrderMoney() {
            return orderMoney;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }
    }
}
