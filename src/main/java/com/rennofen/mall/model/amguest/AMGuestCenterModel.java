/*
 * Holds one member's dashboard snapshot as a serializable bean: personal and team figures beside
 * their *Rule targets, level and upgrade state, four earnings amounts, a nested block of monthly
 * and overall traffic and order counts, and lists of activities and courses. Every member is a
 * private field behind a getter and setter that store and return the value as given, with no
 * validation, derivation or cross-field check. Any agreement between a figure and its target
 * therefore comes from whoever fills the object. Unset primitives read as 0, 0.0 or false, and
 * unset strings, lists and the nested block read as null.
 */
package com.rennofen.mall.model.amguest;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object succeeds only if every non-null object reachable from its
 * fields is serializable too, including the elements of both lists and the nested AmGuestDataBean.
 * No serialVersionUID is declared, so the runtime derives one from the class structure, and
 * adding, removing or renaming a field stops previously serialized copies from reading back.
 */
public class AMGuestCenterModel implements Serializable{
    /**
     * amIndirect : 0
     * amStraight : 0
     * amTeam : 0
     * amTotal : 0
     * avatarUrl : 头像
     * createTime : 创建时间
     * gpid : 佣金ID
     * indirectNum : 间接人数
     * isPrivileged : 特权                             特权能提现
     * level : 当前等级    0、2级    1、6级    2、12级    3、24级    4、48级
     * levelRule : 当前等级升级所需级数
     * memberId : 用户ID
     * nikeName : 昵称
     * pid : 冗余上级用户ID
     * saleMoney : 个人业绩金额
     * saleMoneyRule : 采购达成多少金额时,折扣率销售
     * straightNum : 直属人数
     * straightNumRule : 直属人数达成多少人时,折扣率销售
     * teamNum : 团队人数
     * teamNumRule : 团队人数达成多少人时,折扣率销售
     * teamRate : 团队佣金比例
     * teamSaleMoney : 团队业绩金额
     * teamSaleMoneyRule : 团队业绩金额达成多少金额时,折扣率销售
     * isUpdatePid
     * upgrade,是否开启升级 true  开启
     * upgradeTime 升级时间
     */
    private String avatarUrl;
    /**
     * Times are kept as plain strings; nothing here parses them or checks their format.
     */
    private String createTime;
    /**
     * Missing from the key list above and held apart from teamRate; nothing here computes one from
     * the other or keeps them equal.
     */
    private double crrentTeamRate;
    private String gpid;
    private int indirectNum;
    /**
     * An int flag rather than a boolean, so callers compare the number themselves; no range is
     * enforced.
     */
    private int isPrivileged;
    private int level;
    private int levelRule;
    /**
     * memberId and pid are ints, so identifiers above 2,147,483,647 do not fit, and nothing checks
     * that pid differs from memberId.
     */
    private int memberId;
    private String nikeName;
    private int pid;
    /**
     * Money amounts are doubles: whole sums such as 5000 are exact, but fractional amounts are
     * binary approximations, so compare them with a target or format them for display with
     * rounding in mind.
     */
    private double saleMoney;
    private double saleMoneyRule;
    /**
     * Headcounts and their targets are ints; a figure may sit above, at or below its *Rule value,
     * and this class accepts any of them, negatives included.
     */
    private int straightNum;
    private int straightNumRule;
    private int teamNum;
    private int teamNumRule;
    private double teamRate;
    private double teamSaleMoney;
    private double teamSaleMoneyRule;
    /**
     * Null until set, so callers must check it before reaching its getters.
     */
    private AmGuestDataBean amGuestRealDataVo;
    private double amIndirect;
    private double amStraight;
    private double amTeam;
    /**
     * amTotal is stored as received; nothing here sums amIndirect, amStraight and amTeam, so the
     * four can disagree if they are filled inconsistently.
     */
    private double amTotal;
    private int isUpdatePid;//0、不需要弹框   1、需要弹框
    /**
     * Defaults to false when never set, and its getter follows the is-prefix form for booleans.
     */
    private boolean upgrade;
    private String upgradeTime;
    /**
     * Both lists are stored and handed back as the same reference, so a caller changing a list
     * obtained from a getter changes this model's contents.
     */
    private List<AMGuestActivityModel> amGuestActivity;
    private List<CourseListModel> amGuestSchool;

