/*
 * Draws one month as a grid: a header row of weekday names above rows of 44dp cells. updateData
 * stores the cells and works out the column of the first day, onMeasure turns the row count into a
 * height, and onDraw places list item i in cell firstColumn + i. The list passed in is kept as
 * given, not copied.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Month calendar of behaviour data: a week header, then one cell per day in its weekday column.
 * A cell of type 1 is highlighted, type 0 greyed, type 2 plain; unless the data type is 2
 * (sign-in only) each cell also shows its text under the day number.
 */
public class BehaviorCalendarView extends View {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int TYPE_SIGN_IN_ONLY = 2;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<CalenderData> data = new ArrayList<>();
    private int dataType;
    /**
     * Column (0 = Sunday) of the month's first day.
     */
    private int firstColumn;

    public BehaviorCalendarView(Context context) {
        this(context, null);
    }

    public BehaviorCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setColor(Color.parseColor("#EB8715"));
    }

    /**
     * @param month 1 to 12
     */
    public void updateData(int dataType, int year, int month, List<CalenderData> data) {
        this.dataType = dataType;
        this.data = data == null ? new ArrayList<CalenderData>() : data;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // Calendar.SUNDAY is 1, so a month starting on a Wednesday (DAY_OF_WEEK 4) gets
        // firstColumn 3.
        firstColumn = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        // requestLayout is needed because the row count, and so the height, can change; invalidate
        // redraws the cells.
        requestLayout();
        invalidate();
    }

    private int rows() {
        // Rounds the filled cells up to whole weeks; for example, firstColumn 3 and 31 days give
        // (3 + 31 + 6) / 7 = 5 rows.
        return (firstColumn + data.size() + 6) / 7;
    }

    private float cellHeight() {
        return 44 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Adds one extra cell height for the header row, so 5 rows give 6 × 44dp.
        int height = Math.round(cellHeight() * (rows() + 1));
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float scaled = getResources().getDisplayMetrics().scaledDensity;
        float cellWidth = getWidth() / 7f;
        float cellHeight = cellHeight();
        textPaint.setTextSize(13 * scaled);
        textPaint.setColor(Color.parseColor("#999999"));
        for (int i = 0; i < WEEK.length; i++) {
            // Adding a third of the text size to the row's middle roughly centres the glyphs
            // vertically.
            canvas.drawText(WEEK[i], cellWidth * i + cellWidth / 2, cellHeight / 2 + textPaint.getTextSize() / 3, textPaint);
        }
        for (int i = 0; i < data.size(); i++) {
            CalenderData day = data.get(i);
            int cell = firstColumn + i;
            float centerX = cellWidth * (cell % 7) + cellWidth / 2;
            // The row is cell / 7 plus one to skip the header; for example, cell 10 is column 3,
            // drawn 2 cell heights down.
            float top = cellHeight * (cell / 7 + 1);
            boolean withText = dataType != TYPE_SIGN_IN_ONLY && day.text != null && !day.text.isEmpty();
            // When the cell has text, the number moves up to 42% of the cell and the text sits at
            // 82%; otherwise the number is centred the same way as the header.
            float dayY = withText ? top + cellHeight * 0.42f : top + cellHeight / 2 + textPaint.getTextSize() / 3;
            // The size is reset for every cell because the previous cell's text left the paint at
            // 10sp.
            textPaint.setTextSize(13 * scaled);
            if (day.type == 1) {
                canvas.drawCircle(centerX, dayY - textPaint.getTextSize() / 3, Math.min(cellWidth, cellHeight) * 0.36f, markPaint);
                textPaint.setColor(Color.WHITE);
            } else if (day.type == 0 || !day.isNowMouth) {
                textPaint.setColor(Color.parseColor("#CCCCCC"));
            } else {
                textPaint.setColor(Color.parseColor("#333333"));
            }
            canvas.drawText(String.valueOf(day.dayNum), centerX, dayY, textPaint);
            if (withText) {
                textPaint.setTextSize(10 * scaled);
                textPaint.setColor(Color.parseColor("#EB8715"));
                canvas.drawText(day.text, centerX, top + cellHeight * 0.82f, textPaint);
            }
        }
    }

    /**
     * One day cell.
     */
    public static class CalenderData {
        public int dayNum;
        /**
         * 0 greyed, 1 highlighted, 2 plain.
         */
        public int type;
        public boolean isNowMouth;
        public String text;
    }
}
