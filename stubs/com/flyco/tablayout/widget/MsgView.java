/* Stand-in for the FlycoTabLayout library (not served for the support library): the round badge on a tab,
   a number or (with no text) a dot. */
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Reads no custom attributes, unlike the library's MsgView, which takes corner radius and colors
 * from them.
 */
public class MsgView extends TextView {
    private final GradientDrawable background = new GradientDrawable();

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xffffffff);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setSingleLine(true);
        background.setColor(0xfff43530);
        setBackground(background);
    }

    @Override
    public void setBackgroundColor(int color) {
        background.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int h = getMeasuredHeight();
        int w = Math.max(getMeasuredWidth(), h);
        setMeasuredDimension(w, h);
        background.setCornerRadius(h / 2f);
    }

    /** Shows a number, or a small dot when num is 0 or less. */
    public void show(int num) {
        float density = getResources().getDisplayMetrics().density;
        if (num <= 0) {
            setText("");
            setPadding(0, 0, 0, 0);
            setMinWidth((int) (8 * density));
            setMinHeight((int) (8 * density));
        } else {
            setText(num > 99 ? "99+" : String.valueOf(num));
            int pad = (int) (4 * density);
            setPadding(pad, 0, pad, 0);
            setMinWidth((int) (16 * density));
            setMinHeight((int) (16 * density));
        }
        setVisibility(VISIBLE);
    }
}
