/*
 * Money reward record with a title, the amount as a double and the reward day as text; getters
 * only.
 */
package com.rennofen.mall.model.amguest;

public class ActivityMoneyRewardModel {

    private String actTitle;
    private double money;
    private String rewardDay;

    public String getActTitle() {
        return actTitle;
    }

    public double getMoney() {
        return money;
    }

    public String getRewardDay() {
        return rewardDay;
    }
}
