/*
 * Lists time-slot strings and colours each row in one of two modes. In selectable mode the row at
 * selectedIndex gets a white background and the rest a grey one. Otherwise rows are white and the
 * selectedIndex row gets gold text. In that mode text turns grey when selectedId is not in
 * availableIds, when the slot time is at or before now, or when endDate is at or before the slot.
 * The time checks join day, a space, the slot time and ":00" into one string parsed by TimeUtils.
 */
package com.rennofen.mall.ui.life.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.coupon.adapter.RecyclerBaseAdapter;
import com.rennofen.mall.ui.coupon.adapter.ViewHolder;
import com.blankj.utilcode.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间段适配器
 */
public class TimeSlotAdapter extends RecyclerBaseAdapter<String> {
    /**
     * Position of the selected row; the selectable constructor sets 0, the other public
     * constructor sets -1, so no row gets gold text until it is set.
     */
    private int selectedIndex = 0;
    /**
     * Checked against availableIds on every bind; the check does not depend on the row, so when it
     * fails, every row in non-selectable mode turns grey.
     */
    private int selectedId = 0;
    private List<Integer> availableIds = new ArrayList<Integer>();;
    /**
     * Picks the colouring mode in bindItem; stays false when the protected constructor is used.
     */
    private boolean selectable;
    /**
     * Date part put before each slot time in isPast and isExpired; if it is still null, the built
     * string starts with "null".
     */
    private String day;
    /**
     * When null or empty, isExpired returns false for every slot.
     */
    private String endDate;
    private boolean isDisabled;

    @Override
    protected void bindDataForView(ViewHolder holder, String item, int position) {
        bindItem(holder, item, position);
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    protected TimeSlotAdapter(@NonNull Context context, @NonNull List<String> data) {
        super(context, data);
    }

    public TimeSlotAdapter(@NonNull Context context, @NonNull List<String> data, boolean selectable) {
        super(context, data);
        this.selectable = selectable;
        selectedIndex = selectable ? 0 : -1;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        // Only stores the index and issues no notify, so rows change only when they are next
        // bound.
        this.selectedIndex = selectedIndex;
    }


    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public int getSelectedId() {
        return selectedId;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void replaceData(List<String> data) {
        getDataList().clear();
        getDataList().addAll(data);
        notifyDataSetChanged();
    }

    protected void bindItem(ViewHolder holder, String item, int position) {
        TextView tvValue = holder.getView(R.id.tv_value);
        tvValue.setText(item);

        if (selectable) {
            tvValue.setTextColor(tvValue.getResources().getColor(R.color.color_333333));
            if (selectedIndex == position) {
                tvValue.setBackgroundResource(R.color.color_ffffff);
            } else {
                tvValue.setBackgroundResource(R.color.color_EFEFEF);
            }
        } else {
            tvValue.setTextColor(tvValue.getResources().getColor(R.color.color_2d2e38));
            tvValue.setBackgroundResource(R.color.color_ffffff);
            if (selectedIndex == position) {
                tvValue.setTextColor(tvValue.getResources().getColor(R.color.color_C8A063));
            } else {
                tvValue.setTextColor(tvValue.getResources().getColor(R.color.color_2d2e38));
            }

            // Applied after the gold colour, so an unavailable selectedId greys even the selected
            // row.
            if (!availableIds.contains(selectedId)) {
                tvValue.setTextColor(tvValue.getResources().getColor(R.color.color_b4));
            }
            // E.g. "09:00-10:00" splits into "09:00" and "10:00", so the past and expiry checks
            // use the end time "10:00"; an item without "-" is used whole.
            if (item.contains("-")) {
                String[] itemArr = item.split("-");
                item = itemArr[1];
            }
            // Either check alone sets grey; when both apply, the second changes nothing.
            if (isPast(item)) {
                tvValue.setTextColor(tvValue.getResources().getColor(R.color.color_b4));
            }
            if (isExpired(item)) {
                tvValue.setTextColor(tvValue.getResources().getColor(R.color.color_b4));
            }
        }
    }


    @NonNull
    public ViewHolder createItemHolder( @NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adp_subscribe_time, parent, false);
        return new ViewHolder(view);
    }

    public boolean isExpired(String time) {
        if (TextUtils.isEmpty(endDate)) {
            return false;
        }

        // E.g. time "10:00" gives day + " 10:00:00"; getTimeSpan subtracts this slot moment from
        // endDate, so a result of zero or less means endDate is at or before the slot and the slot
        // counts as expired.
        String nowData = day + " " + time + ":00";
        return TimeUtils.getTimeSpan(endDate, nowData, 1) <= 0;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public boolean isPast(String startData) {
        // getTimeSpanByNow gives the slot moment minus now, so a slot at or before the current
        // moment counts as past.
        return TimeUtils.getTimeSpanByNow(day + " " + startData + ":00", 1) <= 0;
    }

    public void setAvailableIds(List<Integer> availableIds){
        // Keeps the caller's list itself rather than a copy, so later changes to it show on the
        // next bind; a null list would fail at contains in bindItem.
        this.availableIds = availableIds;
    }

    public List<Integer> getAvailableIds(){
        return availableIds;
    }
}
