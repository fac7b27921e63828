/*
 * Wraps an inflated row holding a label text and a value text, set up from XML attributes and then
 * through setters. init reads the label text and value color, recycles the attribute array,
 * inflates the layout and adds it as this view's child.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.mall.R;

public class MyMoneyItemInfoView extends LinearLayout {
    private TextView tvLeftTips;
    private TextView tvRightValue;

    public MyMoneyItemInfoView(Context context) {
        this(context, null);
    }

    public MyMoneyItemInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyMoneyItemInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    private void init(Context context, AttributeSet attrs){
        // Index 0 is the label text and index 1 the value color, matching the styleable's
        // attribute order; a missing color falls back to #666666.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyMoneyItemInfoView);
        String leftTips = typedArray.getString(0);
        int rightTvColor = typedArray.getColor(1, Color.parseColor("#666666"));
        typedArray.recycle();

        // Inflating with a null root drops the layout root's own layout_ attributes; addView then
        // gives it default LinearLayout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_my_money_item_info, null, false);
        tvLeftTips = view.findViewById(R.id.tv_left_tips);
        tvRightValue = view.findViewById(R.id.tv_right_value);

        // An empty or missing label keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(leftTips)){
            tvLeftTips.setText(leftTips);
        }
        tvRightValue.setTextColor(rightTvColor);
        addView(view);
    }


    public void setLeftTips(String tips){
        if (null != tvLeftTips){
            tvLeftTips.setText(tips);
        }
    }

    public void setRightValue(String value){
        if (null != tvRightValue){
            tvRightValue.setText(value);
        }
    }



    public void setRightTextColor(@ColorInt int color){
        if (null != tvRightValue){
            tvRightValue.setTextColor(color);
        }
    }

}
