/*
 * Holds one member's personal-centre data: profile fields, card and balance amounts, order and
 * coupon counters, referral statistics and many integer flags. Each setter stores its argument
 * unchanged and each getter returns it, and no field is derived from another, so a total such as
 * totalBalance need not match its parts. A few int flags also have boolean readers, and these use
 * different tests (== 1, > 0 or == 0), so a caller must use the reader that matches the flag. A
 * new instance holds Java defaults (0, false, null) until its setters are called.
 */
package com.rennofen.mall.model.mine;

import java.io.Serializable;

/**
 * 个人中心 模型类
 */

public class UserInfoModel implements Serializable {
    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = 7466865161023860074L;
    private int id;
    private String userName;
    private String nikeName;
    private String avatarUrl;
    /**
     * Kept as a raw int; this class gives it no boolean reading and does not check its range.
     */
    private int certification;//认证管理员
    private int certificationStatus;//认证状态
    private int goodsCount;//收藏的商品数量
    private int shopCount;//收藏的店铺数量
    private int browerCount;//浏览足迹数量
    /**
     * Read through isHasFirstLogin(); it stays false until setHasFirstLogin(true) is called.
     */
    private boolean hasFirstLogin;
    /**
     * Kept as text: no date parsing or format check happens here, so any string is accepted.
     */
    private String registerTime;//注册时间
    private boolean hasPlatinumCard;//是否有铂金卡
    private boolean hasMerryCard;//是否有齐乐卡
    private int merryCardGiveCount;//齐乐卡可赠送数量
    private int merryCardReceiveCount;//齐乐卡可领取数量
    /**
     * Independent of the two merry card counts above; setting a count does not change this
     * balance.
     */
    private double merryCardBalance;//齐乐卡可使用余额
    /**
     * A separate field from oneTotalBalance further down, although both carry the same
     * description; each has its own getter and setter, and neither updates the other.
     */
    private double oneCardBalance;//一卡通余额
    /**
     * Set separately from oneCardBalance, so nothing here ties a zero balance to exist being
     * false.
     */
    private boolean exist;//一卡通是否存在

    /**
     * Stored as supplied rather than summed from useBalance, freezeBalance, seedingBalance or the
     * card balances, so it can differ from them if they are set separately.
     */
    private double totalBalance;//合计余额
    private int totalCredit;//合计积分

    /**
     * A separate field from bankCardNum although both are described as the bank card count;
     * updating one leaves the other at its old value.
     */
    private int cardNum;//银行卡数量
    private int couponNum;//优惠券数量
    private int payCount;//待付款
    private int sendCount;//待发货
    private int receiveCount;//待收货
    private int appraiseCount;//待评价
    private int refundsCount;//退款/售后
    private int cashCouponCount;//现金券
    /**
     * Counts the valid reservation coupons, while reservationCouponNotCount counts the invalid
     * ones; the two are set independently and never add up to a stored total.
     */
    private int reservationCouponCount;//有效线上订场券
    private int reservationCouponNotCount;//无效线下订场券
    private int ecardTypeId;//图标
    private boolean hasEcard;

    private String mobile;//手机号
    private int stationNum;//站内信
    private int bankCardNum;//银行卡数量

    /**
     * Holds a boolean, so it carries only a yes/no state for the login password and never the
     * password itself; payPassWord works the same way for the payment password.
     */
    private boolean passWord;//登录密码
    private boolean payPassWord;//支付密码
    private String customerServiceQrCode;
    private String customerServiceAvatarUrl;

    /**
     * Readable in two ways: getIsPrivileged() returns the raw int, and isPrivileged() treats any
     * positive value as true.
     */
    private int isPrivileged;
    private int level;

    /**
     * Each balance below comes with an is* int. Apart from isUseBalance, which has a boolean
     * reader, this class only stores and returns these flags, so their meaning is left to callers.
     */
    private double cardTotal;//会员卡余额
    private int isCardTotal;
    private double useBalance; //可用余额
    private int isUseBalance;
    private double freezeBalance;//冻结余额
    private int isFreezeBalance;
    private double seedingBalance;//下种余额
    private int isSeedingBalance;
    /**
     * Not the same field as oneCardBalance: setOneTotalBalance and setOneCardBalance write
     * different fields.
     */
    private double oneTotalBalance;//一卡通余额
    private int isTotalBalance;
    private int isTotalCredit;


