/*
 * Holds one member's team figures: sales amounts as doubles, head counts and status or level codes
 * as ints, and avatar and nickname strings. Several figures sit beside a matching ...Rule field
 * (saleMoney/saleMoneyRule, teamNum/teamNumRule, teamSaleMoney/teamSaleMoneyRule,
 * straightNum/straightNumRule, level/levelRule), and any comparison between a figure and its rule
 * is left to callers. A nested amGuestRealData object carries four more counts. Every setter
 * stores its argument as given and every getter returns the stored value, so nothing here
 * computes, checks or keeps fields consistent with each other.
 */
package com.rennofen.mall.model.amguest;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the runtime derives the
 * identifier from the class structure, and adding, removing or retyping a field changes it.
 */
public class TeamDataModel implements Serializable {

    /**
     * 头像
     */
    private String avatarUrl;
    /**
     * 本月伞下A定直接人数
     */
    private amGuestRealData amGuestRealDataVo;
    /**
     * 间接销售额(元)
     */
    private double amIndirect;
    /**
     * 直接销售额(元)
     */
    private double amStraight;
    /**
     * 团队总销售额(元)
     */
    private double amTeam;
    /**
     * 销售总额(元)
     */
    private double amTotal;
    /**
     * 上月团队等级(%)
     */
    private double crrentTeamRate;
    /**
     * 间接成员数
     */
    private int indirectNum;
    /**
     * 是否已钻石专享店开通
     * --2 未开通 0 未申请状态 1开通
     */
    private int isPrivileged;
    /**
     * 团队等级
     * 1：暂无等级, 31：钻石主管, 30：双钻主管, 29：三钻主管, 28：金牌主管
     * 27：双金主管, 26：三金主管, 25：白金主管 24：双白主管, 23：三白主管
     * 22：蓝宝石, 21：蓝宝石, 20：红宝石
     */
    private int level;
    /**
     * 本月升级对应团队等级
     */
    private int levelRule;
    /**
     * 会员id
     */
    private int memberId;
    /**
     * 会员昵称
     */
    private String nikeName;

    /**
     * 个人消费金额(元)
     */
    private double saleMoney;
    /**
     * 能否升级本月个人消费金额(元)
     */
    private double saleMoneyRule;
    /**
     * 直接成员数
     */
    private int straightNum;
    /**
     * 伞下A定直辖人数(真实成员数)
     */
    private int straightNumRule;
    /**
     * 团队成员数
     */
    private int teamNum;
    /**
     * 能否升级团队成员数
     */
    private int teamNumRule;
    /**
     * 本月团队等级(%)
     */
    private double teamRate;

    /**
     * 团队完成销售额
     */
    private double teamSaleMoney;
    /**
     * 能否升级团队完成销售额
     */
    private double teamSaleMoneyRule;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Returns the stored reference itself, so changes made through its setters show up in this
     * model too; it is null until a value is set.
     */
    public amGuestRealData getAmGuestRealDataVo() {
        return amGuestRealDataVo;
    }

    /**
     * Keeps the passed object by reference without copying it, so the caller and this model share
     * one instance.
     */
    public void setAmGuestRealDataVo(amGuestRealData amGuestRealDataVo) {
        this.amGuestRealDataVo = amGuestRealDataVo;
    }

    public double getAmIndirect() {
        return amIndirect;
    }

    public void setAmIndirect(double amIndirect) {
        this.amIndirect = amIndirect;
    }

    public double getAmStraight() {
        return amStraight;
    }

    public void setAmStraight(double amStraight) {
        this.amStraight = amStraight;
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

    public double getCrrentTeamRate() {
        return crrentTeamRate;
    }

    public void setCrrentTeamRate(double crrentTeamRate) {
        this.crrentTeamRate = crrentTeamRate;
    }

    public int getIndirectNum() {
        return indirectNum;
    }

    public void setIndirectNum(int indirectNum) {
        this.indirectNum = indirectNum;
    }

    /**
     * Returns the raw code. An unset field reads 0, which the field comment gives its own meaning,
     * so an unset value cannot be told from an explicit 0.
     */
    public int getIsPrivileged() {
        return isPrivileged;
    }

    public void setIsPrivileged(int isPrivileged) {
        this.isPrivileged = isPrivileged;
    }

    /**
     * Returns the raw code. An object whose level was never set reads 0, and 0 is not among the
     * codes listed in the field comment.
     */
    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Read next to getLevel; nothing here ties the two values together or checks that either is a
     * listed code.
     */
    public int getLevelRule() {
        return levelRule;
    }

    public void setLevelRule(int levelRule) {
        this.levelRule = levelRule;
    }

    /**
     * A primitive int, so an unset member reads 0 rather than null.
     */
    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getNikeName() {
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public double getSaleMoney() {
        return saleMoney;
    }

    public void setSaleMoney(double saleMoney) {
        this.saleMoney = saleMoney;
    }

    public double getSaleMoneyRule() {
        return saleMoneyRule;
    }

    public void setSaleMoneyRule(double saleMoneyRule) {
        this.saleMoneyRule = saleMoneyRule;
    }

    public int getStraightNum() {
        return straightNum;
    }

    public void setStraightNum(int straightNum) {
        this.straightNum = straightNum;
    }

    public int getStraightNumRule() {
        return straightNumRule;
    }

    public void setStraightNumRule(int straightNumRule) {
        this.straightNumRule = straightNumRule;
    }

    public int getTeamNum() {
        return teamNum;
    }

    public void setTeamNum(int teamNum) {
        this.teamNum = teamNum;
    }

    public int getTeamNumRule() {
        return teamNumRule;
    }

    public void setTeamNumRule(int teamNumRule) {
        this.teamNumRule = teamNumRule;
    }

    public double getTeamRate() {
        return teamRate;
    }

    public void setTeamRate(double teamRate) {
        this.teamRate = teamRate;
    }

    public double getTeamSaleMoney() {
        return teamSaleMoney;
    }

    public void setTeamSaleMoney(double teamSaleMoney) {
        this.teamSaleMoney = teamSaleMoney;
    }

    public double getTeamSaleMoneyRule() {
        return teamSaleMoneyRule;
    }

    public void setTeamSaleMoneyRule(double teamSaleMoneyRule) {
        this.teamSaleMoneyRule = teamSaleMoneyRule;
    }

    /**
     * Declared as a non-static inner class, so every instance holds a hidden reference to an
     * enclosing TeamDataModel and must be created through one (outer.new amGuestRealData()).
     * Serializing it also serializes that outer object.
     */
    public class amGuestRealData implements Serializable{

        /**
         * The four counts default to 0. Nothing here relates them to the outer straightNum or
         * indirectNum, so whoever fills the object keeps them consistent.
         */
        private int monthIndirectNum;
        private int monthStraightNum;
        private int toIndirectNum;
        private int toStraightNum;

        public int getMonthIndirectNum() {
            return monthIndirectNum;
        }

        public void setMonthIndirectNum(int monthIndirectNum) {
            this.monthIndirectNum = monthIndirectNum;
        }

        public int getMonthStraightNum() {
            return monthStraightNum;
        }

        public void setMonthStraightNum(int monthStraightNum) {
            this.monthStraightNum = monthStraightNum;
        }

        public int getToIndirectNum() {
            return toIndirectNum;
        }

        public void setToIndirectNum(int toIndirectNum) {
            this.toIndirectNum = toIndirectNum;
        }

        public int getToStraightNum() {
            return toStraightNum;
        }

        public void setToStraightNum(int toStraightNum) {
            this.toStraightNum = toStraightNum;
        }
    }

}
