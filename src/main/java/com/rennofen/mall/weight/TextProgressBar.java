/*
 * A ProgressBar that paints a "value/total" label in white 20-pixel text, centred over the bar,
 * once setProgress(double, double) has been called.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class TextProgressBar extends ProgressBar {
    //要显示的文字
    private String text;
    //画笔
    private Paint mPaint;

    public TextProgressBar(Context context) {
        super(context);
        initText();
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initText();
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initText();
    }

    @Override
    public void setProgress(int progress) {
        super.setProgress(progress);
    }

    //设置文字内容
    public void setProgress(double pro, double divide) {
        // Example: pro 3 and divide 4 give the text "3.0/4.0" and a progress of 75, the percentage
        // truncated to an int.
        text = String.valueOf(pro) + "/" + String.valueOf(divide);
        setProgress((int) (pro * 100 / divide));
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 尚未设置文字时不绘制
        if (text == null) {
            return;
        }
        Rect rect = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), rect);
        // The text bounds are measured relative to the baseline origin, so subtracting their
        // centre from the view centre centres the glyphs themselves.
        int x = (getWidth() / 2) - rect.centerX();
        int y = (getHeight() / 2) - rect.centerY();
        canvas.drawText(text, x, y, mPaint);
    }

    //初始化，画笔
    private void initText() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setTextSize(20);
    }
}