    /**
     * The am* amounts and their is* flags are independent fields; amTotal is not computed from
     * amStraight, amIndirect, amTeam or amActivity.
     */
    private double amStraight;//直接奖励
    private int isAmStraight;
    private double amIndirect;//间接奖励
    private int isAmIndirect;
    private double amTeam;//团队收益
    private int isAmTeam;
    private double amTotal;//联盟收益
    private int isAmTotal;
    private double amActivity;//下种收益
    private int isAmActivity;
    private double monthSaleMoney;//每月销售总额
    /**
     * Held as an int, unlike the double amounts above, so only whole values can be stored.
     */
    private int communityAmount;//社区君额度


    /**
     * Stored as given; it is not kept equal to amGuestStraightNum plus amGuestIndirectNum.
     */
    private int amGuestNum;//总记录总数
    private int amGuestStraightNum;//直接记录总数
    private int amGuestIndirectNum;//间接记录总数
    private int amGuestAddNum;//新增记录总数
    /**
     * A value of 0, the default, or a negative value counts as having no referrer in
     * isAmGuestPid().
     */
    private int amGuestPid;//推荐人
    /**
     * The default 0 is the "not modified" state, so isUpdatePid() returns true on a new instance.
     */
    private int isUpdatePid;//1:已修改过推荐人; 0:未修改
    /**
     * isAmGuestTypes() only checks that the value is positive; the 1-3 codes listed here are not
     * enforced.
     */
    private int amGuestTypes;//1（销售经理）、2（经销商）和3（业务经理）

    private int couponReserveNum;
    private int isCouponNum;

    /**
     * Can only be read as a boolean through isEcadBoss(); the class has no getter for the raw int.
     */
    private int isEcadBoss;//1:ecadboss，0：默认
    private int isFamous;//1:名人，0：默认
    private int isShouAmGuestShop;

    /**
     * True only for the value 1; any other stored value, such as 2 or -1, reads as false.
     */
    public boolean isEcadBoss() {
        return isEcadBoss == 1;
    }

    public void setIsEcadBoss(int isEcadBoss) {
        this.isEcadBoss = isEcadBoss;
    }

    /**
     * Follows the same rule as isEcadBoss(): only 1 counts as true, and there is no int getter.
     */
    public boolean isFamous() {
        return isFamous == 1;
    }

    public void setIsFamous(int isFamous) {
        this.isFamous = isFamous;
    }

    public boolean isHasFirstLogin() {
        return hasFirstLogin;
    }

    public void setHasFirstLogin(boolean hasFirstLogin) {
        this.hasFirstLogin = hasFirstLogin;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }
    /**
     * A strict test: only 1 is true. getIsShouAmGuestShop() returns the stored int unchanged for
     * callers that need other values.
     */
    public boolean isShouAmGuestShop() {
        return isShouAmGuestShop == 1;
    }
    public int getIsShouAmGuestShop() {
        return isShouAmGuestShop;
    }
    public void setIsShouAmGuestShop(int isShouAmGuestShop) {
        this.isShouAmGuestShop = isShouAmGuestShop;
    }

    public boolean isHasMerryCard() {
        return hasMerryCard;
    }

    public void setHasMerryCard(boolean hasMerryCard) {
        this.hasMerryCard = hasMerryCard;
    }

    public double getMerryCardBalance() {
        return merryCardBalance;
    }

    public void setMerryCardBalance(double merryCardBalance) {
        this.merryCardBalance = merryCardBalance;
    }

    public int getMerryCardGiveCount() {
        return merryCardGiveCount;
    }

    public void setMerryCardGiveCount(int merryCardGiveCount) {
        this.merryCardGiveCount = merryCardGiveCount;
    }

