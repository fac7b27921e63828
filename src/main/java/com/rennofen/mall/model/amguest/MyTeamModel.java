/*
 * Page of team members: the content list plus page fields for number, size, element counts and
 * first and last. Every page field has a setter, so a caller can build or adjust a page by hand,
 * and each MyTeamBean entry is Serializable while the page itself is not.
 */
package com.rennofen.mall.model.amguest;

import java.io.Serializable;
import java.util.List;

public class MyTeamModel {

    private List<MyTeamModel.MyTeamBean> content;
    /**
     * Page index as given; this class does not decide whether counting starts at 0 or 1.
     */
    private int number;
    /**
     * None of the counts are derived here: totalPages, numberOfElements and totalElements are
     * stored as set, so a caller that changes content must update them itself.
     */
    private int numberOfElements;
    private int size;
    private int totalElements;
    private int totalPages;
    /**
     * first and last are stored flags, not worked out from number and totalPages.
     */
    private boolean first;
    private boolean last;

    public List<MyTeamModel.MyTeamBean> getContent() {
        return content;
    }

    public void setContent(List<MyTeamModel.MyTeamBean> content) {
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

    public static class MyTeamBean implements Serializable {

        /**
         * The only field with both a getter and a setter, so a caller can edit the remark in
         * place.
         */
        private String amGuestRemark;
        private String amShopCode;
        private String amShopName;
        private String avatarUrl;
        private String createTime;
        private int level;
        private int memberId;
        private String mobile;
        private String nikeName;
        /**
         * Kept as given; no count is taken from the team list here.
         */
        private int straightNum;
        private String userName;
        /**
         * Write-only: setAmGuestLabel stores it, but the class has no getter for it.
         */
        private String amGuestLabel;

        public String getAmGuestRemark() {
            return amGuestRemark;
        }

        public void setAmGuestRemark(String amGuestRemark) {
            this.amGuestRemark = amGuestRemark;
        }

        public String getAmShopCode() {
            return amShopCode;
        }

        public String getAmShopName() {
            return amShopName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getLevel() {
            return level;
        }

        public int getMemberId() {
            return memberId;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNikeName() {
            return nikeName;
        }

        public int getStraightNum() {
            return straightNum;
        }

        public String getUserName() {
            return userName;
        }

        public void setAmGuestLabel(String amGuestLabel) {
            this.amGuestLabel = amGuestLabel;
        }
    }
}
