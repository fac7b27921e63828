/*
 * Carries the details of a single withdrawal: the requested amount, the amount credited, the fee,
 * a signed calculation amount, the application and arrival times, and the destination bank card.
 * Each setter stores its value unchanged and each getter returns it. The class does no arithmetic,
 * and fields hold 0 or null until they are set.
 */
package com.rennofen.mall.model.mine;

import java.io.Serializable;

/**
 * 提现详情 模型类
 */

public class WithdrawalResultModel implements Serializable {
    private int id;
    private String remark;
    private int bankCardId;
    private int memberId;
    private String orderNo;//订单号
    private String serialNo;//查询参数
    /**
     * beforeMoney, money and commissionMoney are set independently; for example, beforeMoney 100
     * with commissionMoney 2 does not make money 98 here.
     */
    private double beforeMoney;//申请提现金额
    private double money;//提现到账
    private double commissionMoney;//手续费
    /**
     * The field comment allows negative values, and setCalcMoney applies no sign check.
     */
    private double calcMoney;//计算金额 可为负数
    /**
     * Both times are kept as plain strings, with no parsing or ordering check between planDate and
     * applyTime.
     */
    private String planDate;//到账时间
    private String applyTime;//申请时间
    private String dueBank;//开户行
    private String dueNumber;//银行卡号
    private String openName;//持卡人

    /**
     * A raw int with no range check, so values other than 0 and 1 are stored as given.
     */
    private int dueStatus;//银行卡状态0,未绑卡1,已绑卡

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(int bankCardId) {
        this.bankCardId = bankCardId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public double getBeforeMoney() {
        return beforeMoney;
    }

    public void setBeforeMoney(double beforeMoney) {
        this.beforeMoney = beforeMoney;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getCommissionMoney() {
        return commissionMoney;
    }

    public void setCommissionMoney(double commissionMoney) {
        this.commissionMoney = commissionMoney;
    }

    public double getCalcMoney() {
        return calcMoney;
    }

    public void setCalcMoney(double calcMoney) {
        this.calcMoney = calcMoney;
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getDueBank() {
        return dueBank;
    }

    public void setDueBank(String dueBank) {
        this.dueBank = dueBank;
    }

    public String getDueNumber() {
        return dueNumber;
    }

    public void setDueNumber(String dueNumber) {
        this.dueNumber = dueNumber;
    }

    public String getOpenName() {
        return openName;
    }

    public void setOpenName(String openName) {
        this.openName = openName;
    }

    public int getDueStatus() {
        return dueStatus;
    }

    public void setDueStatus(int dueStatus) {
        this.dueStatus = dueStatus;
    }
}