    public int getMerryCardReceiveCount() {
        return merryCardReceiveCount;
    }

    public void setMerryCardReceiveCount(int merryCardReceiveCount) {
        this.merryCardReceiveCount = merryCardReceiveCount;
    }

    public int getCashCouponCount() {
        return cashCouponCount;
    }

    public void setCashCouponCount(int cashCouponCount) {
        this.cashCouponCount = cashCouponCount;
    }

    public String getCustomerServiceAvatarUrl() {
        return customerServiceAvatarUrl;
    }

    public void setCustomerServiceAvatarUrl(String customerServiceAvatarUrl) {
        this.customerServiceAvatarUrl = customerServiceAvatarUrl;
    }

    public String getCustomerServiceQrCode() {
        return customerServiceQrCode;
    }

    public void setCustomerServiceQrCode(String customerServiceQrCode) {
        this.customerServiceQrCode = customerServiceQrCode;
    }

    public int getIsPrivileged() {
        return isPrivileged;
    }

    public void setIsPrivileged(int isPrivileged) {
        this.isPrivileged = isPrivileged;
    }

    /**
     * Unlike the == 1 readers, any positive value passes: setIsPrivileged(2) gives true, while 0
     * or -1 gives false.
     */
    public boolean isPrivileged() {
        return isPrivileged > 0;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }


    public int getAmGuestStraightNum() {
        return amGuestStraightNum;
    }

    public void setAmGuestStraightNum(int amGuestStraightNum) {
        this.amGuestStraightNum = amGuestStraightNum;
    }

    public int getAmGuestIndirectNum() {
        return amGuestIndirectNum;
    }

    public void setAmGuestIndirectNum(int amGuestIndirectNum) {
        this.amGuestIndirectNum = amGuestIndirectNum;
    }

    public int getReservationCouponNotCount() {
        return reservationCouponNotCount;
    }

    public void setReservationCouponNotCount(int reservationCouponNotCount) {
        this.reservationCouponNotCount = reservationCouponNotCount;
    }

    public int getIsCouponNum() {
        return isCouponNum;
    }

    public void setIsCouponNum(int isCouponNum) {
        this.isCouponNum = isCouponNum;
    }

    public int getIsTotalCredit() {
        return isTotalCredit;
    }

    public void setIsTotalCredit(int isTotalCredit) {
        this.isTotalCredit = isTotalCredit;
    }

    public double getCardTotal() {
        return cardTotal;
    }

    public void setCardTotal(double cardTotal) {
        this.cardTotal = cardTotal;
    }

    public double getAmStraight() {
        return amStraight;
    }

    public void setAmStraight(double amStraight) {
        this.amStraight = amStraight;
    }

    public double getAmIndirect() {
        return amIndirect;
    }

    public void setAmIndirect(double amIndirect) {
        this.amIndirect = amIndirect;
    }

    public double getAmTeam() {
        return amTeam;
    }

    public void setAmTeam(double amTeam) {
        this.amTeam = amTeam;
    }

    public double getAmTotal() {
        return amTotal;
    }

    public void setAmTotal(double amTotal) {
        this.amTotal = amTotal;
    }

    public double getAmActivity() {
        return amActivity;
    }

    public void setAmActivity(double amActivity) {
        this.amActivity = amActivity;
    }

    public int getIsTotalBalance() {
        return isTotalBalance;
    }

    public void setIsTotalBalance(int isTotalBalance) {
        this.isTotalBalance = isTotalBalance;
    }

    public int getIsUseBalance() {
        return isUseBalance;
    }

    /**
     * Uses == 1, so after setIsUseBalance(2) it returns false, although isPrivileged() would
     * accept 2.
     */
    public boolean isUseBalance() {
        return isUseBalance == 1;
    }

    public void setIsUseBalance(int isUseBalance) {
        this.isUseBalance = isUseBalance;
    }

    public int getIsFreezeBalance() {
        return isFreezeBalance;
    }

    public void setIsFreezeBalance(int isFreezeBalance) {
        this.isFreezeBalance = isFreezeBalance;
    }