    public List<AMGuestActivityModel> getAmGuestActivity() {
        return amGuestActivity;
    }

    public void setAmGuestActivity(List<AMGuestActivityModel> amGuestActivity) {
        this.amGuestActivity = amGuestActivity;
    }

    public List<CourseListModel> getAmGuestSchool() {
        return amGuestSchool;
    }

    public void setAmGuestSchool(List<CourseListModel> amGuestSchool) {
        this.amGuestSchool = amGuestSchool;
    }

    public boolean isUpgrade() {
        return upgrade;
    }

    public void setUpgrade(boolean upgrade) {
        this.upgrade = upgrade;
    }

    public String getUpgradeTime() {
        return upgradeTime;
    }

    public void setUpgradeTime(String upgradeTime) {
        this.upgradeTime = upgradeTime;
    }

    public double getCrrentTeamRate() {
        return crrentTeamRate;
    }

    public void setCrrentTeamRate(double crrentTeamRate) {
        this.crrentTeamRate = crrentTeamRate;
    }

    /**
     * Returns the raw int; only 0 and 1 are described in the field's note, and any other value is
     * passed through unchanged.
     */
    public int getIsUpdatePid() {
        return isUpdatePid;
    }

    public void setIsUpdatePid(int isUpdatePid) {
        this.isUpdatePid = isUpdatePid;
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

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getGpid() {
        return gpid;
    }

    public void setGpid(String gpid) {
        this.gpid = gpid;
    }

    public int getIndirectNum() {
        return indirectNum;
    }

    public void setIndirectNum(int indirectNum) {
        this.indirectNum = indirectNum;
    }

    public int getIsPrivileged() {
        return isPrivileged;
    }

    public void setIsPrivileged(int isPrivileged) {
        this.isPrivileged = isPrivileged;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevelRule() {
        return levelRule;
    }

    public void setLevelRule(int levelRule) {
        this.levelRule = levelRule;
    }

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

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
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
     * Returns null until setAmGuestRealDataVo has been called with a block.
     */
    public AmGuestDataBean getAmGuestRealDataVo() {
        return amGuestRealDataVo;
    }

    public void setAmGuestRealDataVo(AmGuestDataBean amGuestRealDataVo) {
        this.amGuestRealDataVo = amGuestRealDataVo;
    }

    /**
     * Not static, so each instance keeps a hidden reference to an enclosing AMGuestCenterModel: it
     * can only be created as outer.new AmGuestDataBean(), and serializing a bean also writes that
     * enclosing model. Its twelve fields match AMGuestDataInfo's by name and type, but no
     * conversion between the two exists here.
     */
    public class AmGuestDataBean implements Serializable{
        /**
         * Each month* figure pairs with a running total: monthCount with toCount, monthIndirectNum
         * with toIndirectNum, monthMoney with toMoney, monthStraightNum with toStraightNum, and
         * monthPv and monthUv with pv and uv.
         */
        private int monthCount;
        private int monthIndirectNum;
        /**
         * The two money fields are doubles, while every count in this block is an int.
         */
        private double monthMoney;
        private int monthPv;
        private int monthStraightNum;
        private int monthUv;
        private int pv;
        private int toCount;
        private int toIndirectNum;
        private double toMoney;
        private int toStraightNum;
        private int uv;

        public int getMonthCount() {
            return monthCount;
        }

        public void setMonthCount(int monthCount) {
            this.monthCount = monthCount;
        }

        public double getMonthMoney() {
            return monthMoney;
        }

        public void setMonthMoney(double monthMoney) {
            this.monthMoney = monthMoney;
        }

        public int getMonthPv() {
            return monthPv;
        }

        public void setMonthPv(int monthPv) {
            this.monthPv = monthPv;
        }

        public int getMonthUv() {
            return monthUv;
        }

        public void setMonthUv(int monthUv) {
            this.monthUv = monthUv;
        }

        public int getPv() {
            return pv;
        }

        public void setPv(int pv) {
            this.pv = pv;
        }

        public int getToCount() {
            return toCount;
        }

        public void setToCount(int toCount) {
            this.toCount = toCount;
        }

        public double getToMoney() {
            return toMoney;
        }

        public void setToMoney(double toMoney) {
            this.toMoney = toMoney;
        }

        public int getUv() {
            return uv;
        }

        public void setUv(int uv) {
            this.uv = uv;
        }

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
