/*
 * Groups the detail of one project offer into one serializable object: an int collect value, a
 * ProjectTicketBean with ticket, price, count and time fields, and a StoreInfoBean with store
 * identity, address, hours, bank and rating fields. All three types are plain mutable beans whose
 * accessors only read and write fields; nothing is computed or checked. The nested beans' String
 * getters return an empty string in place of null. Int and double getters return 0 or 0.0 for
 * unset fields, and the outer getters return null for an unset bean. Because the nested classes
 * are static, each can be created, held and serialized on its own without an outer instance.
 */
package com.rennofen.mall.model.coupon;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so an instance can be written with Java object serialization. Every
 * field value reachable from it must then be serializable at runtime, which is why both nested
 * bean types implement Serializable as well.
 */
public class ProjectDetailEntity implements Serializable {

    private int collect;
    /**
     * The field is named projectTicketType, but its accessors are getProjectTicket and
     * setProjectTicket, so the bean property name is projectTicket. Code that maps by field name
     * sees one name and code that maps by accessor sees the other, so renaming either side changes
     * what such code matches.
     */
    private ProjectTicketBean projectTicketType;
    private StoreInfoBean storeInfo;

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    /**
     * Returns null until setProjectTicket is called, so callers must check for null before reading
     * ticket fields.
     */
    public ProjectTicketBean getProjectTicket() {
        return projectTicketType;
    }

    public void setProjectTicket(ProjectTicketBean projectTicketType) {
        this.projectTicketType = projectTicketType;
    }

