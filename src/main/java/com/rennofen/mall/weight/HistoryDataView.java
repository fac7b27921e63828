/*
 * Builds a vertical stack of horizontal rows, each holding up to the given number of equally
 * weighted TextViews, one per title. The cells are kept in title order so updateData can write
 * each value after its title and setTextSize can resize them all. Calling initTitleData again
 * discards all rows and cells and starts over.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of "title value" cells: initTitleData lays out the titles in rows of the given number of
 * columns, updateData fills the values in the same order.
 */
public class HistoryDataView extends LinearLayout {

    private static final int DEFAULT_COLUMNS = 2;

    private final List<TextView> cells = new ArrayList<>();
    /**
     * Kept so updateData can put each title in front of its value.
     */
    private String[] titles = new String[0];
    private int textSizeSp = 12;

    public HistoryDataView(Context context) {
        this(context, null);
    }

    public HistoryDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void initTitleData(String[] titles) {
        initTitleData(titles, DEFAULT_COLUMNS);
    }

    public void initTitleData(String[] titles, int columns) {
        // A null array is treated as no titles, which leaves the view empty.
        this.titles = titles == null ? new String[0] : titles;
        removeAllViews();
        cells.clear();
        int padding = Math.round(4 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < this.titles.length; i++) {
            // A new row starts at every multiple of columns; with 5 titles and 2 columns, rows
            // begin at titles 0, 2 and 4.
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            TextView cell = new TextView(getContext());
            cell.setTextColor(Color.parseColor("#333333"));
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            cell.setPadding(0, padding, 0, padding);
            cell.setText(this.titles[i]);
            // Zero width with weight 1 splits each row evenly among its cells.
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            cells.add(cell);
        }
        // Empty cells keep the last row's columns aligned.
        if (row != null) {
            // Pads the last row with empty cells. E.g. 5 titles in 3 columns leave a remainder of
            // 2, so one filler is added; a full last row gives a remainder of 0 and the loop does
            // not run.
            for (int i = this.titles.length % columns; i > 0 && i < columns; i++) {
                row.addView(new TextView(getContext()), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }

    /**
     * Values beyond the number of titles are ignored.
     */
    public void updateData(String... values) {
        for (int i = 0; i < cells.size() && i < values.length; i++) {
            // The value is appended straight after its title, e.g. title "Total:" and value "12"
            // show "Total:12". Fewer values than cells leave the later cells as they are.
            cells.get(i).setText(titles[i] + values[i]);
        }
    }

    /**
     * Text size in sp of all cells.
     */
    public void setTextSize(int sp) {
        textSizeSp = sp;
        // Existing cells are resized at once, and textSizeSp makes cells built later by
        // initTitleData use the same size.
        for (TextView cell : cells) {
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        }
    }
}
