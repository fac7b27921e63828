/*
 * Draws a row of dot indicators as plain Views, one of them highlighted. initIndicator builds the
 * dots and must run before playByStartPointToNext, which moves the highlight by swapping
 * background drawables on the stored views.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.rennofen.mall.R;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;

public class IndicatorView extends LinearLayout {
    // 圆点的大小
    private  int size = 6;
    // 圆点之间的距离

    private   int marginSize = 15;


    private ArrayList<View> mImageViews;
    private Context mContext;

    private int pointSize;

    private int marginLeft;



    public IndicatorView(Context context) {
        this(context,null);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext=context;
        // Dot size and gap are converted from dp to pixels once here, so changing size or
        // marginSize later does not affect the dots.
        pointSize = SizeUtils.dp2px(size);
        marginLeft = SizeUtils.dp2px(marginSize);
    }

    /**
     * 初始化小圆点指示器
     * @param size
     */

    public void  initIndicator(int size){
        // The parameter shadows the size field and is the dot count; the new list and
        // removeAllViews make repeated calls replace the old dots, and a count of 0 leaves the row
        // empty.
        mImageViews = new ArrayList<>();
        removeAllViews();

        for (int i = 0; i <size; i++) {
            View view=new View(mContext);


            LinearLayout.LayoutParams layoutParams = new LayoutParams(pointSize, pointSize);

            // Only dots after the first get a left margin, so three dots span 3 × pointSize + 2 ×
            // marginLeft pixels.
            if (i!=0){
                layoutParams.leftMargin= marginLeft;
            }
            view.setLayoutParams(layoutParams);

            if (i==0){
                view.setBackgroundResource(R.drawable.radius_guide_ff0d86);
            }else {
                view.setBackgroundResource(R.drawable.radius_guide_c7c7c7);
            }

            mImageViews.add(view);
           addView(view);
        }

    }

    /**
     *
     * @param startPoint   上一个下标
     * @param nextPoint  下一个点的小标
     */
    public void  playByStartPointToNext(int startPoint,int nextPoint){
        // Negative or equal indexes fall back to dot 0; an index at or past the dot count makes
        // ArrayList.get throw.
        if (startPoint < 0 || nextPoint < 0 || nextPoint == startPoint) {
            startPoint = 0;
            nextPoint = 0;
        }
        View view = mImageViews.get(startPoint);
        View fouceView = mImageViews.get(nextPoint);
        // Clearing is done before the highlight, so when both indexes are equal the dot stays
        // highlighted.
        view.setBackgroundResource(R.drawable.radius_guide_c7c7c7);
        fouceView.setBackgroundResource(R.drawable.radius_guide_ff0d86);
    }
}
