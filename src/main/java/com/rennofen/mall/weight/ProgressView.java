/*
 * Draws the track, the fill and an optional label in one onDraw from state that the setters store;
 * each setter invalidates, so the next frame shows the change. The fill width is the view width
 * times the clamped progress, and the label shows that fraction rounded to a whole percent.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Rounded horizontal bar: the track in the progress colour, the filled part as a gradient from
 * the start to the end colour, optionally with the percentage written on it.
 */
public class ProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Kept between 0 and 1 by setProgress.
     */
    private float progress;
    private boolean showText = true;
    private int startColor = Color.parseColor("#FC952F");
    private int endColor = Color.parseColor("#FF6D4E");
    private int progressColor = Color.parseColor("#F3F3F3");

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param progress 0 to 1; values outside are clamped
     */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public void setShowText(boolean showText) {
        this.showText = showText;
        invalidate();
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
        invalidate();
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
        invalidate();
    }

    /**
     * Colour of the unfilled track.
     */
    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2;
        // The shader left from the previous fill is cleared, so the track draws in its flat
        // colour.
        paint.setShader(null);
        paint.setColor(progressColor);
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float filled = width * progress;
        if (filled > 0) {
            // The gradient spans only the filled width, so the full range from start to end colour
            // shows at any progress.
            paint.setShader(new LinearGradient(0, 0, filled, 0, startColor, endColor, Shader.TileMode.CLAMP));
            // Never narrower than the height, so a small fill still draws as a round cap; e.g.
            // height 20 and fill 5 draw a rect 20px wide.
            rect.set(0, 0, Math.max(filled, height), height);
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        if (showText) {
            // Text size follows the bar at 70% of its height.
            textPaint.setTextSize(height * 0.7f);
            float baseline = height / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
            // E.g. progress 0.456 gives Math.round(45.6) = 46, shown as 46%.
            canvas.drawText(Math.round(progress * 100) + "%", width / 2, baseline, textPaint);
        }
    }
}
