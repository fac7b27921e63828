/*
 * Counts group-share goods per day for the month calendar and per month for the quarter bars,
 * summing each into a total. The counts are already integers, so no parsing step is needed.
 */
package com.rennofen.mall.ui.mine.behavior;

import com.rennofen.mall.model.mine.BehaviorMouthDetailsModel;
import com.rennofen.mall.model.mine.BehaviorQuarterDetailsModel;
import com.rennofen.mall.util.DateUtils;

import java.util.List;

/**
 * 成团分享商品数统计
 */
public class GroupShareStats extends BehaviorStatsBase {


    @Override
    public int getType() {
        // 0->所含数据条目数，1->某字段相加，2->只有显示签到情况无数量
        return 1;
    }

    @Override
    public void loadMonth(int year, int month, BehaviorMouthDetailsModel details) {
        super.loadMonth(year, month, details);
        List<BehaviorMouthDetailsModel.GroupShareGoodsCountsBean> groupShareGoodsCounts = this.monthDetails.getGroupShareGoodsCounts();
        // Without entries the calendar stays blank and the total stays at the base "0".
        if (groupShareGoodsCounts == null || groupShareGoodsCounts.size() == 0) return;
        int totalInt = 0;
        for (int i = 0; i < groupShareGoodsCounts.size(); i++) {
            BehaviorMouthDetailsModel.GroupShareGoodsCountsBean bean = groupShareGoodsCounts.get(i);
            // The day of month is taken from the bean's date string and used 1-based, so it must
            // fall inside the loaded month.
            int dayOfMonth = DateUtils.getDayOfDate(bean.getDate());
            // A zero count leaves the day blank; otherwise the count is shown as plain text.
            calendarItems.get(dayOfMonth - 1).text = bean.getMonthCount() == 0 ? EMPTY_LABEL : bean.getMonthCount() + "";
            totalInt = totalInt + bean.getMonthCount();
        }
        total = totalInt + "";
    }

    @Override
    public void loadQuarter(BehaviorQuarterDetailsModel details) {
        super.loadQuarter(details);
        List<BehaviorQuarterDetailsModel.GroupShareGoodsCountsBean> groupShareGoodsCounts = this.quarterDetails.getGroupShareGoodsCounts();
        if (groupShareGoodsCounts == null || groupShareGoodsCounts.size() == 0) {
            // An empty quarter sets every bar and the total to "0".
            resetQuarterValues();
            return;
        }

        int totalInt = 0;
        for (int i = 0; i < groupShareGoodsCounts.size(); i++) {
            BehaviorQuarterDetailsModel.GroupShareGoodsCountsBean bean = groupShareGoodsCounts.get(i);
            // getMouthToInt gives the month number, and (n + 2) % 3 places it within the quarter,
            // e.g. 11 goes to slot 1. Zero counts are shown as "0" here, not blank, and unlisted
            // months keep null slots.
            monthlyValues[(bean.getMouthToInt() + 2) % 3] = bean.getMonthCount() + "";
            totalInt = totalInt + bean.getMonthCount();
        }
        quarterTotal = totalInt + "";
    }
}
