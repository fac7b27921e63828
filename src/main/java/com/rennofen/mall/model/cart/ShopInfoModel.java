/*
 * Holds one shop's profile as a Serializable bean: name and images, contact numbers, goods and
 * dynamic counts, follow and shelf status, three grades plus thanDescribeGrade,
 * thanShopServiceGrade and thanLogisticsServiceGrade, comment statistics, a certificate object and
 * a list of ShopBannerBean entries. Nearly every member is a plain getter or setter, with no state
 * shared beyond the fields and no required call order. The few derived accessors convert raw
 * values for display. Each is* flag method returns true only when its int is 1, and each
 * *GradeValue method parses its grade string to a float, falling back to 0. getShopArea maps empty
 * text to "", and setShopCollect drops negative counts.
 */
package com.rennofen.mall.model.cart;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes the objects in shopBannerList and
 * shopCertificateVo, so their contents must be serializable too; ShopBannerBean implements
 * Serializable.
 */
public class ShopInfoModel implements Serializable {

    private int id;
    private String shopName;
    private String shopAvatar;
    private String shopBackImageMobile;
    private String shopBackImageApp;
    /**
     * Starts at 0 and is changed only through setShopCollect, which rejects negatives, so the
     * count stays at or above 0.
     */
    private int shopCollect;
    private String shopPhone;
    private String shopPresales;

    /**
     * Raw int flag; isHasActGoods reads it as true only for 1, while getHasActGoods exposes the
     * raw value.
     */
    private int hasActGoods;//是否有活动性商品
    private int followId;
    private int state;
    private int allGoodsCount;
    private int hotGoodsCount;
    private int newGoodsCount;
    private int dynamicCount;
    private List<ShopBannerBean> shopBannerList;

    /**
     * Raw int; isFollowState treats only 1 as true, so 0, 2 or -1 all read as false.
     */
    private int followState;
    /**
     * Only 1 makes isOnShelf return true, so any unexpected code reads the same as 0.
     */
    private int onShelf;//上下架： 0 未上架， 1 已上架
    /**
     * The three grades are kept as text; getDescribeGradeValue, getShopServiceGradeValue and
     * getLogisticsServiceGradeValue parse them on each call rather than caching a float.
     */
    private String describeGrade;
    private String shopServiceGrade;
    private String logisticsServiceGrade;
    /**
     * The than* grades are stored as text like the plain grades, and each has its own parsing
     * *Value accessor with the same 0 fallback.
     */
    private String thanDescribeGrade;
    private String thanShopServiceGrade;
    private String thanLogisticsServiceGrade;

    //评价详情
    private String sumShopCommentCount;
    /**
     * The averages and star percentages are kept as raw strings with no parsing accessor, so
     * callers format or convert them themselves.
     */
    private String sumAvg;
    private String starFivePer;
    private String starFourPer;
    private String starThreePer;
    private String starTwoPer;
    private String starOnePer;
    private String commentRate;

    private String shopManagerNickName;
    private String serverPhone;
    private String shopArea;
    private String shopCreateTime;
    private int memberId;

    /**
     * A nested model that stays null until setShopCertificateVo is called; the getter hands back
     * the same object, not a copy.
     */
    private ShopBaseInfoModel shopCertificateVo;

    public ShopBaseInfoModel getShopCertificateVo() {
        return shopCertificateVo;
    }

    public void setShopCertificateVo(ShopBaseInfoModel shopCertificateVo) {
        this.shopCertificateVo = shopCertificateVo;
    }

    public int getHasActGoods() {
        return hasActGoods;
    }

    public void setHasActGoods(int hasActGoods) {
        this.hasActGoods = hasActGoods;
    }

    /**
     * Boolean view of hasActGoods: 1 gives true, while 0 or 2 give false.
     */
    public boolean isHasActGoods() {
        return hasActGoods == 1;
    }

    public int getFollowId() {
        return followId;
    }

    public void setFollowId(int followId) {
        this.followId = followId;
    }

    public String getShopBackImageApp() {
        return shopBackImageApp;
    }

