/*
 * Shows sign-in attendance. The month view marks each signed-in day with type 1. It then greys
 * out, with type 0, any days after today in the current month and any days before registration in
 * the registration month. The quarter view sums monthly sign-in counts into three bars and a
 * total. Greying runs after the sign-in marks, so it overrides them.
 */
package com.rennofen.mall.ui.mine.behavior;

import android.text.TextUtils;

import com.rennofen.mall.model.mine.BehaviorMouthDetailsModel;
import com.rennofen.mall.model.mine.BehaviorQuarterDetailsModel;
import com.rennofen.mall.util.DateUtils;
import com.rennofen.mall.util.UserSpHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 签到统计
 */
public class SignInStats extends BehaviorStatsBase {

    @Override
    public int getType() {
        // 0->所含数据条目数，1->求和，2->只有显示签到情况无数量
        return 2;
    }

    @Override
    public void loadMonth(int year, int month, BehaviorMouthDetailsModel details) {
        super.loadMonth(year, month, details);
        BehaviorMouthDetailsModel.OnlineVoBean onlineVo = this.monthDetails.getOnlineVo();
        // Without online data every day keeps the neutral type 2 and the total stays "0", and the
        // greying below does not run.
        if(onlineVo == null) return;
        // The month total comes straight from the model's sign-in count, not from counting the
        // marked days.
        total = onlineVo.getTotalSignInCount() + "";
        List<BehaviorMouthDetailsModel.OnlineVoBean.SignInDateListBean> signInDateList = onlineVo.getSignInDateList();
        // An empty sign-in list also skips the greying steps, because this returns early.
        if(signInDateList == null || signInDateList.size() == 0) return;
        for (int i = 0; i < signInDateList.size(); i++) {
            BehaviorMouthDetailsModel.OnlineVoBean.SignInDateListBean bean = signInDateList.get(i);
            int dayOfMonth = DateUtils.getDayOfDate(bean.getDate());
            // Type 1 marks a signed-in day; days without an entry keep the neutral type 2.
            calendarItems.get(dayOfMonth - 1).type = 1;
        }
        // 若查看的是本月的数据，则本日以后的将置灰
        if (year == DateUtils.getCurrentYear() && month == DateUtils.getCurrentMonth()) {
            // Item index i is day i + 1, so starting at index currentDay greys every later day: if
            // currentDay is 10, days 11 onwards get type 0.
            int currentDay = DateUtils.getCurrentDay();
            for (int i = currentDay; i < calendarItems.size(); i++) {
                calendarItems.get(i).type = 0;
            }
        }

        // 注册当月，注册日之前的将置灰
        String registerTime = UserSpHelper.getUser().getRegisterTime();
        if (!TextUtils.isEmpty(registerTime)) {
            try {
                // The registration time must match yyyy-MM-dd HH:mm:ss; a parse failure is
                // swallowed and only this greying step is skipped.
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(registerTime);
                // java.util.Date counts years from 1900 and months from 0, so both are shifted to
                // calendar values.
                int date_year = date.getYear() + 1900;
                int date_month = date.getMonth() + 1;
                if (year == date_year && month == date_month) {
                    int date_day = date.getDate();
                    // Indices 0 to date_day - 2 are the days before registration: registering on
                    // day 5 greys days 1 to 4.
                    for (int i = 0; i < date_day - 1; i++) {
                        calendarItems.get(i).type = 0;
                    }
                }
            } catch (Exception e) {
            }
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
        // An empty month list returns without resetQuarterValues, so the bars stay null and the
        // quarter total stays "0".
        if(signInMonthList == null || signInMonthList.size() == 0) {
            return;
        }

        int quarterTotalInt = 0;
        for (int i = 0; i < signInMonthList.size(); i++) {
            BehaviorQuarterDetailsModel.OnlineVoBean.SignInMonthListBean bean = signInMonthList.get(i);
            // The slot is the month's place in the quarter, e.g. month 9 goes to slot 2, and the
            // bar shows that month's sign-in count.
            monthlyValues[(bean.getMonth() + 2) % 3] = bean.getMonthTotalSignInCount() + "";
            quarterTotalInt = quarterTotalInt + bean.getMonthTotalSignInCount();
        }
        quarterTotal = quarterTotalInt + "";
    }
}
