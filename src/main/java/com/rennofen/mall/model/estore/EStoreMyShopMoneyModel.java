/*
 * Records one shop money transaction: who paid and who received, the shop and order it belongs to,
 * its amounts, counts and status codes. Values pass through as set, except the payment type, which
 * is stored as an int code and read back only as a display label.
 */
package com.rennofen.mall.model.estore;

public class EStoreMyShopMoneyModel {

    /**
     * type, discountType and orderStstus are bare int codes, and nothing here lists their allowed
     * values.
     */
    private int type;//交易类型
    private int memberId;//用户id
    private int payMemberId;//来源用户id
    private String memberName;//用户名称
    private String memberUrl;//用户头像
    private String amGuestShopName;//网店名称
    private String amGuestShopUrl;//网店头像
    private String shopCode;//网店编号
    /**
     * payTime is kept as a String, so no date parsing or time zone applies here.
     */
    private String payTime;//支付时间
    private String amGuestShopOrderNo;//订单号
    private int discountType;//折扣类型
    /**
     * Only getPayType reads this, and it returns a label, so the raw code cannot be read back from
     * the object.
     */
    private int payType;//支付类型
    private double freightPrice;//运费
    /**
     * Amounts are independent doubles; nothing here computes gainMoney, refundPrice or the totals
     * from the others.
     */
    private double payPrice;//商品金额
    private double gainMoney;//获得金额
    private double totalDiscountMoney;//累计总折扣金额
    private int goodsNum;//商品数量
    private int orderStstus;
    /**
     * refundPrice is a plain double starting at 0, so an order with no refund and an unset value
     * look alike.
     */
    private double refundPrice;

    public int getOrderStstus() {
        return orderStstus;
    }

    public void setOrderStstus(int orderStstus) {
        this.orderStstus = orderStstus;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public double getRefundPrice() {
        return refundPrice;
    }

    public void setRefundPrice(double refundPrice) {
        this.refundPrice = refundPrice;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public int getPayMemberId() {
        return payMemberId;
    }

    public void setPayMemberId(int payMemberId) {
        this.payMemberId = payMemberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberUrl() {
        return memberUrl;
    }

    public void setMemberUrl(String memberUrl) {
        this.memberUrl = memberUrl;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAmGuestShopName() {
        return amGuestShopName;
    }

    public void setAmGuestShopName(String amGuestShopName) {
        this.amGuestShopName = amGuestShopName;
    }

    public String getAmGuestShopUrl() {
        return amGuestShopUrl;
    }

    public void setAmGuestShopUrl(String amGuestShopUrl) {
        this.amGuestShopUrl = amGuestShopUrl;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    /**
     * Turns the stored code into a label: 1, 2, 3, 4 and 8 each have their own text, and every
     * other code (the default 0, or 5, say) returns 现金. This getter returns String while
     * setPayType takes int, so bean tools that pair getter and setter by type may not see payType
     * as one property.
     */
    public String getPayType() {
        if (payType == 1) return "微信";
        else if (payType == 2) return "支付宝";
        else if (payType == 3) return "一卡通";
        else if (payType == 4) return "余额";
        else if (payType == 8) return "美域通支付";
        else return "现金";
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getAmGuestShopOrderNo() {
        return amGuestShopOrderNo;
    }

    public void setAmGuestShopOrderNo(String amGuestShopOrderNo) {
        this.amGuestShopOrderNo = amGuestShopOrderNo;
    }

    public double getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(double freightPrice) {
        this.freightPrice = freightPrice;
    }

    public double getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(double payPrice) {
        this.payPrice = payPrice;
    }

    public double getGainMoney() {
        return gainMoney;
    }

    public void setGainMoney(double gainMoney) {
        this.gainMoney = gainMoney;
    }

    public double getTotalDiscountMoney() {
        return totalDiscountMoney;
    }

    public void setTotalDiscountMoney(double totalDiscountMoney) {
        this.totalDiscountMoney = totalDiscountMoney;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }
}
