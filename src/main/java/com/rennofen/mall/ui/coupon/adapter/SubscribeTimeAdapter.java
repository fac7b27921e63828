package com.rennofen.mall.ui.coupon.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennofen.mall.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 预约时间适配器: the day list (selectable) or the half-hour list of the chosen day.
 */
public class SubscribeTimeAdapter extends RecyclerBaseAdapter<String> {
    /**
     * True for the day list, whose chosen row changes background. False for the hour list, whose
     * rows change text colour and grey out past slots.
     */
    private final boolean selectable;
    /**
     * -1 means nothing chosen; a day list starts on its first day, an hour list with none.
     */
    private int selPosition;
    /**
     * Position of the chosen day in the day list; 0 is the first listed day.
     */
    private int parentSelPosition;
    /**
     * The chosen day as "yyyy-MM-dd".
     */
    private String parentSelYmd;
    private boolean delay;
    private String startTime;

    public SubscribeTimeAdapter(@NonNull Context context, @NonNull List<String> data, boolean selectable) {
        super(context, data);
        this.selectable = selectable;
        selPosition = selectable ? 0 : -1;
    }

    public int getSelPosition() {
        return selPosition;
    }

    /**
     * No redraw here; the caller refreshes the adapter.
     */
    public void setSelPosition(int selPosition) {
        // Not checked against the list size; a value past the end simply highlights no row.
        this.selPosition = selPosition;
    }

    public int getParentSelPosition() {
        return parentSelPosition;
    }

    public void setParentSelPosition(int parentSelPosition) {
        // Binding only tests for 0: past-slot greying applies only while the first listed day is
        // chosen.
        this.parentSelPosition = parentSelPosition;
    }

    public void setParentSelYmd(String parentSelYmd) {
        this.parentSelYmd = parentSelYmd;
    }

    /**
     * When delay is set the first listed day comes after the booking start, and slots are held
     * against startTime ("yyyy-MM-dd HH:mm:ss") instead of the present time.
     */
    public void isDelay(boolean delay, String startTime) {
        // startTime is read only when delay is true. An empty startTime falls back to the present
        // time.
        this.delay = delay;
        this.startTime = startTime;
    }

    /**
     * True when the slot ("HH:mm") of the chosen day cannot be booked: it is not later than now,
     * or than the booking start when delayed.
     */
    public boolean isItemClick(String item) {
        if (TextUtils.isEmpty(parentSelYmd) || TextUtils.isEmpty(item)) {
            return false;
        }
        // Uses the default locale and time zone. For example, parentSelYmd "2024-05-01" and item
        // "10:30" are parsed as "2024-05-01 10:30:00".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            long slot = format.parse(parentSelYmd + " " + item + ":00").getTime();
            long limit = new Date().getTime();
            if (delay && !TextUtils.isEmpty(startTime)) {
                limit = format.parse(startTime).getTime();
            }
            // A slot exactly at the limit counts as gone, because the test is <= rather than <.
            return slot <= limit;
        } catch (ParseException e) {
            // Text that cannot be parsed counts as bookable, so the row is not greyed.
            return false;
        }
    }

    @Override
    protected void bindDataForView(ViewHolder holder, String item, int position) {
        TextView tvValue = holder.getView(R.id.tv_value);
        tvValue.setText(item);
        if (selectable) {
            tvValue.setTextColor(tvValue.getResources().getColor(R.color.color_333333));
            // The chosen day shows white against the grey rows.
            tvValue.setBackgroundResource(selPosition == position ? R.color.color_ffffff : R.color.color_EFEFEF);
        } else {
            tvValue.setBackgroundResource(R.color.color_ffffff);
            int color = selPosition == position ? R.color.color_C8A063 : R.color.color_2d2e38;
            // Only the first listed day can hold slots that are already gone.
            if (parentSelPosition == 0 && isItemClick(item)) {
                // Grey overrides the chosen colour, so a past slot never looks selected.
                color = R.color.color_b4;
            }
            tvValue.setTextColor(tvValue.getResources().getColor(color));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.adp_subscribe_time, parent, false));
    }
}
