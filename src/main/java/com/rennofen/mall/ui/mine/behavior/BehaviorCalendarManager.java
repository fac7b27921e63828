/*
 * Routes behaviour-calendar data and display queries to one stats provider per business category.
 * A lazily created singleton fills the category-to-provider map when it is first requested. Each
 * public method then looks up the provider for bizCategory and delegates to it, so the load calls
 * and the matching getters reach the same provider object. Categories 1 to 7 are registered.
 */
package com.rennofen.mall.ui.mine.behavior;

import com.rennofen.mall.model.mine.BehaviorMouthDetailsModel;
import com.rennofen.mall.model.mine.BehaviorQuarterDetailsModel;
import com.rennofen.mall.weight.BehaviorCalendarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 频度图 状态处理类. 及自动管理注册.
 */
public class BehaviorCalendarManager {

    private static BehaviorCalendarManager instance;
    private Map<Integer, BehaviorStatsProvider> handlers = new HashMap<>();

    private BehaviorCalendarManager() {}

    /**
     * registerHandlers runs only when the instance is first built, so later calls reuse the same
     * providers.
     */
    public static BehaviorCalendarManager getInstance() {
        if (instance == null) {
            instance = new BehaviorCalendarManager();
            instance.registerHandlers();
        }
        return instance;
    }

    /**
     * 加载数据.
     */
    public void setMouthDetails(int year, int month, int bizCategory, BehaviorMouthDetailsModel historyModel) {
        // bizCategory must be a registered key from 1 to 7; any other value gets null from the map
        // and throws NullPointerException, here and in every getter below.
        handlers.get(bizCategory).loadMonth(year, month, historyModel);
    }

    /**
     * 加载数据.
     */
    public void setQuarterDetails(int bizCategory,
                                  BehaviorQuarterDetailsModel quarterDetailsModel) {
        handlers.get(bizCategory).loadQuarter(quarterDetailsModel);
    }

    /**
     * 获取当前板块显示title.
     */
    public String getTitle(int bizCategory) {
        return handlers.get(bizCategory).getTotal();
    }

    /**
     * 获取当前的头部提示.
     */
    public String getHeaderText(int bizCategory) {
        return handlers.get(bizCategory).getQuarterTotal();
    }

    /**
     * 获取对应数据.
     */
    public List<BehaviorCalendarView.CalenderData> getCalendarData(int bizCategory) {
        return handlers.get(bizCategory).getCalendarItems();
    }

    /**
     * 获取周标签.
     */
    public String[] getWeekLabels(int bizCategory) {
        return handlers.get(bizCategory).getMonthlyValues();
    }

    /**
     * 获取显示行数.
     */
    public int getRowCount(int bizCategory) {
        // The row count is whatever the provider returns from getType.
        return handlers.get(bizCategory).getType();
    }

    /**
     * 注册handlers.
     */
    public void registerHandlers() {
        // Calling this again replaces each entry with a new provider instance.
        handlers.put(1, new SignInStats());
        handlers.put(3, new GroupShareStats());
        handlers.put(2, new OnlineDurationStats());
        handlers.put(7, new CycleCountStats());
        handlers.put(4, new CycleAmountStats());
        handlers.put(5, new CycleAmountTotalStats());
        handlers.put(6, new CycleAmountStatsB());
    }
}