    /**
     * Also returns null until set; there is no default bean here, unlike the empty-string fallback
     * the nested String getters use.
     */
    public StoreInfoBean getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreInfoBean storeInfo) {
        this.storeInfo = storeInfo;
    }

    /**
     * Holds one ticket offer; only its String getters add behaviour. Its id fields (id, storeId,
     * serviceTypeId, activityId, actionId, ticketId) are plain ints, so an unset id reads as 0 and
     * cannot be told apart from an id of 0.
     */
    public static class ProjectTicketBean implements Serializable {

        private int id;
        private int storeId;
        private int serviceTypeId;
        private int waiterNum;
        private String title;
        /**
         * money, discountsMoney and actionMoney are whole ints with no unit or scale applied in
         * this class; nothing here relates one to another.
         */
        private int money;
        private String icon;
        private String image;
        private String briefRemark;
        private int type;
        private int activityId;
        private int discountsMoney;
        private int serveTime;
        private int reviewStatus;
        /**
         * updateTime and createTime are kept as Strings and never parsed here. Their getters
         * return "" when null, so any date parsing by a caller must handle an empty string.
         */
        private String updateTime;
        private String createTime;
        private int actionId;
        private String actionTitle;
        private String remark;
        private int actionMoney;
        /**
         * residueAmount and astrictAmount are independent ints; no code here keeps one within the
         * other, so any relation between them must be checked by the code that uses them.
         */
        private int residueAmount;
        private int astrictAmount;
        private int validDay;
        private int ticketId;
        private String urlCode;
        private int useAbleStoreCount;
        private int commentCount;
        /**
         * Stored as an int flag; the getter returns whatever int was set, or 0 by default.
         */
        private int isQualification;

        public int getUseAbleStoreCount() {
            return useAbleStoreCount;
        }

        public void setUseAbleStoreCount(int useAbleStoreCount) {
            this.useAbleStoreCount = useAbleStoreCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public int getTicketId() {
            return ticketId;
        }

        public void setTicketId(int ticketId) {
            this.ticketId = ticketId;
        }

        public String getUrlCode() {
            return urlCode;
        }

        public void setUrlCode(String urlCode) {
            this.urlCode = urlCode;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Example: with no title set, or after setTitle(null), getTitle() returns "" while the
         * field still holds null. A caller therefore cannot tell an unset title from a blank one
         * through this getter.
         */
        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public String getIcon() {
            return icon == null ? "" : icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getImage() {
            return image == null ? "" : image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getBriefRemark() {
            return briefRemark == null ? "" : briefRemark;
        }

        public void setBriefRemark(String briefRemark) {
            this.briefRemark = briefRemark;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public int getDiscountsMoney() {
            return discountsMoney;
        }

        public void setDiscountsMoney(int discountsMoney) {
            this.discountsMoney = discountsMoney;
        }

        public int getServeTime() {
            return serveTime;
        }

        public void setServeTime(int serveTime) {
            this.serveTime = serveTime;
        }

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public int getServiceTypeId() {
            return serviceTypeId;
        }

        public void setServiceTypeId(int serviceTypeId) {
            this.serviceTypeId = serviceTypeId;
        }

        public int getReviewStatus() {
            return reviewStatus;
        }

        public void setReviewStatus(int reviewStatus) {
            this.reviewStatus = reviewStatus;
        }

        /**
         * Same null-to-"" rule as getTitle: a never-set updateTime reads as "", not null.
         */
        public String getUpdateTime() {
            return updateTime == null ? "" : updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getWaiterNum() {
            return waiterNum;
        }

        public void setWaiterNum(int waiterNum) {
            this.waiterNum = waiterNum;
        }

        public int getActionId() {
            return actionId;
        }

        public void setActionId(int actionId) {
            this.actionId = actionId;
        }

        public String getActionTitle() {
            return actionTitle == null ? "" : actionTitle;
        }

        public void setActionTitle(String actionTitle) {
            this.actionTitle = actionTitle;
        }

        public String getRemark() {
            return remark == null ? "" : remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getActionMoney() {
            return actionMoney;
        }

        public void setActionMoney(int actionMoney) {
            this.actionMoney = actionMoney;
        }

        public int getResidueAmount() {
            return residueAmount;
        }

        public void setResidueAmount(int residueAmount) {
            this.residueAmount = residueAmount;
        }

        public int getAstrictAmount() {
            return astrictAmount;
        }

        public void setAstrictAmount(int astrictAmount) {
            this.astrictAmount = astrictAmount;
        }

        public int getValidDay() {
            return validDay;
        }

        public void setValidDay(int validDay) {
            this.validDay = validDay;
        }

        public int getIsQualification() {
            return isQualification;
        }

        public void setIsQualification(int isQualification) {
            this.isQualification = isQualification;
        }
    }

    /**
     * Holds one store's fields: identifiers, counts, states and ratings are ints, rangeKm is a
     * double, storeCategoryList is a list, and the rest are Strings with the null-to-"" getter
     * rule. Its specialityStar, environStar and serviceStar share names with fields in
     * CommentPublishEntityReq, but nothing in either class copies values between them.
     */
    public static class StoreInfoBean implements Serializable {

        private int storeInfoId;
        private int bossId;
        private String storeName;
        private int storeState;
        private String storeLogo;
        private String storeCode;
        private String storeAddress;
        private String storeAddressDetails;
        private String storeTelephone;
        private int provinceId;
        private int cityId;
        private int areaId;
        /**
         * isopen and memberState are int flags stored unchanged and read as 0 until set.
         */
        private int isopen;
        private int waiterNum;
        private int memberState;
        private String storeSn;
        private int recommendStoreId;
        /**
         * storeBalance and storeIntegral are whole ints, stored and returned as given with no
         * scaling.
         */
        private int storeBalance;
        private int storeIntegral;
        private int brandId;
        /**
         * businessHoursOpen and businessHoursClose are plain Strings with no time parsing and no
         * check that one comes before the other; each reads back as "" when unset.
         */
        private String businessHoursOpen;
        private String businessHoursClose;
        private String paBankNo;
        private String paBankName;
        private String collectsAgreement;
        private int joinStoreManager;
        /**
         * star is held separately from the three named star fields below; nothing here derives it
         * from them or keeps it in step with them.
         */
        private int star;
        private int specialityStar;
        private int environStar;
        private int serviceStar;
        /**
         * The only floating-point field. It defaults to 0.0, so a store with no range set reads
         * the same as one explicitly set to 0.0.
         */
        private double rangeKm;
        private String applyDate;
        /**
         * Typed List<?>, so elements come back as Object and callers must cast them. For the
         * entity to serialize, the actual list object and its elements must be serializable at
         * runtime.
         */
        private List<?> storeCategoryList;

        public int getStoreInfoId() {
            return storeInfoId;
        }

        public void setStoreInfoId(int storeInfoId) {
            this.storeInfoId = storeInfoId;
        }

        public int getBossId() {
            return bossId;
        }

        public void setBossId(int bossId) {
            this.bossId = bossId;
        }

        /**
         * Returns "" for a null name, unlike CommentPublishEntityReq.getStoreName, which returns
         * null.
         */
        public String getStoreName() {
            return storeName == null ? "" : storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public int getStoreState() {
            return storeState;
        }

        public void setStoreState(int storeState) {
            this.storeState = storeState;
        }

        public String getStoreLogo() {
            return storeLogo == null ? "" : storeLogo;
        }

        public void setStoreLogo(String storeLogo) {
            this.storeLogo = storeLogo;
        }

        public String getStoreCode() {
            return storeCode == null ? "" : storeCode;
        }

        public void setStoreCode(String storeCode) {
            this.storeCode = storeCode;
        }

        public String getStoreAddress() {
            return storeAddress == null ? "" : storeAddress;
        }

        public void setStoreAddress(String storeAddress) {
            this.storeAddress = storeAddress;
        }

        public String getStoreAddressDetails() {
            return storeAddressDetails == null ? "" : storeAddressDetails;
        }

        public void setStoreAddressDetails(String storeAddressDetails) {
            this.storeAddressDetails = storeAddressDetails;
        }

        public String getStoreTelephone() {
            return storeTelephone == null ? "" : storeTelephone;
        }

        public void setStoreTelephone(String storeTelephone) {
            this.storeTelephone = storeTelephone;
        }

        public int getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(int provinceId) {
            this.provinceId = provinceId;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public int getAreaId() {
            return areaId;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public int getIsopen() {
            return isopen;
        }

        public void setIsopen(int isopen) {
            this.isopen = isopen;
        }

        public int getWaiterNum() {
            return waiterNum;
        }

        public void setWaiterNum(int waiterNum) {
            this.waiterNum = waiterNum;
        }

        public int getMemberState() {
            return memberState;
        }

        public void setMemberState(int memberState) {
            this.memberState = memberState;
        }

        public String getStoreSn() {
            return storeSn == null ? "" : storeSn;
        }

        public void setStoreSn(String storeSn) {
            this.storeSn = storeSn;
        }

        public int getRecommendStoreId() {
            return recommendStoreId;
        }

        public void setRecommendStoreId(int recommendStoreId) {
            this.recommendStoreId = recommendStoreId;
        }

        public int getStoreBalance() {
            return storeBalance;
        }

        public void setStoreBalance(int storeBalance) {
            this.storeBalance = storeBalance;
        }

        public int getStoreIntegral() {
            return storeIntegral;
        }

        public void setStoreIntegral(int storeIntegral) {
            this.storeIntegral = storeIntegral;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public String getBusinessHoursOpen() {
            return businessHoursOpen == null ? "" : businessHoursOpen;
        }

        public void setBusinessHoursOpen(String businessHoursOpen) {
            this.businessHoursOpen = businessHoursOpen;
        }

        public String getBusinessHoursClose() {
            return businessHoursClose == null ? "" : businessHoursClose;
        }

        public void setBusinessHoursClose(String businessHoursClose) {
            this.businessHoursClose = businessHoursClose;
        }

        /**
         * Bank fields are returned exactly as stored, or "" when null; no formatting is applied.
         */
        public String getPaBankNo() {
            return paBankNo == null ? "" : paBankNo;
        }

        public void setPaBankNo(String paBankNo) {
            this.paBankNo = paBankNo;
        }

        public String getPaBankName() {
            return paBankName == null ? "" : paBankName;
        }

        public void setPaBankName(String paBankName) {
            this.paBankName = paBankName;
        }

        public String getCollectsAgreement() {
            return collectsAgreement == null ? "" : collectsAgreement;
        }

        public void setCollectsAgreement(String collectsAgreement) {
            this.collectsAgreement = collectsAgreement;
        }

        public int getJoinStoreManager() {
            return joinStoreManager;
        }

        public void setJoinStoreManager(int joinStoreManager) {
            this.joinStoreManager = joinStoreManager;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public int getSpecialityStar() {
            return specialityStar;
        }

        public void setSpecialityStar(int specialityStar) {
            this.specialityStar = specialityStar;
        }

        public int getEnvironStar() {
            return environStar;
        }

        public void setEnvironStar(int environStar) {
            this.environStar = environStar;
        }

        public int getServiceStar() {
            return serviceStar;
        }

        public void setServiceStar(int serviceStar) {
            this.serviceStar = serviceStar;
        }

        public double getRangeKm() {
            return rangeKm;
        }

        public void setRangeKm(double rangeKm) {
            this.rangeKm = rangeKm;
        }

        public String getApplyDate() {
            return applyDate == null ? "" : applyDate;
        }

        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
        }

        /**
         * Gets no empty-value fallback, unlike the String getters, so this returns null when no
         * list was set.
         */
        public List<?> getStoreCategoryList() {
            return storeCategoryList;
        }

        /**
         * Stores the caller's list reference as is, so later changes to that list show through
         * getStoreCategoryList.
         */
        public void setStoreCategoryList(List<?> storeCategoryList) {
            this.storeCategoryList = storeCategoryList;
        }
    }
}
