/*
 * Turns decimal amounts from the models into display text: per-day amounts become calendar labels
 * and a month total, per-month amounts become three quarter bars and a quarter total. Values that
 * fail to parse count as 0 and add nothing.
 */
package com.rennofen.mall.ui.mine.behavior;

import com.rennofen.mall.model.mine.BehaviorMouthDetailsModel;
import com.rennofen.mall.model.mine.BehaviorQuarterDetailsModel;
import com.rennofen.mall.util.NumberUtils;
import com.rennofen.mall.util.ViewUtils;

import java.util.List;

/**
 * 循环业绩数统计
 */
public class CycleAmountStats extends BehaviorStatsBase {

    @Override
    public int getType() {
        // 0->所含数据条目数，1->求和，2->只有显示签到情况无数量
        return 1;
    }

    @Override
    public void loadMonth(int year, int month, BehaviorMouthDetailsModel details) {
        super.loadMonth(year, month, details);
        List<BehaviorMouthDetailsModel.CycleDataVosBean> cycleDataVos = this.monthDetails.getCycleDataVos();
        // A null or empty list keeps the base defaults: every day blank and total "0".
        if (cycleDataVos == null || cycleDataVos.size() == 0) return;
        double totalDouble = 0;
        for (BehaviorMouthDetailsModel.CycleDataVosBean bean : cycleDataVos) {
            int day = bean.getDay();
            double count = 0D;
            try {
                // Both a null and a non-numeric data string end in the catch, leaving count at 0
                // and the day blank.
                count = Double.parseDouble(bean.getData());
            } catch (NumberFormatException | NullPointerException e) {
            }
            // The bean's day is 1-based and must fall inside the loaded month, since it indexes
            // the calendar list directly.
            calendarItems.get(day - 1).text = count == 0 ? EMPTY_LABEL : NumberUtils.formatNumber(count);
            totalDouble = totalDouble + count;
        }
        // Example: "12.5" on day 2 and "3" on day 5 sum to 15.5, which goes to
        // formatTwoDecimalsDown; a zero sum shows "0" instead.
        total = totalDouble == 0 ? ZERO_TEXT : ViewUtils.formatTwoDecimalsDown(totalDouble);
    }

    @Override
    public void loadQuarter(BehaviorQuarterDetailsModel details) {
        super.loadQuarter(details);
        List<BehaviorQuarterDetailsModel.CycleDataVosBean> cycleDataVos = this.quarterDetails.getCycleDataVos();
        if (cycleDataVos == null || cycleDataVos.size() == 0) {
            resetQuarterValues();
            return;
        }
        double quarterTotalDouble = 0;
        for (int i = 0; i < cycleDataVos.size(); i++) {
            BehaviorQuarterDetailsModel.CycleDataVosBean bean = cycleDataVos.get(i);
            double count = 0D;
            try {
                count = Double.parseDouble(bean.getData());
            } catch (NumberFormatException e) {
            }
            // Slot within the quarter: months 1, 4, 7, 10 map to 0, months 2, 5, 8, 11 to 1, and
            // months 3, 6, 9, 12 to 2; e.g. (8 + 2) % 3 = 1. Months absent from the list keep a
            // null slot.
            monthlyValues[(bean.getMonth() + 2) % 3] = NumberUtils.formatNumber(count);
            quarterTotalDouble = quarterTotalDouble + count;
        }

        // Unlike the month total, a zero sum is still passed through formatTwoDecimalsDown here.
        quarterTotal = ViewUtils.formatTwoDecimalsDown(quarterTotalDouble);
    }
}
