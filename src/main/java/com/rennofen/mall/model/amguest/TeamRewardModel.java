/*
 * Holds one member's reward record for a month: the award amount, the direct, indirect, total and
 * seeding sales figures, a status code and the month as text. Getters and setters only pass values
 * through, so nothing checks that straightSaleMoney and indirectSaleMoney add up to tatolSaleMoney
 * or that awardMoney matches the status.
 */
package com.rennofen.mall.model.amguest;

import java.io.Serializable;

public class TeamRewardModel implements Serializable {
    /**
     * 奖励金额
     */
    private double awardMoney;
    /**
     * id
     */
    private int id;
    /**
     * 间接团队完成销售额
     */
    private double indirectSaleMoney;
    /**
     * 会员id
     */
    private int memberId;
    /**
     * 团队所有销售额帮扶量
     */
    private double seedingSaleMoney;
    /**
     * 奖励状态：0：未发放，1：已发放，2：未达标
     */
    private int status;
    /**
     * 直接团队完成销售额
     */
    private double straightSaleMoney;
    /**
     * 团队完成销售额
     */
    private double tatolSaleMoney;
    /**
     * 计奖年月
     */
    private String yearMonth;

    public double getAwardMoney() {
        return awardMoney;
    }

    public void setAwardMoney(double awardMoney) {
        this.awardMoney = awardMoney;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getIndirectSaleMoney() {
        return indirectSaleMoney;
    }

    public void setIndirectSaleMoney(double indirectSaleMoney) {
        this.indirectSaleMoney = indirectSaleMoney;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public double getSeedingSaleMoney() {
        return seedingSaleMoney;
    }

    public void setSeedingSaleMoney(double seedingSaleMoney) {
        this.seedingSaleMoney = seedingSaleMoney;
    }

    /**
     * Returns the raw code. An object whose status was never set reads 0, the same as the code the
     * field comment gives for 0, so a missing status cannot be told from a real one.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getStraightSaleMoney() {
        return straightSaleMoney;
    }

    public void setStraightSaleMoney(double straightSaleMoney) {
        this.straightSaleMoney = straightSaleMoney;
    }

    public double getTatolSaleMoney() {
        return tatolSaleMoney;
    }

    public void setTatolSaleMoney(double tatolSaleMoney) {
        this.tatolSaleMoney = tatolSaleMoney;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    /**
     * Stores the string unchanged. No format is parsed or enforced here, so sorting or comparing
     * by month depends on how the producer writes it.
     */
    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }
}
