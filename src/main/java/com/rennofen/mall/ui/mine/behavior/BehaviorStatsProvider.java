package com.rennofen.mall.ui.mine.behavior;

import com.rennofen.mall.model.mine.BehaviorMouthDetailsModel;
import com.rennofen.mall.model.mine.BehaviorQuarterDetailsModel;
import com.rennofen.mall.weight.BehaviorCalendarView;

import java.util.List;

/**
 * 行为统计提供
 */
public interface BehaviorStatsProvider {

    /**
     * 加载月数据
     *
     * @param year    选择年份
     * @param month   选择月份
     * @param details 数据实体
     */
    void loadMonth(int year, int month, BehaviorMouthDetailsModel details);

    /**
     * 加载季度数据
     *
     * @param details 季度数据
     */
    void loadQuarter(BehaviorQuarterDetailsModel details);

    /**
     * 获得数量展示类型（某字段相加或所含数据条目数）
     * 0->所含数据条目数，1->某字段相加，2->只有显示签到情况无数量
     */
    int getType();

    /**
     * 获得月总计
     *
     * @return 月总计
     */
    String getTotal();

    /**
     * 获得季度总计
     *
     * @return 季总计
     */
    String getQuarterTotal();

    /**
     * 获得日历项
     *
     * @return 日历项
     */
    List<BehaviorCalendarView.CalenderData> getCalendarItems();

    /**
     * 获得季度下各月展示数据
     *
     * @return 季度柱状值
     */
    String[] getMonthlyValues();
}
