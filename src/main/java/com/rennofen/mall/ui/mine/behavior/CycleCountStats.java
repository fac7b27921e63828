/*
 * Builds whole-number cycle counts: per-day counts become calendar labels and a month total, and
 * per-month counts become three quarter bars and a quarter total. Unreadable counts are treated as
 * 0.
 */
package com.rennofen.mall.ui.mine.behavior;

import com.rennofen.mall.model.mine.BehaviorMouthDetailsModel;
import com.rennofen.mall.model.mine.BehaviorQuarterDetailsModel;
import com.rennofen.mall.util.NumberUtils;

import java.util.List;

/**
 * 循环个数统计
 */
public class CycleCountStats extends BehaviorStatsBase {

    @Override
    public int getType() {
        // 0->所含数据条目数，1->某字段相加，2->只有显示签到情况无数量
        return 1;
    }

    @Override
    public void loadMonth(int year, int month, BehaviorMouthDetailsModel details) {
        super.loadMonth(year, month, details);
        List<BehaviorMouthDetailsModel.CycleDataVosBean> cycleDataVos = this.monthDetails.getCycleDataVos();
        // Null or empty data keeps blank days and the base month total "0".
        if (cycleDataVos == null || cycleDataVos.size() == 0) return;
        int totalInt = 0;
        for (BehaviorMouthDetailsModel.CycleDataVosBean bean : cycleDataVos) {
            int day = bean.getDay();
            int count = 0;
            try {
                // Integer.parseInt throws NumberFormatException for null, for empty strings and
                // for decimals such as "2.5"; each of these leaves count at 0.
                count = Integer.parseInt(bean.getData());
            } catch (NumberFormatException e) {
            }
            // Zero counts show blank; the day must be 1-based and within the loaded month.
            calendarItems.get(day - 1).text = count == 0 ? EMPTY_LABEL : NumberUtils.formatNumber(count);
            totalInt = totalInt + count;
        }
        // The total is a plain integer string, e.g. counts 3 and 4 give "7".
        total = totalInt + "";
    }

    @Override
    public void loadQuarter(BehaviorQuarterDetailsModel details) {
        super.loadQuarter(details);
        List<BehaviorQuarterDetailsModel.CycleDataVosBean> cycleDataVos = this.quarterDetails.getCycleDataVos();
        if (cycleDataVos == null || cycleDataVos.size() == 0) {
            // An empty quarter shows "0" on every bar and in the total.
            resetQuarterValues();
            return;
        }
        int quarterTotalInt = 0;
        for (int i = 0; i < cycleDataVos.size(); i++) {
            BehaviorQuarterDetailsModel.CycleDataVosBean bean = cycleDataVos.get(i);
            int count = 0;
            try {
                count = Integer.parseInt(bean.getData());
            } catch (NumberFormatException e) {
            }
            // The slot is the month's position within its quarter, e.g. (6 + 2) % 3 = 2; a month
            // not listed keeps a null slot.
            monthlyValues[(bean.getMonth() + 2) % 3] = NumberUtils.formatNumber(count);
            quarterTotalInt = quarterTotalInt + count;
        }

        // Repeated months add to the sum each time although they share one slot.
        quarterTotal = quarterTotalInt + "";
    }
}
