/*
 * Gives an image button a circle background filled with DEFAULT_COLOR, 12 dp of padding and an
 * icon centred without being enlarged.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * Round floating button: its icon (android:src) on a filled circle.
 */
public class FloatingActionButton extends ImageButton {

    static final int DEFAULT_COLOR = Color.parseColor("#EB8715");

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The oval fills the view's bounds, so a square view gives a circle.
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(DEFAULT_COLOR);
        setBackground(circle);
        // 12 dp on each side, e.g. 24 px at density 2, keeps the icon inside the circle.
        // CENTER_INSIDE shrinks a larger icon to fit and never enlarges a smaller one.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setScaleType(ScaleType.CENTER_INSIDE);
    }
}