    public int getIsSeedingBalance() {
        return isSeedingBalance;
    }

    public void setIsSeedingBalance(int isSeedingBalance) {
        this.isSeedingBalance = isSeedingBalance;
    }

    public int getIsCardTotal() {
        return isCardTotal;
    }

    public void setIsCardTotal(int isCardTotal) {
        this.isCardTotal = isCardTotal;
    }

    public int getIsAmStraight() {
        return isAmStraight;
    }

    public void setIsAmStraight(int isAmStraight) {
        this.isAmStraight = isAmStraight;
    }

    public int getIsAmIndirect() {
        return isAmIndirect;
    }

    public void setIsAmIndirect(int isAmIndirect) {
        this.isAmIndirect = isAmIndirect;
    }

    public int getIsAmTeam() {
        return isAmTeam;
    }

    public void setIsAmTeam(int isAmTeam) {
        this.isAmTeam = isAmTeam;
    }

    public int getIsAmTotal() {
        return isAmTotal;
    }

    public void setIsAmTotal(int isAmTotal) {
        this.isAmTotal = isAmTotal;
    }

    public int getIsAmActivity() {
        return isAmActivity;
    }

    public void setIsAmActivity(int isAmActivity) {
        this.isAmActivity = isAmActivity;
    }

    public int getAmGuestNum() {
        return amGuestNum;
    }

    public void setAmGuestNum(int amGuestNum) {
        this.amGuestNum = amGuestNum;
    }

    public int getAmGuestAddNum() {
        return amGuestAddNum;
    }

    public void setAmGuestAddNum(int amGuestAddNum) {
        this.amGuestAddNum = amGuestAddNum;
    }

    public int getIsUpdatePid() {
        return isUpdatePid;
    }

    /**
     * Returns true only when the stored value is 0, which the field comment marks as "not yet
     * modified". A new instance returns true; after setIsUpdatePid(1) it returns false, and any
     * other nonzero value also gives false.
     */
    public boolean isUpdatePid() {
        return isUpdatePid == 0;
    }

    public void setIsUpdatePid(int isUpdatePid) {
        this.isUpdatePid = isUpdatePid;
    }

    public int getAmGuestPid() {
        return amGuestPid;
    }

    public void setAmGuestPid(int amGuestPid) {
        this.amGuestPid = amGuestPid;
    }

    /**
     * True when a referrer id greater than zero is stored; for example 15 gives true, and the
     * default 0 gives false.
     */
    public boolean isAmGuestPid() {
        return amGuestPid > 0;
    }

    public double getSeedingBalance() {
        return seedingBalance;
    }

    public void setSeedingBalance(double seedingBalance) {
        this.seedingBalance = seedingBalance;
    }

    public int getCommunityAmount() {
        return communityAmount;
    }

    public void setCommunityAmount(int communityAmount) {
        this.communityAmount = communityAmount;
    }

    public double getFreezeBalance() {
        return freezeBalance;
    }

    public void setFreezeBalance(double freezeBalance) {
        this.freezeBalance = freezeBalance;
    }

    public double getMonthSaleMoney() {
        return monthSaleMoney;
    }

    public void setMonthSaleMoney(double monthSaleMoney) {
        this.monthSaleMoney = monthSaleMoney;
    }

    public int getAmGuestTypes() {
        return amGuestTypes;
    }

    public void setAmGuestTypes(int amGuestTypes) {
        this.amGuestTypes = amGuestTypes;
    }

    /**
     * Any positive value counts, so a code outside the 1-3 list on the field, such as 4, still
     * returns true; 0 returns false.
     */
    public boolean isAmGuestTypes() {
        return amGuestTypes > 0;
    }

    public int getCertificationStatus() {
        return certificationStatus;
    }

