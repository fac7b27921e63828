/*
 * Shows online time in minutes: seconds from the models are divided by 60 for each signed-in day,
 * for the month total, and for each month of the quarter. The month total comes from a separate
 * total field rather than from summing the days.
 */
package com.rennofen.mall.ui.mine.behavior;

import com.rennofen.mall.model.mine.BehaviorMouthDetailsModel;
import com.rennofen.mall.model.mine.BehaviorQuarterDetailsModel;
import com.rennofen.mall.util.DateUtils;

import java.util.List;

/**
 * 在线时长统计
 * <p>
 * 从服务器获得的时间是秒，需要转换为分钟
 */
public class OnlineDurationStats extends BehaviorStatsBase {

    @Override
    public int getType() {
        // 0->所含数据条目数，1->某字段相加，2->只有显示签到情况无数量
        return 1;
    }

    @Override
    public void loadMonth(int year, int month, BehaviorMouthDetailsModel details) {
        super.loadMonth(year, month, details);
        BehaviorMouthDetailsModel.OnlineVoBean onlineVo = this.monthDetails.getOnlineVo();
        if(onlineVo == null) return;
        // The total is set before the day list is checked, so it still shows when there are no
        // daily entries.
        total = (onlineVo.getTotalOnlineSeconds() / 60) + "";
        List<BehaviorMouthDetailsModel.OnlineVoBean.SignInDateListBean> signInDateList = onlineVo.getSignInDateList();
        if (signInDateList == null || signInDateList.size() == 0) return;
        for (int i = 0; i < signInDateList.size(); i++) {
            BehaviorMouthDetailsModel.OnlineVoBean.SignInDateListBean bean = signInDateList.get(i);
            int dayOfMonth = DateUtils.getDayOfDate(bean.getDate());
            // Unlike the count statistics, a day with 0 minutes shows "0" rather than blank; the
            // date's day must fall inside the loaded month.
            calendarItems.get(dayOfMonth - 1).text = (bean.getOnlineSeconds() / 60) + "";
        }
    }

    @Override
    public void loadQuarter(BehaviorQuarterDetailsModel details) {
        super.loadQuarter(details);
        BehaviorQuarterDetailsModel.OnlineVoBean onlineVo = this.quarterDetails.getOnlineVo();
        if(onlineVo == null) {
            resetQuarterValues();
            return;
        }
        List<BehaviorQuarterDetailsModel.OnlineVoBean.SignInMonthListBean> signInMonthList = onlineVo.getSignInMonthList();
        // Returning here skips resetQuarterValues, so the bars stay null while the quarter total
        // stays "0".
        if(signInMonthList == null || signInMonthList.size() == 0) {
            return;
        }

        int quarterTotalInt = 0;
        for (int i = 0; i < signInMonthList.size(); i++) {
            BehaviorQuarterDetailsModel.OnlineVoBean.SignInMonthListBean bean = signInMonthList.get(i);
            // (month + 2) % 3 gives the slot within the quarter, e.g. month 4 goes to slot 0. The
            // division is integer, so 150 seconds shows as 2 minutes.
            monthlyValues[(bean.getMonth() + 2) % 3] = (bean.getOnlineSeconds() / 60) + "";
            // The total adds each month's truncated minutes: 90 s and 90 s give 1 + 1 = 2, not 3.
            quarterTotalInt = quarterTotalInt + bean.getOnlineSeconds() / 60;
        }
        quarterTotal = quarterTotalInt + "";
    }
}
