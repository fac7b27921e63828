/*
 * Shows a top dialog with two lists, days on the left and 20-minute time slots on the right, and
 * reports the chosen day and slot to a listener. newInstance packs the opening hours, expiry time,
 * breakfast inventory list and day count into the arguments. initData reads them back, builds the
 * parallel dates and dayLabels lists and the hour labels, and works out which day indexes still
 * have stock. A tap on a day resets the slot choice and tells the hour adapter which day is shown;
 * a tap on a slot is accepted only when the adapter's checks pass. The title bar's confirm button
 * is handled by BreakfastTimeConfirmClickListener, which reads dates, hourLabels and both adapters
 * directly.
 */
package com.rennofen.mall.ui.life.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopDialogFragment;
import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.rennofen.mall.ui.coupon.adapter.RecyclerBaseAdapter;
import com.rennofen.mall.ui.life.adapter.TimeSlotAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@Deprecated
public class BreakfastSubscribeTimeFragment extends BaseTopDialogFragment {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.rv_day)
    RecyclerView rvDay;
    @BindView(R.id.rv_hour)
    RecyclerView rvHour;

    /**
     * startDay and endDay are day offsets from now; initData raises endDay once for each day it
     * skips.
     */
    int startDay = 0;
    int endDay = 3;
    /**
     * Set to -1 in initData when today is not among the collected days, otherwise it stays 0.
     */
    int defaultDayIndex = 0;
    /**
     * Weekday names compared with TimeUtils.getChineseWeek output; newInstance writes this
     * straight into the field rather than into the arguments.
     */
    String[] disabledDates;
    /**
     * dates and dayLabels are filled together, so position n in the day list maps to dates.get(n).
     */
    List<Date> dates = new ArrayList<>();
    private List<String>        dayLabels = new ArrayList<>();
    /**
     * HH:mm labels, one per 20-minute step from openHours; a position in the hour adapter indexes
     * this list, and the confirm listener reads it.
     */
    List<String> hourLabels = new ArrayList<>();
    TimeSlotAdapter dayAdapter;
    TimeSlotAdapter hourAdapter;
    OnBreakfastSubscribeTimeListener listener;
    String openHours;
    String closeHours;
    String expiredTime;


    /**
     * The strings, the inventory list and endDay travel in the arguments Bundle, while
     * disabledDates and listener are set directly on the new instance. The list is cast to
     * Serializable so it fits putSerializable.
     */
    public static BreakfastSubscribeTimeFragment newInstance(String openHours, String closeHours, OnBreakfastSubscribeTimeListener listener,String[] disabledDates,String expiredTime,List<StoreDetailsEntity.LifeStoreBreakfastBean> lifeStoreBreakfastList,int endDay) {
        BreakfastSubscribeTimeFragment fragment = new BreakfastSubscribeTimeFragment();
        fragment.setShowBottom(true);

        Bundle bundle = new Bundle();
        bundle.putString("hoursOpen", openHours);
        bundle.putString("hoursClose",closeHours);
        bundle.putString("expiredTime",expiredTime);
        bundle.putSerializable("lifeStoreBreakfastList", (Serializable) lifeStoreBreakfastList);
        bundle.putInt("endDay",endDay);

        fragment.disabledDates = disabledDates;
        fragment.setArguments(bundle);
        fragment.listener = listener;
        return fragment;
    }
    /**
     * Same as the full factory with endDay fixed at 3.
     */
    public static BreakfastSubscribeTimeFragment newInstance(String openHours, String closeHours, OnBreakfastSubscribeTimeListener listener,String[] disabledDates,String expiredTime,List<StoreDetailsEntity.LifeStoreBreakfastBean> lifeStoreBreakfastList) {
        return newInstance(openHours,closeHours,listener,disabledDates,expiredTime,lifeStoreBreakfastList,3);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_subscribe_time;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The title bar's right text view acts as the confirm button.
        titlebar.getRightTextView().setOnClickListener(new BreakfastTimeConfirmClickListener(this));
        rvDay.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHour.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * This is true once the current time has reached 18:00 today, going by the sign of the
     * difference that TimeUtils.getTimeSpanByNow returns for the cutoff.
     */
    public boolean isAfterEveningCutoff() {
        String format = "yyyy-MM-dd";
        String todayStr = TimeUtils.date2String(new Date(), new SimpleDateFormat(format, Locale.getDefault()));
        String cutoffStr = todayStr + " 18:00:00";
        long diff = TimeUtils.getTimeSpanByNow(cutoffStr, 1);
        return diff <= 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (null != args) {
            // getString falls back to its default only for a missing or null value, so an empty
            // string passes through and is caught by the isEmpty checks below.
            openHours = args.getString("hoursOpen", "07:00");
            closeHours = args.getString("hoursClose","09:30");
            expiredTime = args.getString("expiredTime","");
            breakfastList = (List<StoreDetailsEntity.LifeStoreBreakfastBean>) args.getSerializable("lifeStoreBreakfastList");
            endDay = args.getInt("endDay",3);
        }
        if (StringUtils.isEmpty(openHours)){
            openHours = "07:00";
        }
        if (StringUtils.isEmpty(closeHours)){
            closeHours = "09:30";
        }
        SimpleDateFormat sdfDay = new SimpleDateFormat("MM-dd", Locale.getDefault());
        SimpleDateFormat sdfHour = new SimpleDateFormat("HH:mm", Locale.getDefault());
        //首先初始化左边日期列表
        for (int i = startDay; i <= endDay; i++) {
            // A unit of 86400000 ms makes this the moment i days after now, keeping the current
            // time of day.
            Date date = TimeUtils.getDateByNow(i, 86400000);
            String dayOfWeek = TimeUtils.getChineseWeek(TimeUtils.date2String(date));
            boolean isValidDay = false;
            // 过滤无效日期
            if (disabledDates != null) {
                for (String disabledDay : disabledDates) {
                    // isValidDay ends true only when the weekday name appears in disabledDates, so
                    // with disabledDates null no day is collected.
                    if (dayOfWeek.equals(disabledDay)) {
                        isValidDay = true;
                    }
                }
            }
            // A weekday that is not listed in disabledDates is skipped and endDay grows by one, so
            // the loop keeps going until that many listed days are collected; if no weekday ever
            // matches within the first full week, the loop stops.
            if (!isValidDay) {
                if (dates.isEmpty() && i - startDay >= 6) {
                    break;
                }
                endDay++;
                // 不可预订的时间移除出去
            } else {
                String dayOfDate = TimeUtils.date2String(date, sdfDay);
                dates.add(date);
                dayLabels.add(dayOfWeek + " " + dayOfDate);
            }
            // i == 0 is today, so -1 records that today itself was not collected.
            if (i == 0 && !isValidDay) {
                defaultDayIndex = -1;
            }
        }
        dayAdapter = new TimeSlotAdapter(getContext(), dayLabels, true);
        rvDay.setAdapter(dayAdapter);
        // 初始化右边时间列表，每20分钟一个时间段

        long startHour = TimeUtils.string2Millis(openHours, sdfHour) / 1000 / 60;
        // The span from openHours to closeHours in minutes is cut into 20-minute steps; with 07:00
        // and 09:30 that is 150 / 20 = 7 by integer division.
        long endHour = TimeUtils.getTimeSpan(closeHours, openHours, sdfHour, 60000) / 20L;
        // The bound is inclusive, so 07:00 to 09:30 gives eight labels, 07:00 through 09:20.
        for (int i = 0; i <= endHour; i++) {
            long millis = (startHour + i * 20) * 60 * 1000;
            String hour = TimeUtils.millis2String(millis, sdfHour);
            hourLabels.add(hour);
        }
        hourAdapter = new TimeSlotAdapter(getContext(), hourLabels, false);
        rvHour.setAdapter(hourAdapter);
        // setSelectedId holds the index of the shown day, starting at the first day; the slot
        // click handler tests it against the list of day indexes with stock.
        hourAdapter.setSelectedId(0);
        // The first collected day is selected at start; with no day collected none is set.
        if (!dates.isEmpty()) {
            String selectedDay = TimeUtils.date2String(dates.get(0), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
            hourAdapter.setDay(selectedDay);
        }
        // Hands the hour adapter the expiry time and the day indexes that still have stock.
        hourAdapter.setEndDate(expiredTime);
        hourAdapter.setAvailableIds(getAvailableDayIndexes());
        dayAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Choosing a day clears the chosen slot to -1, so the confirm button reports
                // "please select" until a slot on this day is tapped. The day index and its
                // yyyy-MM-dd string then go to the hour adapter.
                dayAdapter.setSelectedIndex(position);
                dayAdapter.notifyDataSetChanged();
                hourAdapter.setSelectedIndex(-1);
                hourAdapter.setSelectedId(position);
                String selectedDay = TimeUtils.date2String(dates.get(position), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                hourAdapter.setDay(selectedDay);
                hourAdapter.notifyDataSetChanged();
            }
        });
        hourAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An expired or past slot is ignored; any other slot is selected only when the
                // shown day's index is in the available list, otherwise a stock toast is shown.
                if (hourAdapter.isExpired(hourAdapter.getItem(position))){
                    return;
                }
            if (hourAdapter.isPast(hourAdapter.getItem(position))){
                return;
            }
            if (!hourAdapter.getAvailableIds().contains(hourAdapter.getSelectedId())) {
                showToast("库存不足，请预约其它时间或门店");
                return;
            }
            hourAdapter.setSelectedIndex(position);
            hourAdapter.notifyDataSetChanged();
        }
    });
    }
