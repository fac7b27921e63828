/*
 * Bottom dialog for picking a visit day and a half-hour slot. initView wires the title bar's
 * confirm text and the layouts of both lists. initData then fills the day list and the hour list
 * and connects their click handlers. Day taps reset the hour selection and tell the hour adapter
 * which day is chosen. The confirm listener reads dayStr, hourItems and both adapters' selections
 * from this fragment, so it only works after initData has filled them.
 */
package com.rennofen.mall.ui.coupon.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.coupon.SubscribeContract;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopDialogFragment;
import com.rennofen.mall.ui.coupon.adapter.RecyclerBaseAdapter;
import com.rennofen.mall.ui.coupon.adapter.SubscribeTimeAdapter;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @Description <p>选择时间</p>
 */

public class SubscribeTimeFragment extends BaseTopDialogFragment {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.rv_day)
    RecyclerView rvDay;
    @BindView(R.id.rv_hour)
    RecyclerView rvHour;

    /**
     * Times in "HH:mm", parsed with the timeFormat in initData; each falls back to 10:00 or 21:30
     * when missing or empty.
     */
    String hoursOpen;
    String hoursClose;
    SubscribeTimeAdapter dayAdapter;
    SubscribeTimeAdapter hourAdapter;

    /**
     * Held only in this field and not in the arguments bundle; the confirm listener null-checks it
     * before calling showSubscribeTime.
     */
    SubscribeContract.View onClickListener;

    /**
     * Inclusive day offsets from now, so 31 candidate days are checked.
     */
    int startDay = 0;
    int endDay = 30;
    String startTime;
    String[] businessWeekArrStr;
    int parentSelPosition = 0;
    /**
     * dayStr and dayItems grow together, so index n holds both the Date and its "weekday MM-dd"
     * label for day-list position n.
     */
    List<Date> dayStr = new ArrayList<>();
    private List<String> dayItems = new ArrayList<>();
    List<String> hourItems = new ArrayList<>();

    /**
     * Without startTime or a week array, initData matches no business day, so the day list stays
     * empty and confirm only ever toasts.
     */
    public static SubscribeTimeFragment newInstance(String hoursOpen, String hoursClose, SubscribeContract.View onClickListener) {
        SubscribeTimeFragment fragment = new SubscribeTimeFragment();
        fragment.setShowBottom(true);
        Bundle args = new Bundle();
        args.putString("hoursOpen", hoursOpen);
        args.putString("hoursClose", hoursClose);
        fragment.setArguments(args);
        fragment.onClickListener = onClickListener;
        return fragment;
    }

    /**
     * businessWeekArrStr goes into the arguments, so a recreated fragment keeps its days.
     */
    public static SubscribeTimeFragment newInstance(String hoursOpen, String hoursClose, SubscribeContract.View onClickListener
            , String[] businessWeekArrStr, String startTime) {
        SubscribeTimeFragment fragment = new SubscribeTimeFragment();
        fragment.setShowBottom(true);
        Bundle args = new Bundle();
        args.putString("hoursOpen", hoursOpen);
        args.putString("hoursClose", hoursClose);
        args.putString("startTime", startTime);
        args.putStringArray("businessWeekArrStr", businessWeekArrStr);
        fragment.setArguments(args);
        fragment.onClickListener = onClickListener;
        return fragment;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_subscribe_time;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText(R.string.subscribe_selecttime);
        // The confirm action is the title bar's right text, not a separate button.
        titlebar.getRightTextView().setOnClickListener(new SubscribeTimeConfirmClickListener(this));
        rvDay.setLayoutManager(new LinearLayoutManager(getContext()));
        rvHour.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private boolean isDelay;//大于当前时间

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        // Opening and closing hours fall back to 10:00 and 21:30 when the key is missing; the StringUtils.isEmpty
        // checks below also replace values that are present but rejected.
        hoursOpen = arguments.getString("hoursOpen", "10:00");
        hoursClose = arguments.getString("hoursClose", "21:30");
        // Defaults to an empty string so the split below never runs on null.
        startTime = arguments.getString("startTime", "");
        businessWeekArrStr = arguments.getStringArray("businessWeekArrStr");
        String startTmp = startTime.split(" ")[0];
        String startDayTime = startTmp + " 00:00:00";

        if (StringUtils.isEmpty(hoursOpen)) hoursOpen = "10:00";
        if (StringUtils.isEmpty(hoursClose)) hoursClose = "21:30";
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        for (int i = startDay; i <= endDay; i++) {
            // Now plus i days, keeping the current time of day.
            Date date = TimeUtils.getDateByNow(i, 86400000);
            String format = TimeUtils.date2String(date);
            // Span in milliseconds between that moment and midnight of startTime's date; for
            // example, if startTime falls two days ahead, offsets 0 and 1 give spans of zero or
            // less and are skipped, which also sets isDelay.
            long l = TimeUtils.getTimeSpan(format, startDayTime, 1);
            if (l <= 0) {
                isDelay = true;
                continue;
            }
            String time = TimeUtils.getChineseWeek(format);

            boolean isday = false;
            // A day is listed only when its weekday name from getChineseWeek equals one of the
            // business weekday strings; a null array lists nothing.
            if (businessWeekArrStr != null) {
                for (String strTime : businessWeekArrStr) {
                    if (time.equals(strTime)) isday = true;
                }
            }
            if (isday) {
                String s = TimeUtils.date2String(date, dateFormat);
                dayStr.add(date);
                dayItems.add(time + " " + s);
            }

            if (i == 0 && !isday) parentSelPosition = -1;
        }
        dayAdapter = new SubscribeTimeAdapter(getContext(), dayItems, true);
        rvDay.setAdapter(dayAdapter);
        //初始化时间item


        long dateStart = TimeUtils.string2Millis(hoursOpen, timeFormat);
        // Minutes since the epoch for the opening time in the default time zone; formatting back
        // with the same format and zone restores the "HH:mm" text.
        long tartMinute = dateStart / 1000 / 60;
        // Minutes from opening to closing, close minus open.
        long endMinute = TimeUtils.getTimeSpan(hoursClose, hoursOpen, timeFormat, 60 * 1000);

        // With 10:00 to 21:30 the span is 690 minutes, giving 23 steps; the inclusive loop adds 24
        // slots from 10:00 to 21:30 in 30-minute steps, and a span that is not a multiple of 30
        // drops the partial step.
        int l = (int) endMinute / 30;
        for (int i = 0; i <= l; i++) {
            String date = TimeUtils.millis2String((tartMinute + i * 30) * 60 * 1000, timeFormat);
            hourItems.add(date);
        }

        hourAdapter = new SubscribeTimeAdapter(getContext(), hourItems, false);
        rvHour.setAdapter(hourAdapter);

        // Starts with the first listed day as the parent, matching the date set just below; the
        // hour tap handler only applies its isItemClick check while this parent position is 0.
        hourAdapter.setParentSelPosition(0);
        // The first listed day, if any, sets the date used by the hour list.
        if (!dayStr.isEmpty()) {
            String format = TimeUtils.date2String(dayStr.get(0), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
            hourAdapter.setParentSelYmd(format);
        }
        // Passes whether any early day was skipped, along with the raw startTime, so the hour
        // adapter can judge slots on the first day.
        hourAdapter.isDelay(isDelay, startTime);

        dayAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                dayAdapter.setSelPosition(position);
                dayAdapter.notifyDataSetChanged();

                // Clears the hour choice so a slot picked for another day is not carried over;
                // confirm then toasts until a new slot is chosen.
                hourAdapter.setSelPosition(-1);
                hourAdapter.setParentSelPosition(position);

                // Uses the same yyyy-MM-dd pattern as the confirm listener for the chosen day.
                String ymd = TimeUtils.date2String(dayStr.get(position), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
                hourAdapter.setParentSelYmd(ymd);

                hourAdapter.notifyDataSetChanged();
            }
        });

        hourAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // On the first listed day, a tap that isItemClick accepts for that slot's text is
                // ignored, leaving the previous selection.
                if (hourAdapter.getParentSelPosition() == 0 && hourAdapter.isItemClick(hourAdapter.getItem(position))) {
                    return;
                }
                hourAdapter.setSelPosition(position);
                hourAdapter.notifyDataSetChanged();
            }
        });


    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        // No screen-specific presenter; the base presenter is enough for this dialog.
        return new BasePresenter();
    }


}
