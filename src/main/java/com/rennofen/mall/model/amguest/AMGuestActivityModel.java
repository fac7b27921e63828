/*
 * Serializable activity record for one member, with titles, rank and target gaps, reward data,
 * times and values for a line chart. Most fields have getters only, but the four line-chart fields
 * can also be set, so a screen can attach computed chart values to the record it received.
 */
package com.rennofen.mall.model.amguest;

import java.io.Serializable;

public class AMGuestActivityModel implements Serializable {

    private String actDescr;
    private String actTitle;
    private int actType;
    private int currentLevel;
    private int currentRank;
    /**
     * Kept as a long, like startTime, so it can hold values beyond the int range.
     */
    private long currentTime;
    private int dayRange;
    private int dayType;
    private int diffRankNum;
    private int diffRecomNum;
    private int diffSalesVolume;
    /**
     * lineCurrentData, lineDataRange and lineLabelCount are not transient, unlike lineData, so
     * they survive serialization.
     */
    private int lineCurrentData;
    /**
     * Transient, so Java serialization skips it: after the record is serialized and read back,
     * this field is null and must be set again with setLineData.
     */
    private transient MyLineData lineData;
    private int lineDataRange;
    private int lineLabelCount;
    private String receiveCode;
    private int recomNum;
    private String rewardDay;
    /**
     * Held as a double rather than an exact decimal type, so amounts carry binary rounding.
     */
    private double rewardMoney;
    private int rewardType;
    /**
     * Held as a String while diffSalesVolume is an int, so the two cannot be compared without
     * parsing.
     */
    private String salesVolume;
    private int skuNum;
    private long startTime;
    private String subTitle;
    private boolean completed;
    private boolean rankAct;
    private boolean receive;

    public String getActDescr() {
        return actDescr;
    }

    public String getActTitle() {
        return actTitle;
    }

    public int getActType() {
        return actType;
    }

    public int getCurrentLevel() {
        return currentLevel;
    }

    public int getCurrentRank() {
        return currentRank;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public int getDayRange() {
        return dayRange;
    }

    public int getDayType() {
        return dayType;
    }

    public int getDiffRankNum() {
        return diffRankNum;
    }

    public int getDiffRecomNum() {
        return diffRecomNum;
    }

    public int getDiffSalesVolume() {
        return diffSalesVolume;
    }

    public int getLineCurrentData() {
        return lineCurrentData;
    }

    public void setLineCurrentData(int lineCurrentData) {
        this.lineCurrentData = lineCurrentData;
    }

    public MyLineData getLineData() {
        return lineData;
    }

    public void setLineData(MyLineData lineData) {
        this.lineData = lineData;
    }

    public int getLineDataRange() {
        return lineDataRange;
    }

    public void setLineDataRange(int lineDataRange) {
        this.lineDataRange = lineDataRange;
    }

    public int getLineLabelCount() {
        return lineLabelCount;
    }

    public void setLineLabelCount(int lineLabelCount) {
        this.lineLabelCount = lineLabelCount;
    }

    public String getReceiveCode() {
        return receiveCode;
    }

    public int getRecomNum() {
        return recomNum;
    }

    public String getRewardDay() {
        return rewardDay;
    }

    public double getRewardMoney() {
        return rewardMoney;
    }

    public int getRewardType() {
        return rewardType;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public int getSkuNum() {
        return skuNum;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean isRankAct() {
        return rankAct;
    }

    public boolean isReceive() {
        return receive;
    }
}
