/* Stand-in for the Android-PickerView library (not served for the support library): the time picker:
   one wheel per field the type array turns on (year, month, day, hour,
   minute, second), kept within the range. returnData() hands the shown time to the OnTimeSelectListener. A custom
   layout gets the wheels in its view with id "timepicker" when it has one, else at its end. */
package com.bigkoo.pickerview.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final WheelView[] wheels = new WheelView[6];
    private final Calendar start;
    private final Calendar end;
    private final Calendar current;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : year(1900, 0, 1);
        end = options.endDate != null ? options.endDate : year(2100, 11, 31);
        current = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        clamp();
        ViewGroup host = buildContent();
        int id = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
        View named = id == 0 ? null : host.findViewById(id);
        if (named instanceof ViewGroup) {
            host = (ViewGroup) named;
        }
        for (int i = 0; i < 6; i++) {
            if (i < options.type.length && options.type[i]) {
                final WheelView wheel = new WheelView(context);
                wheel.setCyclic(false);
                wheel.setLabel(LABELS[i]);
                wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
                wheel.setItemsVisibleCount(options.itemsVisibleCount);
                final int field = i;
                wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        onWheel(field, index);
                    }
                });
                wheels[i] = wheel;
                host.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
        refreshWheels();
    }

    private static Calendar year(int y, int m, int d) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(y, m, d);
        return calendar;
    }

    private void clamp() {
        if (current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        } else if (current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private int first(int i) {
        // Months always run 0 to 11 and days start at 1, even in the first or last year of the
        // range, and clamp() then pulls an out-of-range pick back to the range's edge; the
        // library's time picker instead narrows those wheels to the edge months and days.
        return i == 0 ? start.get(Calendar.YEAR) : i == 2 ? 1 : 0;
    }

    private int last(int i) {
        switch (i) {
            case 0:
                return end.get(Calendar.YEAR);
            case 1:
                return 11;
            case 2:
                return current.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private void refreshWheels() {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) {
                continue;
            }
            List<Integer> items = new ArrayList<>();
            for (int v = first(i); v <= last(i); v++) {
                items.add(i == 1 ? v + 1 : v);
            }
            wheels[i].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[i].setCurrentItem(current.get(FIELDS[i]) - first(i));
        }
    }

    private void onWheel(int field, int index) {
        int value = first(field) + index;
        if (field == 0 || field == 1) {
            // Keep the day inside the new month.
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(FIELDS[field], value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(FIELDS[field], value);
        }
        clamp();
        refreshWheels();
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
        }
    }

    /** Hands the time shown to the OnTimeSelectListener. */
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(current.getTime(), null);
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(current.getTime(), v);
        }
    }
}
