/*
 * Draws a card-style chart of check-in counts per time-of-day slot: a bold title with a divider
 * line, a ring in the left part whose arcs are sized by each slot's share of the total count, and
 * a legend column on the right with a colored square, label, percentage and time range for each
 * slot. setData sums the counts into totleCount and copies the items into mLists. onMeasure fixes
 * the height from the width and derives the ring thickness. onDraw draws the title first, which
 * shifts the canvas down by titleHeight, so all ring and legend coordinates are relative to the
 * area under the title.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class CircleChartView extends View {

    /* 画笔 */
    Paint textPaint, circlePaint;

    /* 宽度 */
    private float mWidth;
    /* 高度 */
    private float mHeight;
    /* 环形宽度 */
    private int wide = 50;
    /* 空态时的颜色 */
    private int emptyColor = Color.parseColor("#FCB609");
    /* 空态时的文字描述 */
    private String emptyText = "暂无数据";
    /* 数据总数 */
    private int totleCount = 30;
    /* 当前绘制的角度 */
    private int currPrencet = -1;
    /* Text 左间距 */
    private int leftPadding = 10;
    /* 标题 */
    private String title = "历史打卡时段分布图";
    /* 标题画笔 颜色 */
    private int titleColor = Color.parseColor("#333333");
    /* 标题画笔  字号 */
    private int titleSize = 15;
    /* 标题 高度 */
    private float titleHeight = 0;
    private Context context;
    /**
     * Items are drawn in list order; the list stays empty until setData gets a non-empty list, so
     * the empty-state text shows by default.
     */
    private List<Data> mLists = new ArrayList<>();

    public CircleChartView(Context context) {
        this(context, null);
    }

    public CircleChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Gives the view a white background with 10px rounded corners; both paints are reused and
     * reconfigured during drawing, so each drawing step sets the color, size and style it needs.
     */
    private void init(Context context) {
        this.context = context;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(10);
        gradientDrawable.setColor(Color.WHITE);
        setBackground(gradientDrawable);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);


    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Only the width from the parent is used; the height spec's size is ignored because the
        // height is derived from the width.
        int height_mix = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        mWidth = height_mix;
        // Fixed 345:204 aspect ratio, e.g. a width of 345px gives a height of 204px.
        mHeight = mWidth * 204F / 345F;
        titleHeight = SizeUtils.dp2px(44f);

        // Ring thickness is one eleventh of the width, e.g. 345px gives 31 after truncation.
        wide = (int) (mWidth / 11F);

        /* 高度按宽度比例计算 */
        setMeasuredDimension(MeasureSpec.makeMeasureSpec((int) mWidth, widthMode), MeasureSpec.makeMeasureSpec((int) mHeight, heightMode));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Arcs start at 0 degrees (the 3 o'clock position) on every draw; without this reset the
        // start angle would keep growing from the previous frame.
        currPrencet = 0;
        // drawTitle must run first because it translates the canvas below the title band, and the
        // ring and legend coordinates assume that offset.
        drawTitle(canvas);
        drawCircle(canvas);
    }

    /**
     * 画环形图
     */
    private void drawCircle(Canvas canvas) {
        // The empty state covers both an empty list and a list where no count is positive; it also
        // keeps the division by totleCount below from running with a zero total when counts are
        // non-negative.
        if (checkData()) {
            textPaint.setColor(emptyColor);
            textPaint.setTextSize(SizeUtils.sp2px(10));
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setTypeface(Typeface.DEFAULT);

            Rect bounds = new Rect();
            textPaint.getTextBounds(emptyText, 0, emptyText.length(), bounds);
            // Centers the text horizontally and puts it at the vertical middle of the height minus
            // a band of width×44/345; the canvas is already shifted down by titleHeight here.
            canvas.drawText(emptyText, (mWidth / 2F) - bounds.width() / 2, ((mHeight - (mWidth * 44F / 345F)) / 2F + (bounds.height() / 2)), textPaint);
        } else {
            for (int i = 0; i < mLists.size(); i++) {
                Data data = mLists.get(i);
                circlePaint.setColor(data.getColor());

                /* 圆环大小 */
                circlePaint.setStrokeWidth(data.widePercen * wide);
                circlePaint.setStyle(Paint.Style.STROKE);
                // The oval spans x from W/12 to 5W/12 and is centered vertically in the area under
                // the title, inset by half the stroke because a stroke straddles its path; e.g.
                // W=345 and wide=31 give left 43.75, right 128.75 and a height of 84.
                RectF rectF = new RectF(mWidth / 12F + wide / 2, (mHeight - titleHeight) / 2 - (mWidth * 4F / 12F - wide) / 2, (mWidth * 5F / 12F) - wide / 2, (mHeight - titleHeight) / 2 + (mWidth * 4F / 12F - wide) / 2);

                // Whether an arc is drawn depends on the percent string, not on count, so an item
                // whose percent truncates to 0 (e.g. "0.005") gets no arc while its legend row
                // still appears.
                if (data.getPercentByInt() > 0) {
                    /* 2 为连接处的补偿 */
                    canvas.drawArc(rectF, currPrencet, (data.count * 360 / totleCount) + 2, false, circlePaint);
                    // The start angle advances by the sweep without the overlap, so the sweeps can
                    // total less than 360 when divisions truncate, e.g. counts 1, 1 and 5 out of 7
                    // give 51+51+257=359.
                    currPrencet += data.count * 360 / totleCount;
                }

                /* 画文字 */
                textPaint.setColor(titleColor);
                textPaint.setTextSize(SizeUtils.sp2px(11f));
                textPaint.setTypeface(Typeface.DEFAULT);
                Rect textBounds = new Rect();
                // Rows are sized from a fixed sample label rather than the actual text, so every
                // swatch and the time-range column line up whatever the label length.
                textPaint.getTextBounds("早上100%", 0, "早上100%".length(), textBounds);

                // L, T, R and B bound the legend swatch, a square whose side is the sample text
                // height, with its left edge at W/2 plus padding.
                float L = 0, T = 0, R = 0, B = 0;
                float itemHeight = mHeight - titleHeight;
                // A single row is centered vertically; two rows sit at one third and two thirds of
                // the area.
                if (mLists.size() == 1) {
                    L = mWidth / 2F + leftPadding;
                    T = itemHeight / 2F - (textBounds.height() / 2);
                    R = mWidth / 2F + leftPadding + textBounds.height();
                    B = itemHeight / 2F + (textBounds.height() / 2);
                } else if (mLists.size() == 2) {
                    if (i == 0) {
                        L = mWidth / 2F + leftPadding;
                        T = itemHeight / 3F - (textBounds.height() / 2);
                        R = mWidth / 2F + leftPadding + textBounds.height();
                        B = itemHeight / 3F + (textBounds.height() / 2);
                    } else if (i == 1) {
                        L = mWidth / 2F + leftPadding;
                        T = itemHeight * 2F / 3F - (textBounds.height() / 2);
                        R = mWidth / 2F + leftPadding + textBounds.height();
                        B = itemHeight * 2F / 3F + (textBounds.height() / 2);
                    }
                } else {
                    // With three or more rows, the gap spreads them so the first top is at
                    // itemHeight/6 and the last bottom is near 5·itemHeight/6; e.g. itemHeight
                    // 120, text height 16 and 4 rows give a gap of (80-16)/3=21 and bottoms at 36,
                    // 57, 78 and 99.
                    int count = (int) ((((itemHeight * 2F / 3F) - textBounds.height()) / (mLists.size() - 1)));
                    if (i == 0) {
                        L = (mWidth / 2F) + leftPadding;
                        T = (itemHeight / 6F);
                        R = mWidth / 2F + leftPadding + textBounds.height();
                        B = textBounds.height() + T;
                    } else {
                        L = mWidth / 2F + leftPadding;
                        // Equals the row bottom minus one text height, which keeps each swatch
                        // square.
                        T = (itemHeight / 6F) + textBounds.height() + (count * i) - textBounds.height();
                        R = mWidth / 2F + leftPadding + textBounds.height();
                        B = (itemHeight / 6F) + textBounds.height() + (count * i);
                    }
                }

                RectF rectSample = new RectF(L, T, R, B);

                String text = data.getTimeTitle() + data.getPercent();
                // The label starts one padding to the right of the swatch, and its baseline sits
                // 4px above the swatch bottom.
                float left = mWidth / 2F + leftPadding + textBounds.height();
                float bottom = B - 4;
                canvas.drawText(text, left + leftPadding, bottom, textPaint);
                // The time range starts at a fixed column one sample-label width plus padding
                // further right, so the ranges align across rows.
                canvas.drawText(data.getTimeSpan(), left + leftPadding + textBounds.width() + leftPadding, bottom, textPaint);

                // The swatch is filled in the arc color; the next iteration sets STROKE again
                // before drawing its arc.
                circlePaint.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(rectSample, 4, 4, circlePaint);
            }
        }


    }

    /**
     * 画标题
     */
    private void drawTitle(Canvas canvas) {
        /* 标题 */
        textPaint.setColor(titleColor);
        textPaint.setTextSize(SizeUtils.sp2px(titleSize));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        canvas.drawText(title, SizeUtils.dp2px(13f), SizeUtils.dp2px(30f), textPaint);

        // Everything drawn after this, including the ring and legend, is offset below the title
        // band.
        canvas.translate(0, titleHeight);

        /* 分割线 */
        circlePaint.setColor(Color.parseColor("#E7E7E7"));
        circlePaint.setStrokeWidth(SizeUtils.dp2px(1f));
        // With the canvas shifted, y=0 is the bottom of the title band, so the divider runs across
        // the full width there.
        canvas.drawLine(0, 0, mWidth, 0, circlePaint);
    }

    public void setData(List<Data> list) {
        // Null or empty input is ignored, and the previous items and total are kept.
        if (list == null || list.size() == 0) {
            return;
        }
        // totleCount becomes the sum of all counts and is the denominator for arc sweeps; the
        // percent strings are used as given and are not recomputed from it.
        totleCount = 0;
        for (Data data : list) {
            totleCount += data.count;
        }
        // Items are copied into the view's own list, so later changes to the caller's list do not
        // change what is drawn, though the Data objects themselves are shared.
        mLists.clear();
        mLists.addAll(list);

        invalidate();
    }

    /**
     * 检查是否没有任何打卡数据
     */
    public boolean checkData() {
        // An empty list also returns true, which selects the empty-state text.
        for (Data data : mLists) {
            if (data.count > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * One time-of-day slot: count sets the arc size, percent (a fraction string such as "0.25")
     * sets the legend percentage and whether an arc is drawn, and timeType selects the label, time
     * range and color.
     */
    public static class Data {

        public static final String TIME_TYPE_MORNING = "morning";//5-9
        public static final String TIME_TYPE_FORENOON = "forenoon";
        public static final String TIME_TYPE_NOON = "noon";
        public static final String TIME_TYPE_AFTERNOON = "afternoon";
        public static final String TIME_TYPE_NIGHT = "night";
        public static final String TIME_TYPE_MIDNIGHT = "midnight";//0-5

        public Data() {
        }

        /**
         * The third argument is stored as timeType and is matched against the TIME_TYPE constants.
         */
        public Data(int count, String percent, String morning) {
            this.count = count;
            this.timeType = morning;
            this.percent = percent;
        }

        int count;//打卡次数
        String percent;//占总数据百分比
        String timeType;
        /**
         * Multiplier applied to the ring thickness for this item's arc.
         */
        int widePercen = 1;

        public String getTimeType() {
            return timeType;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getPercent() {
            if (TextUtils.isEmpty(percent)) {
                return "0%";
            } else {
                // Parses the fraction and truncates it after multiplying by 100, e.g. "0.256"
                // gives "25%"; a non-numeric string makes parseDouble throw NumberFormatException.
                return (int) (Double.parseDouble(percent) * 100) + "%";
            }
        }

        public int getPercentByInt() {
            if (TextUtils.isEmpty(percent)) {
                return 0;
            } else {
                return (int) (Double.parseDouble(percent) * 100);
            }
        }


        public String getTimeTitle() {
            StringBuilder builder = new StringBuilder();
            // A null timeType makes the String switch throw NullPointerException; an unrecognized
            // type gives an empty title.
            switch (timeType) {
                case Data.TIME_TYPE_MORNING:
                    builder.append("早上");
                    break;
                case Data.TIME_TYPE_FORENOON:
                    builder.append("上午");
                    break;
                case Data.TIME_TYPE_NOON:
                    builder.append("中午");
                    break;
                case Data.TIME_TYPE_AFTERNOON:
                    builder.append("下午");
                    break;
                case Data.TIME_TYPE_NIGHT:
                    builder.append("夜晚");
                    break;
                case Data.TIME_TYPE_MIDNIGHT:
                    builder.append("凌晨");
                    break;
            }
            return builder.toString();
        }

        public String getTimeSpan() {
            StringBuilder builder = new StringBuilder();
            // Same matching as getTimeTitle; an unrecognized type gives an empty range.
            switch (timeType) {
                case Data.TIME_TYPE_MORNING:
                    builder.append("05:00-08:59");
                    break;
                case Data.TIME_TYPE_FORENOON:
                    builder.append("09:00-11:59");
                    break;
                case Data.TIME_TYPE_NOON:
                    builder.append("12:00-14:59");
                    break;
                case Data.TIME_TYPE_AFTERNOON:
                    builder.append("15:00-18:59");
                    break;
                case Data.TIME_TYPE_NIGHT:
                    builder.append("19:00-23:59");
                    break;
                case Data.TIME_TYPE_MIDNIGHT:
                    builder.append("00:00-04:59");
                    break;
            }
            return builder.toString();
        }

        public int getColor() {
            // Green is kept for any unrecognized timeType.
            int color = Color.GREEN;
            switch (timeType) {
                case Data.TIME_TYPE_MORNING:
                    color = Color.parseColor("#2FB6DA");
                    break;
                case Data.TIME_TYPE_FORENOON:
                    color = Color.parseColor("#15C3B7");
                    break;
                case Data.TIME_TYPE_NOON:
                    color = Color.parseColor("#FD7270");
                    break;
                case Data.TIME_TYPE_AFTERNOON:
                    color = Color.parseColor("#FCB609");
                    break;
                case Data.TIME_TYPE_NIGHT:
                    color = Color.parseColor("#AB4FF1");
                    break;
                case Data.TIME_TYPE_MIDNIGHT:
                    color = Color.parseColor("#4B35EE");
                    break;
            }
            return color;
        }

    }
}