    public void setShopBackImageApp(String shopBackImageApp) {
        this.shopBackImageApp = shopBackImageApp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAvatar() {
        return shopAvatar;
    }

    public void setShopAvatar(String shopAvatar) {
        this.shopAvatar = shopAvatar;
    }

    public String getShopBackImageMobile() {
        return shopBackImageMobile;
    }

    public void setShopBackImageMobile(String shopBackImageMobile) {
        this.shopBackImageMobile = shopBackImageMobile;
    }

    public int getShopCollect() {
        return shopCollect;
    }

    public void setShopCollect(int shopCollect) {
        // A negative argument is ignored and the old value kept: with a stored 5,
        // setShopCollect(-1) leaves 5, while setShopCollect(0) stores 0.
        if (shopCollect >= 0) {
            this.shopCollect = shopCollect;
        }
    }

    public int getFollowState() {
        return followState;
    }

    /**
     * For example, a followState of 1 gives true and 0 gives false; the int getter is kept for
     * callers that need the raw code.
     */
    public boolean isFollowState() {
        return followState == 1;
    }

    public void setFollowState(int followState) {
        this.followState = followState;
    }

    public String getShopPresales() {
        return shopPresales;
    }

    public void setShopPresales(String shopPresales) {
        this.shopPresales = shopPresales;
    }

    public int getAllGoodsCount() {
        return allGoodsCount;
    }

    public void setAllGoodsCount(int allGoodsCount) {
        this.allGoodsCount = allGoodsCount;
    }

    public int getHotGoodsCount() {
        return hotGoodsCount;
    }

    public void setHotGoodsCount(int hotGoodsCount) {
        this.hotGoodsCount = hotGoodsCount;
    }

    public int getNewGoodsCount() {
        return newGoodsCount;
    }

    public void setNewGoodsCount(int newGoodsCount) {
        this.newGoodsCount = newGoodsCount;
    }

    public int getDynamicCount() {
        return dynamicCount;
    }

    public void setDynamicCount(int dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getOnShelf() {
        return onShelf;
    }

    /**
     * Boolean view of onShelf, true only when the field is exactly 1.
     */
    public boolean isOnShelf() {
        return onShelf == 1;
    }

    public void setOnShelf(int onShelf) {
        this.onShelf = onShelf;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public List<ShopBannerBean> getShopBannerList() {
        // Returns the stored list reference itself, so changes a caller makes to it alter this
        // model. It is null if the setter was never called.
        return shopBannerList;
    }

    public void setShopBannerList(List<ShopBannerBean> shopBannerList) {
        this.shopBannerList = shopBannerList;
    }

    public String getDescribeGrade() {
        return describeGrade;
    }

    /**
     * Parses describeGrade for rating widgets. The StringUtils.isEmpty check on the field runs before parsing,
     * and only when it fails is Float.parseFloat tried. Text that is not a number, such as "abc",
     * is caught and logged, and the method returns 0. "4.8" gives 4.8f. A 0 result cannot be told
     * apart from a real grade of zero.
     */
    public float getDescribeGradeValue() {
        if (!StringUtils.isEmpty(describeGrade)) {
            try {
                return Float.parseFloat(describeGrade);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Reached both when the text is empty and after a failed parse, so either case gives 0.
        return 0;
    }

    public void setDescribeGrade(String describeGrade) {
        this.describeGrade = describeGrade;
    }

    public String getShopServiceGrade() {
        return shopServiceGrade;
    }

    /**
     * Works like getDescribeGradeValue on shopServiceGrade: "4.9" gives 4.9f, null or "" give 0
     * with no exception, and unparsable text prints a stack trace and gives 0.
     */
    public float getShopServiceGradeValue() {
        if (!StringUtils.isEmpty(shopServiceGrade)) {
            try {
                return Float.parseFloat(shopServiceGrade);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public void setShopServiceGrade(String shopServiceGrade) {
        this.shopServiceGrade = shopServiceGrade;
    }

    public String getLogisticsServiceGrade() {
        return logisticsServiceGrade;
    }

    /**
     * Same parse-or-0 rule for logisticsServiceGrade; Float.parseFloat ignores leading and
     * trailing whitespace, so " 4.7 " gives 4.7f.
     */
    public float getLogisticsServiceGradeValue() {
        if (!StringUtils.isEmpty(logisticsServiceGrade)) {
            try {
                return Float.parseFloat(logisticsServiceGrade);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public void setLogisticsServiceGrade(String logisticsServiceGrade) {
        this.logisticsServiceGrade = logisticsServiceGrade;
    }

    public String getThanDescribeGrade() {
        return thanDescribeGrade;
    }

    /**
     * Same parse-or-0 rule applied to thanDescribeGrade; the value is parsed again on every call.
     */
    public float getThanDescribeGradeValue() {
        if (!StringUtils.isEmpty(thanDescribeGrade)) {
            try {
                return Float.parseFloat(thanDescribeGrade);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public void setThanDescribeGrade(String thanDescribeGrade) {
        this.thanDescribeGrade = thanDescribeGrade;
    }

    public String getThanShopServiceGrade() {
        return thanShopServiceGrade;
    }

    /**
     * Same parse-or-0 rule for thanShopServiceGrade; a stored "0" and an unparsable string both
     * return 0.
     */
    public float getThanShopServiceGradeValue() {
        if (!StringUtils.isEmpty(thanShopServiceGrade)) {
            try {
                return Float.parseFloat(thanShopServiceGrade);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public void setThanShopServiceGrade(String thanShopServiceGrade) {
        this.thanShopServiceGrade = thanShopServiceGrade;
    }

    public String getThanLogisticsServiceGrade() {
        return thanLogisticsServiceGrade;
    }

    /**
     * Same parse-or-0 rule for thanLogisticsServiceGrade.
     */
    public float getThanLogisticsServiceGradeValue() {
        if (!StringUtils.isEmpty(thanLogisticsServiceGrade)) {
            try {
                return Float.parseFloat(thanLogisticsServiceGrade);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return 0;
    }

    public void setThanLogisticsServiceGrade(String thanLogisticsServiceGrade) {
        this.thanLogisticsServiceGrade = thanLogisticsServiceGrade;
    }

    /**
     * The comment count is text, not an int, so adding or comparing counts needs a parse at the
     * call site.
     */
    public String getSumShopCommentCount() {
        return sumShopCommentCount;
    }

    public void setSumShopCommentCount(String sumShopCommentCount) {
        this.sumShopCommentCount = sumShopCommentCount;
    }

    public String getSumAvg() {
        return sumAvg;
    }

    public void setSumAvg(String sumAvg) {
        this.sumAvg = sumAvg;
    }

    public String getStarFivePer() {
        return starFivePer;
    }

    public void setStarFivePer(String starFivePer) {
        this.starFivePer = starFivePer;
    }

    public String getStarFourPer() {
        return starFourPer;
    }

    public void setStarFourPer(String starFourPer) {
        this.starFourPer = starFourPer;
    }

    public String getStarThreePer() {
        return starThreePer;
    }

    public void setStarThreePer(String starThreePer) {
        this.starThreePer = starThreePer;
    }

    public String getStarTwoPer() {
        return starTwoPer;
    }

    public void setStarTwoPer(String starTwoPer) {
        this.starTwoPer = starTwoPer;
    }

    public String getStarOnePer() {
        return starOnePer;
    }

    public void setStarOnePer(String starOnePer) {
        this.starOnePer = starOnePer;
    }

    public String getCommentRate() {
        return commentRate;
    }

    public void setCommentRate(String commentRate) {
        this.commentRate = commentRate;
    }

    public String getShopManagerNickName() {
        return shopManagerNickName;
    }

    public void setShopManagerNickName(String shopManagerNickName) {
        this.shopManagerNickName = shopManagerNickName;
    }

    public String getServerPhone() {
        return serverPhone;
    }

    public void setServerPhone(String serverPhone) {
        this.serverPhone = serverPhone;
    }

    /**
     * Never returns null. When StringUtils.isEmpty holds for shopArea, the getter returns "", otherwise the
     * stored text unchanged, so callers can display it directly.
     */
    public String getShopArea() {
        if (StringUtils.isEmpty(shopArea)) return "";
        return shopArea;
    }

    /**
     * Stores null or empty text unchanged; getShopArea turns either into "" on reading, so the
     * field itself may still be null.
     */
    public void setShopArea(String shopArea) {
        this.shopArea = shopArea;
    }

    public String getShopCreateTime() {
        return shopCreateTime;
    }

    public void setShopCreateTime(String shopCreateTime) {
        this.shopCreateTime = shopCreateTime;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    //店铺banner
    public static class ShopBannerBean implements Serializable {

        /**
         * A static nested class, so each banner holds no reference to an enclosing ShopInfoModel
         * and serializes on its own. Its fields are plain values with unchecked setters, and
         * nothing here interprets imageType or urlType.
         */
        private int id;
        private int imageType;
        private String imageUrl;
        private String imageUrlValue;
        private int shopId;
        private int urlType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getImageType() {
            return imageType;
        }

        public void setImageType(int imageType) {
            this.imageType = imageType;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrlValue() {
            return imageUrlValue;
        }

        public void setImageUrlValue(String imageUrlValue) {
            this.imageUrlValue = imageUrlValue;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getUrlType() {
            return urlType;
        }

        public void setUrlType(int urlType) {
            this.urlType = urlType;
        }
    }

}
