/*
 * Drop-down list for picking a year, quarter or month. loadItems rebuilds the shared item list for
 * one pick type, capping it at the current date, and then refreshes the adapter. A tap maps the
 * row position back to a year, a quarter number or a month number, reports it to the listener and
 * dismisses. With dimming on, showing sets the host Activity window alpha to 0.3, and dismissing
 * restores it to 1.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.util.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CalendarPopWindow extends PopupWindow {
    public static final int TYPE_YEAR = 0;
    public static final int TYPE_QUARTER = 1;
    public static final int TYPE_MOUTH = 2;
    /**
     * First year offered; year row 0 maps to this year.
     */
    public static final int START_YEAR = 2020;
    private Context context;
    private BaseAdapter adapter;
    private List<String> items;
    private String[] quarterNames = {"一季度", "二季度", "三季度", "四季度"};
    /**
     * One row per quarter; position 0, "全部", is reported as month 0, and positions 1 to 3 map to
     * the quarter's months.
     */
    private String[][] monthNames = {
            {"全部", "1月", "2月", "3月"},
            {"全部", " 4月", "5月", "6月"},
            {"全部", "7月", "8月", "9月"},
            {"全部", "10月", "11月", "12月"}
    };
    private int selectType;
    private boolean dimBackground = false;
    /**
     * 1-based quarter set by loadItems, used both to pick the monthNames row and to compute the
     * reported month.
     */
    private int quarterIndex;
    private RecyclerView recyclerView;
    private OnCalendarSelectListener listener;

    public CalendarPopWindow(Context context) {
        this.context = context;
        View contentView = View.inflate(context, R.layout.pop_calender_select, null);
        recyclerView = contentView.findViewById(R.id.rcv);
        ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        recyclerView.setLayoutParams(lp);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        initList(contentView);
        // defaultDimBackground is public and called from this constructor, so a subclass can turn
        // dimming off by overriding it.
        setDimBackground(defaultDimBackground());
    }

    private void initList(View contentView) {
        items = new ArrayList<>();
        adapter = new BaseAdapter<String>(items, R.layout.iten_calender_pop) {
            @Override
            protected void convert(BaseHolder holder, String item) {
                holder.setText(R.id.tv, item);
            }
        };
        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<String>() {
            @Override
            public void onItemClick(View view, int viewType, String data, int position) {
                // Without braces this null check guards the whole if-else chain; with no listener
                // a tap still dismisses.
                if (listener != null)
                    if (selectType == TYPE_YEAR) {
                        // Rows start at START_YEAR, so position 3 reports 2023.
                        listener.selectYear(selectType, position + START_YEAR);
                    } else if (selectType == TYPE_QUARTER) {
                        listener.selectQuarter(selectType, position + 1);
                    } else if (selectType == TYPE_MOUTH) {
                        // Position 0 reports 0 for "全部"; otherwise position + (quarterIndex-1)*3,
                        // e.g. quarter 3 row 2 gives 2+6 = 8, matching "8月".
                        listener.selectMouth(selectType, position != 0 ? position + ((quarterIndex - 1) * 3) : position);
                    }
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Must be called before each show. startYear is the year already chosen, and quarterIndex must
     * be 1 to 4 for TYPE_MOUTH. An unknown type leaves items untouched but still notifies.
     */
    public void loadItems(int selectType, int startYear, int quarterIndex) {
        this.quarterIndex = quarterIndex;
        this.selectType = selectType;
        int currentYear = DateUtils.getCurrentYear();
        int currentMonth = DateUtils.getCurrentMonth();
        if (selectType == TYPE_YEAR) {
            items.clear();
            // Lists START_YEAR through the current year inclusive, e.g. four rows when the current
            // year is 2023.
            for (int i = START_YEAR; i <= currentYear; i++) {
                items.add(i + "年");
            }
        } else if (selectType == TYPE_QUARTER) {
            items.clear();
            List<String> quarters = Arrays.asList(quarterNames);
            // Past years get all four quarters and the current year only up to the current
            // quarter. A startYear after the current year leaves the list empty.
            if (currentYear > startYear) {
                items.addAll(quarters);
            } else if (currentYear == startYear) {
                // Maps a month to its quarter, e.g. month 5 gives (5+2)/3 = 2.
                int currentQuarter = (currentMonth + 2) / 3;
                for (int i = 0; i < currentQuarter; i++) {
                    items.add(quarters.get(i));
                }
            }
        } else if (selectType == TYPE_MOUTH) {
            items.clear();
            List<String> mouths = Arrays.asList(monthNames[quarterIndex - 1]);
            // Only the current quarter of the current year is capped; every other quarter lists
            // all four rows.
            if (currentYear == startYear && quarterIndex == (currentMonth + 2) / 3) {
                // month%3 gives the month's place in its quarter, 0 for the last month. One extra
                // row covers "全部": month 5 gives 2, so rows 0 to 2 are shown, while month 6 gives
                // 0 and all rows are shown.
                int currentMonthOfQuarter = currentMonth % 3;
                if (currentMonthOfQuarter != 0) {
                    for (int i = 0; i < currentMonthOfQuarter + 1; i++) {
                        items.add(mouths.get(i));
                    }
                } else {
                    items.addAll(mouths);
                }
            } else {
                items.addAll(mouths);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
        }
        super.showAsDropDown(anchor);
        // Dimming is applied after the popup is shown, and the dismiss listener set in
        // setDimBackground undoes it.
        if (dimBackground) {
            setWindowAlpha(0.3f);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    private void setDimBackground(boolean dimBackground) {
        this.dimBackground = dimBackground;
        if (this.dimBackground) {
            // The restore listener is registered only when dimming is on, so an undimmed popup
            // never touches the window alpha.
            this.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    setWindowAlpha(1f);
                }
            });
        }
    }

    private void setWindowAlpha(float alpha) {
        if (context != null) {
            // Casts context to Activity, so dimming requires the popup to be built with an
            // Activity context.
            WindowManager.LayoutParams layoutParams = ((Activity) context).getWindow().getAttributes();
            layoutParams.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(layoutParams);
        }
    }


    public boolean defaultDimBackground() {
        return true;
    }


    /**
     * Each callback receives the active selectType along with the picked value; a month of 0 means
     * the whole quarter.
     */
    public interface OnCalendarSelectListener {
        void selectYear(int type, int year);

        void selectQuarter(int type, int quarter);

        void selectMouth(int type, int month);
    }
}
