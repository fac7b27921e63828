/*
 * Builds a row with a day label and then three rounded boxes separated by colons, and drives the
 * boxes from an Android CountDownTimer. Construction reads colors, sizes, padding and corner
 * radius from styled attributes and creates every child view once. timerStart replaces any running
 * timer and rewrites the boxes as hours, minutes and seconds on each tick, showing the day label
 * only while whole days remain. When the timer finishes, a registered listener is notified, and
 * timerCancel stops and drops the current timer.
 */
package com.rennofen.mall.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.blankj.utilcode.util.SizeUtils;

/**
 * 自定义倒计时View，显示天数以及时:分:秒
 */

public class CountDownView extends LinearLayout {

    /**
     * The hour, minute and second boxes in display order; init fills them and onTick writes to
     * them.
     */
    private TextView[] mTextViews;
    private int radius = SizeUtils.dp2px(20f);
    private CountDownTimer timer;
    private CountDownListener countDownListener;
    private int textSize = SizeUtils.sp2px(11f);
    private int textDaySize = SizeUtils.sp2px(14f);
    private int paddingLeft = SizeUtils.dp2px(2f);
    private int paddingTop = SizeUtils.dp2px(0f);
    private boolean isShowDay = true;
    private TextView mDayViews;
    private int mDayColor;
    private int mBackColor;
    private int mTextColor = Color.WHITE;
    /**
     * onTick also divides by this value to turn remaining milliseconds into seconds, which is
     * correct only while it stays 1000.
     */
    private int countSpeed = 1000; //多少毫秒计时一次

    /**
     * Only toggles the day view that already exists and does not store the choice; once a timer
     * runs, every tick sets the visibility again from the remaining day count.
     */
    public void setShowDay(boolean showDay) {
        if (mDayViews != null) {
            if (showDay)
                mDayViews.setVisibility(VISIBLE);
            else
                mDayViews.setVisibility(GONE);
        }
    }

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @SuppressLint("WrongConstant")
    private void init(Context mContext, AttributeSet attrs) {
        /** 得到自定义的styleable集合 */
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.CountDownView,
                0, 0);
        // Attributes are read by raw index into the CountDownView styleable array, so these
        // indices must follow that array's order; the day color and the box color fall back to the
        // same resource color.
        if (a != null) {
            mDayColor = a.getColor(2,
                    mContext.getResources().getColor(R.color.color_F72E2E));
            mBackColor = a.getColor(0,
                    mContext.getResources().getColor(R.color.color_F72E2E));
            mTextColor = a.getColor(7,
                    Color.WHITE);
            // getDimension returns pixels, cut down to int; each fallback is the current default,
            // which is already converted to pixels.
            textDaySize = (int) a.getDimension(5, textDaySize);
            textSize = (int) a.getDimension(6, textSize);
            paddingLeft = (int) a.getDimension(3, paddingLeft);
            paddingTop = (int) a.getDimension(4, paddingTop);
            radius = (int) a.getDimension(1, radius);

            /** 使用完后，recycle回收 */
            a.recycle();
        }
        setGravity(Gravity.CENTER);
        // One background drawable is built and set on all three number boxes.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setGradientType(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(radius);
        gradientDrawable.setColor(mBackColor);
        // These params, with margins of 2 raw pixels, are shared by the day label and the boxes;
        // the colon views get default params.
        LayoutParams normalParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        normalParams.setMargins(2, 2, 2, 2);
        normalParams.gravity = Gravity.CENTER;

        mDayViews = new TextView(mContext);
        mDayViews.setLayoutParams(normalParams);
        mDayViews.setTextColor(mDayColor);
        // Sizes are kept in pixels, but setTextSize takes sp, so they are converted back.
        mDayViews.setTextSize(SizeUtils.px2sp(textDaySize));
        mDayViews.setText("-" + "天");
        if (!isShowDay) {
            mDayViews.setVisibility(GONE);
        }
        mDayViews.setLayoutParams(normalParams);
        addView(mDayViews);

        // A colon follows every box except the last, so the children run day label, box, colon,
        // box, colon, box.
        mTextViews = new TextView[3];
        for (int i = 0; i < mTextViews.length; i++) {
            final TextView textView = new TextView(mContext);
            textView.setLayoutParams(normalParams);
            textView.setTextColor(mTextColor);
            textView.setTextSize(SizeUtils.px2sp(textSize));
            textView.setBackground(gradientDrawable);
            textView.setText("--");
            textView.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);

            addView(textView);
            mTextViews[i] = textView;

            if ((i != mTextViews.length - 1)) {
                TextView symbolView = new TextView(mContext);
                symbolView.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                symbolView.setTextSize(SizeUtils.px2sp(textSize));
                symbolView.setText(":");
                addView(symbolView);
            }
        }

    }

    public void timerCancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void timerStart(long times) {
        // Stops any earlier timer first, so two timers never write to the same boxes.
        timerCancel();
        //时间定制
        timer = new CountDownTimer(times, countSpeed) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Despite the names, s holds minutes and m holds seconds. For 90061000 ms the
                // seconds are 90061, so s = 1501 % 60 = 1, m = 90061 % 60 = 1, h = 25 % 24 = 1 and
                // d = 1, and the row shows 1天 01:01:01.
                int s = (int) ((millisUntilFinished / countSpeed / 60) % 60);
                int m = (int) ((millisUntilFinished / countSpeed) % 60);
                int h = (int) ((millisUntilFinished / countSpeed / 60 / 60) % 24);
                int d = (int) ((millisUntilFinished / countSpeed / 60 / 60 / 24));
                // Values below ten get a leading zero so each box shows two digits; box 1 takes
                // the minutes (s) and box 2 takes the seconds (m).
                mTextViews[0].setText(h < 10 ? "0" + h : h + "");
                mTextViews[1].setText(s < 10 ? "0" + s : s + "");
                mTextViews[2].setText(m < 10 ? "0" + m : m + "");
                // The day label is shown only while at least one full day remains; otherwise it is
                // hidden and its text is reset.
                if (d > 0) {
                    mDayViews.setVisibility(VISIBLE);
                    mDayViews.setText(d + "天");
                } else {
                    mDayViews.setVisibility(GONE);
                    mDayViews.setText("0" + "天");
                }
            }

            @Override
            public void onFinish() {
                // The listener is optional, so without one the finish passes silently.
                if (countDownListener != null) {
                    countDownListener.onFinsh();
                }
            }
        };
        timer.start();
    }

    public void setCountDownListener(CountDownListener countDownListener) {
        this.countDownListener = countDownListener;
    }

    public interface CountDownListener {
        void onFinsh();
    }
}
