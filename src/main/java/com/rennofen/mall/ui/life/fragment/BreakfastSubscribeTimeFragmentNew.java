/*
 * Extends the base time dialog by filling its shared fields (openHours, closeHours, expiredTime,
 * dates, hourLabels and the two adapters) in initData, and reading them back in confirm.
 * newInstance packs every input into the arguments. initData then narrows the store hours to the
 * serving window, builds one row per day starting today, marks the days with remaining stock, and
 * steps the slots every SLOT_MINUTES. The hour adapter receives the chosen day, the expiry time
 * and the indexes of the available days, and its click handler refuses expired, past or
 * out-of-stock picks.
 */
package com.rennofen.mall.ui.life.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.rennofen.mall.ui.coupon.adapter.RecyclerBaseAdapter;
import com.rennofen.mall.ui.life.adapter.TimeSlotAdapter;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Pick-up time dialog for a breakfast: the next days beside 20-minute slots inside both the
 * store's hours and the breakfast's serving window. A day without stock cannot be booked. The
 * choice goes back as a label and as the "yyyy-MM-dd HH:mm:00" value sent with the order.
 */
public class BreakfastSubscribeTimeFragmentNew extends BreakfastSubscribeTimeFragment {
    /**
     * Days offered after today.
     */
    private static final int DAY_COUNT = 3;
    /**
     * Minutes between slot labels: a window from 07:00 to 07:50 gives 07:00, 07:20 and 07:40.
     */
    private static final int SLOT_MINUTES = 20;

    /**
     * Receives the label and the value in confirm; it may be null, in which case confirm only
     * dismisses.
     */
    OnBreakfastSubscribeTimeListener timeListener;
    /**
     * Short "MM-dd" labels for the day column, kept at the same indexes as dates.
     */
    private final List<String> dayTexts = new ArrayList<>();

