/*
 * Shared state for behaviour statistics shown as a day calendar for one month and three bars for a
 * quarter. loadMonth rebuilds one calendar item per day and resets the month total to "0".
 * loadQuarter allocates a fresh three-slot array and resets the quarter total. Subclasses call the
 * super method first, so this reset always runs before they write day text, day types, totals and
 * slots. Getters hand out these fields directly.
 */
package com.rennofen.mall.ui.mine.behavior;

import com.rennofen.mall.model.mine.BehaviorMouthDetailsModel;
import com.rennofen.mall.model.mine.BehaviorQuarterDetailsModel;
import com.rennofen.mall.util.DateUtils;
import com.rennofen.mall.weight.BehaviorCalendarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 行为统计基类
 */
public abstract class BehaviorStatsBase implements BehaviorStatsProvider {

    protected static final String ZERO_TEXT = "0"; // 默认展示的文本
    protected static final String EMPTY_TEXT = ""; // 无数据时默认展示的是空白
    protected static final String EMPTY_LABEL = ""; // 无数据时默认展示的是空白
    protected String total; // 月总计
    protected int year; // 年份
    protected int month; // 月份
    protected BehaviorMouthDetailsModel monthDetails; // 月数据
    /**
     * Index i holds day i + 1, so subclasses reach day d with get(d - 1); d must lie between 1 and
     * the month's day count.
     */
    protected List<BehaviorCalendarView.CalenderData> calendarItems = new ArrayList<>(); // 日历数据（已添充）
    protected int quarterIndex; // 季度索引
    protected BehaviorQuarterDetailsModel quarterDetails; // 季度数据
    protected String quarterTotal; // 季度总计
    protected String[] monthlyValues; // 季度下每一月数据

    public void loadMonth(int year, int month, BehaviorMouthDetailsModel details) {
        this.year = year;
        this.month = month;
        this.monthDetails = details;

        // Clearing first keeps the list at the month's length across reloads: loading a 31-day
        // month and then a 30-day month leaves 30 items, not 61.
        if (calendarItems != null) calendarItems.clear();
        total = ZERO_TEXT;

        // 按当月天数填充日历项
        int daysOfMonth = DateUtils.getDaysInMonth(this.year, this.month);
        for (int i = 0; i < daysOfMonth; i++) {
            BehaviorCalendarView.CalenderData calenderData = new BehaviorCalendarView.CalenderData();
            calenderData.dayNum = i + 1;
            calenderData.type = 2; // 最初设为2即不高亮也不灰显
            calenderData.isNowMouth = true;
            calendarItems.add(calenderData);
        }
    }

    public void loadQuarter(BehaviorQuarterDetailsModel details) {
        this.quarterDetails = details;

        // Slots start as null and only become text when a subclass writes them or calls
        // resetQuarterValues.
        monthlyValues = new String[3];
        quarterTotal = ZERO_TEXT;
    }

    @Override
    public abstract int getType();

    @Override
    public String getTotal() {
        return total;
    }

    @Override
    public String getQuarterTotal() {
        return quarterTotal;
    }

    @Override
    public List<BehaviorCalendarView.CalenderData> getCalendarItems() {
        return calendarItems;
    }

    @Override
    public String[] getMonthlyValues() {
        return monthlyValues;
    }

    /**
     * Requires loadQuarter to have allocated monthlyValues; used when a quarter has no data so
     * every bar and the total read "0".
     */
    protected void resetQuarterValues() {
        for (int i = 0; i < monthlyValues.length; i++) {
            monthlyValues[i] = ZERO_TEXT;
        }
        quarterTotal = ZERO_TEXT;
    }
}
