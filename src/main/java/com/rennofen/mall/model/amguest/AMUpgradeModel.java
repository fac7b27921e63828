/*
 * Describes a member's upgrade position as a serializable bean: personal sales, direct, indirect
 * and team headcounts and team sales, each beside its *Rule target, several rate fields, a level,
 * a precomputed upgrade flag and three lists. Two static nested beans shape the list entries, one
 * for rate rows and one for member avatars, the latter shared by both member lists. No method
 * compares a figure with its target or combines rates, so upgrade and totalRate are used exactly
 * as received.
 */
package com.rennofen.mall.model.amguest;

import java.io.Serializable;
import java.util.List;

/**
 * desc   : 校长升级实体类
 */
public class AMUpgradeModel implements Serializable {
    /**
     * freezeRateList : [{"id":1,"rank":1,"rate":0.016722,"types":0},{"id":4,"rank":2,"rate":0.150415,"types":0},{"id":7,"rank":3,"rate":0.150415,"types":0},{"id":10,"rank":4,"rate":0.166125,"types":0}]
     * indirectNum : 1
     * level : 0
     * levelRule : 0
     * memberId : 330
     * saleMoney : 5189
     * saleMoneyRule : 5000
     * saleRate : 0.040422
     * straightNum : 4
     * straightNumRule : 5
     * straightRate : 0.135113
     * teamNum : 5
     * teamNumRule : 5
     * teamRate : 0.175617
     * teamSaleMoney : 6499
     * teamSaleMoneyRule : 5000
     * teamSaleRate : 0
     * totalRate : 0.351235
     * upgrade : true
     */

    private int indirectNum;
    /**
     * level and levelRule are plain ints with no range check; the class only stores them.
     */
    private int level;
    private int levelRule;
    private int memberId;
    private double saleMoney;
    private double saleMoneyRule;
    /**
     * Rates are doubles; in the sample above straightRate, saleRate, teamRate and teamSaleRate add
     * to 0.351152 against a totalRate of 0.351235, so the total is not derived here by summing the
     * parts and should be read from totalRate.
     */
    private double saleRate;
    private int straightNum;
    private int straightNumRule;
    private double straightRate;
    private int teamNum;
    private int teamNumRule;
    private double teamRate;
    private double teamSaleMoney;
    private double teamSaleMoneyRule;
    private double teamSaleRate;
    private double totalRate;
    /**
     * Defaults to false when never set; nothing in this class recomputes it from the figures and
     * targets.
     */
    private boolean upgrade;
    /**
     * All three lists are null until set and are stored and returned by reference; straightAmGuest
     * and indirectAmGuest are missing from the key list above.
     */
    private List<FreezeRateBean> freezeRateList;
    private List<AMGuestInfoBean> straightAmGuest;
    private List<AMGuestInfoBean> indirectAmGuest;

    public boolean isUpgrade() {
        return upgrade;
    }

    public void setUpgrade(boolean upgrade) {
        this.upgrade = upgrade;
    }

    public List<FreezeRateBean> getFreezeRateList() {
        return freezeRateList;
    }

    public void setFreezeRateList(List<FreezeRateBean> freezeRateList) {
        this.freezeRateList = freezeRateList;
    }

    public List<AMGuestInfoBean> getStraightAmGuest() {
        return straightAmGuest;
    }

    public void setStraightAmGuest(List<AMGuestInfoBean> straightAmGuest) {
        this.straightAmGuest = straightAmGuest;
    }

    public List<AMGuestInfoBean> getIndirectAmGuest() {
        return indirectAmGuest;
    }

    public void setIndirectAmGuest(List<AMGuestInfoBean> indirectAmGuest) {
        this.indirectAmGuest = indirectAmGuest;
    }

    public int getIndirectNum() {
        return indirectNum;
    }

    public void setIndirectNum(int indirectNum) {
        this.indirectNum = indirectNum;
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

    public double getSaleRate() {
        return saleRate;
    }

    public void setSaleRate(double saleRate) {
        this.saleRate = saleRate;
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

    public double getStraightRate() {
        return straightRate;
    }

    public void setStraightRate(double straightRate) {
        this.straightRate = straightRate;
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

    public double getTeamSaleRate() {
        return teamSaleRate;
    }

    public void setTeamSaleRate(double teamSaleRate) {
        this.teamSaleRate = teamSaleRate;
    }

    public double getTotalRate() {
        return totalRate;
    }

    public void setTotalRate(double totalRate) {
        this.totalRate = totalRate;
    }

    /**
     * Static nested, so instances need no enclosing AMUpgradeModel and serialize on their own.
     * Each row holds an id, a rank, a rate and an int type code; in the sample the ranks run 1 to
     * 4 in list order, but nothing here sorts or validates them.
     */
    public static class FreezeRateBean implements Serializable {
        /**
         * id : 1
         * rank : 1
         * rate : 0.016722
         * types : 0
         */

        private int id;
        private int rank;
        private double rate;
        private int types;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public int getTypes() {
            return types;
        }

        public void setTypes(int types) {
            this.types = types;
        }
    }

    /**
     * Static nested bean with only an avatar URL string; it holds no member ID, so entries cannot
     * be matched back to members from this class alone.
     */
    public static class AMGuestInfoBean implements Serializable{

        private String avatarUrl;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }
    }
}
