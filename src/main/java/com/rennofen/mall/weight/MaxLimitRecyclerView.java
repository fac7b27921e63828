/*
 * Caps a RecyclerView's measured size at optional maximum width and height read from XML
 * attributes, clamping the result after the normal measurement pass.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.rennofen.mall.R;

/**
 * 最大高度限制的RecyclerView
 */
public class MaxLimitRecyclerView extends RecyclerView {

    private int mMaxHeight;
    private int mMaxWidth;

    public MaxLimitRecyclerView(Context context) {
        this(context, null);
    }

    public MaxLimitRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxLimitRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inti(attrs);
    }

    private void inti(AttributeSet attrs) {
        // Without attrs, as from the one-argument constructor, both limits stay 0.
        if (getContext() == null || attrs == null)
            return;

        TypedArray typedArray = null;
        try {
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MaxLimitRecyclerView);

            // Index 0 feeds mMaxHeight and index 1 feeds mMaxWidth, so the order of attributes in
            // the styleable must match; an absent attribute leaves its field at 0.
            if (typedArray.hasValue(0)) {
                mMaxHeight = typedArray.getDimensionPixelOffset(0, -1);
            }

            if (typedArray.hasValue(1)) {
                mMaxWidth = typedArray.getDimensionPixelOffset(1, -1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != typedArray) {
                typedArray.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        // A limit of 0 means no cap on that axis. Example: a measured 300 x 900 with max height
        // 600 and max width 0 becomes 300 x 600.
        if (mMaxHeight >= 0 || mMaxWidth >= 0) {
            int newWidth = getMeasuredWidth();
            int newHeight = getMeasuredHeight();
            if(mMaxWidth != 0 && getMeasuredWidth() > mMaxWidth){
                newWidth = mMaxWidth;
            }
            if(mMaxHeight != 0 && getMeasuredHeight() > mMaxHeight){
                newHeight = mMaxHeight;
            }

            setMeasuredDimension(newWidth, newHeight);
        }
    }
}
