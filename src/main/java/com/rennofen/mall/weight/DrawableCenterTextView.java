/*
 * Draws a TextView's left compound drawable and its text as one horizontally centered block by
 * shifting the canvas before the normal drawing. onDraw adds up text width, drawable width and
 * drawable padding, then translates by half of the width left over.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 居中显示drawableLeft，将drawable居中显示避免自带的drawableLeft显示不居中的问题
 */

public class DrawableCenterTextView extends TextView {
    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                // Measures the whole text as a single run, so the centering assumes one line.
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = drawableLeft.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                // Example: view width 200, text 60, drawable 24, padding 8 give a body of 92 and a
                // shift of (200 - 92) / 2 = 54 pixels.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        // Without a left drawable, the canvas is not shifted and drawing is unchanged.
        super.onDraw(canvas);
    }
}