/**
 * Inventory entries from the arguments; null when the argument is absent, which
 * getAvailableDayIndexes handles through isNotEmpty.
 */
private      List<StoreDetailsEntity.LifeStoreBreakfastBean> breakfastList;

    //获取有效的天数
private List<Integer> getAvailableDayIndexes() {
        List<Integer> availableIndexes = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
        String selectedDay = TimeUtils.date2String(dates.get(i), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        // 检查当前日期是否存在有余量的早餐库存
        boolean isDateAvailable = false;
        if (CollectionUtils.isNotEmpty(breakfastList)){
        for (int j = 0, size = breakfastList.size(); j < size; j++) {
        StoreDetailsEntity.LifeStoreBreakfastBean bean = breakfastList.get(j);
        if (bean != null && TextUtils.equals(bean.getInventoryTime().split(" ")[0],selectedDay)) {
        if (bean.getResidueNum() > 0) {
        isDateAvailable = true;
        break;
        }
        }
        }
        }
        if (isDateAvailable) {
        availableIndexes.add(i);
        }
        }
        return availableIndexes;
        }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    /**
     * Receives the chosen time as "yyyy-MM-dd HH:mm:00" from the confirm listener.
     */
    public interface OnBreakfastSubscribeTimeListener {
        void showSubscribeTime(String date);
    }
}
