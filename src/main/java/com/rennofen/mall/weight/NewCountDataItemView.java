/*
 * Builds, entirely in code, a vertical two-row stat tile over a rounded gradient background. The
 * top row holds a text and a hidden small tip; the bottom row holds a larger text and a hidden
 * arrow image. Setters change text, size, color, boldness and visibility after construction, and
 * setBg recolors the background drawable that init creates.
 */
package com.rennofen.mall.weight;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.blankj.utilcode.util.SizeUtils;

public class NewCountDataItemView extends LinearLayout {
    private TextView tvTop;
    private TextView tvBottom;
    private ImageView ivBottomTip;
    /**
     * Both texts read "0" until setTopText or setBottomText replaces them.
     */
    private String mTopText = "0";
    private String mBottomText = "0";
    private TextView tvTopTip;
    /**
     * These sizes go through TextView.setTextSize(float), so they are in sp: 12 for the top text
     * and 20 for the bottom.
     */
    private float mTopTextSize = 12;
    private float mBottomTextSize = 20;


    public NewCountDataItemView(Context context) {
        this(context, null);
    }

    public NewCountDataItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewCountDataItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("WrongConstant")
    private void init(Context context){
        setGravity(Gravity.CENTER);
        setOrientation(VERTICAL);

        // radius, bgColors and the other field initializers declared further down still run before
        // the constructor calls init, so they are set here. With the default colors the tile has
        // no visible background until setBg.
        drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, bgColors);
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        setBackground(drawable);

        tvTop = new TextView(context);
        tvTop.setText(mTopText);
        tvTop.setTextSize(mTopTextSize);
        tvTop.setTextColor(Color.WHITE);
        // One line with an end ellipsis keeps a long value from wrapping.
        tvTop.setMaxLines(1);
        tvTop.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        tvTop.setLayoutParams(layoutParams);

        tvTopTip = new TextView(context);
        tvTopTip.setText("");
        tvTopTip.setTextColor(Color.WHITE);
        tvTopTip.setTextSize(9);
        LayoutParams topTipParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // SizeUtils.dp2px converts dp to px here, the same way it is used for the other margins and
        // sizes.
        topTipParams.leftMargin = SizeUtils.dp2px(2);
        tvTopTip.setGravity(Gravity.BOTTOM);
        // The tip takes no space in the layout until setTopTips makes it visible.
        tvTopTip.setVisibility(GONE);
        tvTopTip.setLayoutParams(topTipParams);


        LinearLayout topRow = new LinearLayout(context);
        LayoutParams topRowParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topRowParams.gravity = Gravity.CENTER_HORIZONTAL;
        topRow.setOrientation(HORIZONTAL);
        topRow.setLayoutParams(topRowParams);

        topRow.addView(tvTop);
        topRow.addView(tvTopTip);


        tvBottom = new TextView(context);
        tvBottom.setText(mBottomText);
        tvBottom.setTextSize(mBottomTextSize);
        tvBottom.setTextColor(Color.WHITE);
        tvBottom.setMaxLines(1);
        tvBottom.setEllipsize(TextUtils.TruncateAt.END);

        ivBottomTip = new ImageView(context);
        // The arrow is 3 dp by 6 dp; its leftMargin below is 4 raw pixels, since it is not passed
        // through dp2px.
        LayoutParams bottomTipParams = new LayoutParams(SizeUtils.dp2px(3),SizeUtils.dp2px(6));
        ivBottomTip.setBackgroundResource(R.mipmap.to_while);
        bottomTipParams.gravity = Gravity.CENTER_VERTICAL;
        bottomTipParams.leftMargin = 4;
        // Hidden until showBottomImg; no method here hides it again.
        ivBottomTip.setVisibility(GONE);
        ivBottomTip.setLayoutParams(bottomTipParams);

        LinearLayout bottomRow = new LinearLayout(context);
        LayoutParams bottomRowParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomRowParams.gravity = Gravity.CENTER;
        bottomRowParams.topMargin = SizeUtils.dp2px(4);
        bottomRow.setGravity(Gravity.CENTER);
        bottomRow.setOrientation(HORIZONTAL);
        bottomRow.setLayoutParams(bottomRowParams);

        bottomRow.addView(tvBottom);
        bottomRow.addView(ivBottomTip);

        // topRow and then bottomRow are the tile's only children, stacked by the vertical
        // orientation set above.
        addView(topRow);
        addView(bottomRow);

    }

    public void setBottomText(String text){
        if (null != tvBottom){
            this.mBottomText = text;
            tvBottom.setText(mBottomText);
        }
    }

    /**
     * The size is in sp, as in init.
     */
    public void setBottomTextSize(int size){
        if (null != tvTop){
            tvBottom.setTextSize(size);
        }
    }
    public void setBottomTextColor(@ColorInt int color){
        if (null != tvTop){
            tvBottom.setTextColor(color);
        }
    }

    public void setBottomTextBlod(){
        if (null != tvTop){
            tvBottom.getPaint().setFakeBoldText(true);
        }
    }


    public void setTopText(String text){
        if (null != tvTop){
            this.mTopText = text;
            tvTop.setText(mTopText);
        }
    }


    public void setTopTextSize(int size){
        if (null != tvTop){
            tvTop.setTextSize(size);
        }
    }

    public void setTopTextColor(@ColorInt int color){
        if (null != tvTop){
            tvTop.setTextColor(color);
        }
    }

    public void setTopTextBlod(){
        if (null != tvTop){
            tvTop.getPaint().setFakeBoldText(true);
        }
    }

    /**
     * Sets the size and color of both texts in one call; sizes are in sp.
     */
    public void setStyle(int topSize, @ColorInt int topColor, int bottomSize, @ColorInt int bottomColor){
        if (null != tvTop){
            tvTop.setTextSize(topSize);
            tvTop.setTextColor(topColor);
            tvBottom.setTextSize(bottomSize);
            tvBottom.setTextColor(bottomColor);
        }
    }

    /**
     * The tip becomes visible even when tips is empty, and it then still takes its 2 dp margin.
     */
    public void setTopTips(String tips){
        tvTopTip.setVisibility(VISIBLE);
        tvTopTip.setText(tips);
    }

    public void setTopTipsColor(@ColorInt int color){
        tvTopTip.setTextColor(color);
    }


    public void showBottomImg(){
        ivBottomTip.setVisibility(VISIBLE);
    }



    /**
     * The radius is in pixels, the unit GradientDrawable.setCornerRadius takes.
     */
    private float radius = 20;
    // fully transparent white
    private int[] bgColors = {0x00FFFFFF, 0x00FFFFFF};
    private GradientDrawable drawable;
    @SuppressLint("WrongConstant")
    public void setBg(int... colors){
        // A null varargs array leaves the current background unchanged.
        if (colors == null) {
            return;
        }
        // The colors are copied into a fresh array before going to the drawable. Example:
        // setBg(0xFFFF0000, 0xFF0000FF) gives a red-to-blue gradient running left to right, from
        // the orientation set in init.
        int[] cs = new int[colors.length];
        for (int i = 0; i < colors.length; i++) {
            cs[i] = colors[i];
        }
        drawable.setColors(cs);

        // Shape, gradient type and radius are set again so the tile stays a rounded linear
        // gradient after the color change.
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setCornerRadius(radius);
        setBackground(drawable);
    }
}