    public static BreakfastSubscribeTimeFragmentNew newInstance(String openHours, String closeHours, String serveStart, String serveEnd,
                                                               String expiredTime, List<StoreDetailsEntity.LifeStoreBreakfastBean> lifeStoreBreakfastList,
                                                               OnBreakfastSubscribeTimeListener listener) {
        BreakfastSubscribeTimeFragmentNew fragment = new BreakfastSubscribeTimeFragmentNew();
        fragment.setShowBottom(true);
        Bundle bundle = new Bundle();
        bundle.putString("hoursOpen", openHours);
        bundle.putString("hoursClose", closeHours);
        bundle.putString("serveStart", serveStart);
        bundle.putString("serveEnd", serveEnd);
        bundle.putString("expiredTime", expiredTime);
        // Copied into an ArrayList because putSerializable needs a Serializable, and a plain List
        // type does not guarantee one.
        bundle.putSerializable("lifeStoreBreakfastList", lifeStoreBreakfastList == null ? null : new ArrayList<>(lifeStoreBreakfastList));
        fragment.setArguments(bundle);
        // Kept on the instance, so it is lost if the dialog is recreated.
        fragment.timeListener = listener;
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The right text of the title bar serves as the confirm button.
        titlebar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The defaults apply when there are no arguments or when a time is shorter than five
        // characters.
        String open = hhmm(args == null ? null : args.getString("hoursOpen"), "07:00");
        String close = hhmm(args == null ? null : args.getString("hoursClose"), "09:30");
        // The slots must also fall inside the breakfast's serving window; "HH:mm" strings compare
        // as times.
        String serveStart = hhmm(args == null ? null : args.getString("serveStart"), open);
        String serveEnd = hhmm(args == null ? null : args.getString("serveEnd"), close);
        // Takes the later start and the earlier end. For example, store hours 07:00–09:30 with
        // serving 07:30–10:00 give 07:30 to 09:30.
        openHours = serveStart.compareTo(open) > 0 ? serveStart : open;
        closeHours = serveEnd.compareTo(close) < 0 ? serveEnd : close;
        // Empty when not given; it is passed to the hour adapter as its end date.
        expiredTime = args == null ? "" : args.getString("expiredTime", "");
        List<StoreDetailsEntity.LifeStoreBreakfastBean> stock = args == null ? null
                : (List<StoreDetailsEntity.LifeStoreBreakfastBean>) args.getSerializable("lifeStoreBreakfastList");

        SimpleDateFormat dayFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());
        SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        List<Integer> availableIds = new ArrayList<>();
        // Because of <=, this makes DAY_COUNT + 1 rows, today plus three days, at indexes 0 to 3.
        for (int i = 0; i <= DAY_COUNT; i++) {
            Date date = calendar.getTime();
            // dates, dayTexts and the stock check share the index i, which later becomes the day
            // id that the hour adapter checks against availableIds.
            dates.add(date);
            dayTexts.add(dayFormat.format(date));
            if (hasStock(stock, ymdFormat.format(date))) {
                availableIds.add(i);
            }
            // Adding to DAY_OF_MONTH rolls over into the next month or year, so 31 January is
            // followed by 1 February.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        int startMinute = minutes(openHours);
        int endMinute = minutes(closeHours);
        // The end is inclusive, so a slot exactly at closing is offered: 07:30–09:30 gives seven
        // labels, from 450 to 570 minutes. An end before the start gives no slots.
        for (int m = startMinute; m <= endMinute; m += SLOT_MINUTES) {
            // Dividing by 60 and taking the remainder splits the minutes back into hours and
            // minutes: 470 becomes 07:50.
            hourLabels.add(String.format(Locale.getDefault(), "%02d:%02d", m / 60, m % 60));
        }

        dayAdapter = new TimeSlotAdapter(getContext(), dayTexts, true);
        rvDay.setAdapter(dayAdapter);
        hourAdapter = new TimeSlotAdapter(getContext(), hourLabels, false);
        rvHour.setAdapter(hourAdapter);
        // Day 0, today, starts as the hour adapter's selected id, matching the date given to
        // setDay below.
        hourAdapter.setSelectedId(0);
        hourAdapter.setDay(ymdFormat.format(dates.get(0)));
        hourAdapter.setEndDate(expiredTime);
        // Days missing from this list still show their slots, but tapping a slot on such a day
        // shows the stock toast.
        hourAdapter.setAvailableIds(availableIds);
        dayAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                dayAdapter.setSelectedIndex(position);
                dayAdapter.notifyDataSetChanged();
                // A new day clears the slot, which may not be open on that day.
                hourAdapter.setSelectedIndex(-1);
                // The hour adapter's selected id mirrors the day index, and slot taps match it
                // against availableIds.
                hourAdapter.setSelectedId(position);
                // Hands the adapter the chosen day as yyyy-MM-dd; its isPast and isExpired checks
                // use it.
                hourAdapter.setDay(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dates.get(position)));
                hourAdapter.notifyDataSetChanged();
            }
        });
        hourAdapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String slot = hourAdapter.getItem(position);
                // Expired or past slots are ignored without any message, before the stock is
                // checked.
                if (hourAdapter.isExpired(slot) || hourAdapter.isPast(slot)) {
                    return;
                }
                // Stock is counted per day, so any slot on a day without remaining stock is
                // refused.
                if (!hourAdapter.getAvailableIds().contains(hourAdapter.getSelectedId())) {
                    showToast("库存不足，请预约其它时间或门店");
                    return;
                }
                hourAdapter.setSelectedIndex(position);
                hourAdapter.notifyDataSetChanged();
            }
        });
    }

    private void confirm() {
        // A null adapter counts as no choice.
        int dayIndex = dayAdapter == null ? -1 : dayAdapter.getSelectedIndex();
        int slotIndex = hourAdapter == null ? -1 : hourAdapter.getSelectedIndex();
        // Both a day and a slot must be picked before anything is returned.
        if (dayIndex < 0 || slotIndex < 0) {
            showToast("请选择取餐时间");
            return;
        }
        Date date = dates.get(dayIndex);
        String slot = hourLabels.get(slotIndex);
        String label = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date) + " " + slot;
        // The seconds are always 00, because every slot starts on a whole minute.
        String value = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date) + " " + slot + ":00";
        if (timeListener != null) {
            timeListener.showSubscribeTime(label, value);
        }
        // The dialog closes whether or not a listener was set.
        dismiss();
    }

    /**
     * A null list means that no day is bookable.
     */
    private static boolean hasStock(List<StoreDetailsEntity.LifeStoreBreakfastBean> stock, String ymd) {
        if (stock == null) {
            return false;
        }
        for (StoreDetailsEntity.LifeStoreBreakfastBean bean : stock) {
            // A day counts as available when any entry's inventory time starts with its date and
            // that entry's remaining count is above zero. Matching on the prefix lets an inventory
            // time with a clock part still match its day.
            if (bean != null && bean.getInventoryTime() != null && bean.getInventoryTime().startsWith(ymd) && bean.getResidueNum() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * "HH:mm" from a time such as "07:00:00", or the fallback when the time is empty.
     */
    private static String hhmm(String time, String fallback) {
        if (TextUtils.isEmpty(time) || time.length() < 5) {
            return fallback;
        }
        // Any characters after the minutes, such as seconds, are dropped.
        return time.substring(0, 5);
    }

    /**
     * Minutes since midnight: "07:20" gives 7 * 60 + 20 = 440.
     */
    private static int minutes(String hhmm) {
        String[] parts = hhmm.split(":");
        return Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]);
    }

    public interface OnBreakfastSubscribeTimeListener {
        /**
         * @param time label shown on screen, e.g. "05-09 07:20"
         * @param desc value sent with the order, e.g. "2024-05-09 07:20:00"
         */
        void showSubscribeTime(String time, String desc);
    }
}