    public void setCertificationStatus(int certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public boolean isHasPlatinumCard() {
        return hasPlatinumCard;
    }

    public void setHasPlatinumCard(boolean hasPlatinumCard) {
        this.hasPlatinumCard = hasPlatinumCard;
    }

    public boolean isHasEcard() {
        return hasEcard;
    }

    public void setHasEcard(boolean hasEcard) {
        this.hasEcard = hasEcard;
    }

    public int getReservationCouponCount() {
        return reservationCouponCount;
    }

    public void setReservationCouponCount(int reservationCouponCount) {
        this.reservationCouponCount = reservationCouponCount;
    }

    public double getOneTotalBalance() {
        return oneTotalBalance;
    }

    public void setOneTotalBalance(double oneTotalBalance) {
        this.oneTotalBalance = oneTotalBalance;
    }

    public double getUseBalance() {
        return useBalance;
    }

    public void setUseBalance(double useBalance) {
        this.useBalance = useBalance;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getCertification() {
        return certification;
    }

    public void setCertification(int certification) {
        this.certification = certification;
    }

    public int getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getShopCount() {
        return shopCount;
    }

    public void setShopCount(int shopCount) {
        this.shopCount = shopCount;
    }

    public int getBrowerCount() {
        return browerCount;
    }

    public void setBrowerCount(int browerCount) {
        this.browerCount = browerCount;
    }

    /**
     * Returns the stored total as it was set, with no summing of the separate balances.
     */
    public double getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }

    public int getTotalCredit() {
        return totalCredit;
    }

    public void setTotalCredit(int totalCredit) {
        this.totalCredit = totalCredit;
    }

    public int getCardNum() {
        return cardNum;
    }

    public void setCardNum(int cardNum) {
        this.cardNum = cardNum;
    }

    public int getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(int couponNum) {
        this.couponNum = couponNum;
    }

    public int getCouponReserveNum() {
        return couponReserveNum;
    }

    public void setCouponReserveNum(int couponReserveNum) {
        this.couponReserveNum = couponReserveNum;
    }

    public int getPayCount() {
        return payCount;
    }

    public void setPayCount(int payCount) {
        this.payCount = payCount;
    }

    public int getSendCount() {
        return sendCount;
    }

    public void setSendCount(int sendCount) {
        this.sendCount = sendCount;
    }

    public int getReceiveCount() {
        return receiveCount;
    }

    public void setReceiveCount(int receiveCount) {
        this.receiveCount = receiveCount;
    }

    public int getAppraiseCount() {
        return appraiseCount;
    }

    public void setAppraiseCount(int appraiseCount) {
        this.appraiseCount = appraiseCount;
    }

    public int getRefundsCount() {
        return refundsCount;
    }

    public void setRefundsCount(int refundsCount) {
        this.refundsCount = refundsCount;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getStationNum() {
        return stationNum;
    }

    public void setStationNum(int stationNum) {
        this.stationNum = stationNum;
    }

    public int getEcardTypeId() {
        return ecardTypeId;
    }

    public void setEcardTypeId(int ecardTypeId) {
        this.ecardTypeId = ecardTypeId;
    }

    /**
     * Reads bankCardNum only; getCardNum() reads the other bank card count field.
     */
    public int getBankCardNum() {
        return bankCardNum;
    }

    public void setBankCardNum(int bankCardNum) {
        this.bankCardNum = bankCardNum;
    }

    /**
     * Reports only the stored flag; it never reads or compares a password.
     */
    public boolean isPassWord() {
        return passWord;
    }

    public void setPassWord(boolean passWord) {
        this.passWord = passWord;
    }

    public boolean isPayPassWord() {
        return payPassWord;
    }

    public void setPayPassWord(boolean payPassWord) {
        this.payPassWord = payPassWord;
    }

    /**
     * Returns oneCardBalance, not oneTotalBalance; the two are written by different setters.
     */
    public double getOneCardBalance() {
        return oneCardBalance;
    }

    public void setOneCardBalance(double oneCardBalance) {
        this.oneCardBalance = oneCardBalance;
    }

    /**
     * False until setExist(true) is called, whatever oneCardBalance holds.
     */
    public boolean isExist() {
        return exist;
    }

    public void setExist(boolean exist) {
        this.exist = exist;
    }
}
