/* Stand-in for the MPAndroidChart library (not served for the support library): what the line and pie
   charts share: their data, the no-data text, the marker shown at a highlighted entry and
   the grow-in animation (animateXY, animateY, animateX in milliseconds). */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class Chart<T> extends ViewGroup {
    protected T data;
    protected String noDataText = "No chart data available.";
    protected final Legend legend = new Legend();
    protected MarkerView marker;
    protected Highlight[] highlighted;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // The no-data text is grey at 10 sp here, unlike MPAndroidChart, which draws it larger and
        // in an orange tone.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(0xff666666);
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    /** These charts draw no description; callers switch it off. */
    public void setDescription(Description description) {
    }

    public Legend getLegend() {
        return legend;
    }

    /** These charts take no touches. */
    public void setTouchEnabled(boolean enabled) {
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    private void animate(int durationX, int durationY) {
        if (durationX > 0) {
            ValueAnimator x = ValueAnimator.ofFloat(0f, 1f).setDuration(durationX);
            x.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    phaseX = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            x.start();
        }
        if (durationY > 0) {
            ValueAnimator y = ValueAnimator.ofFloat(0f, 1f).setDuration(durationY);
            y.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    phaseY = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            y.start();
        }
    }

    public void animateXY(int durationX, int durationY) {
        animate(durationX, durationY);
    }

    public void animateY(int durationY) {
        animate(0, durationY);
    }

    public void animateX(int durationX) {
        animate(durationX, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    protected abstract boolean hasData();

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        // Empty data sets also show the no-data text here, while MPAndroidChart shows it only when
        // the data itself is null and draws an empty chart otherwise.
        if (!hasData()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText == null ? "" : noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        drawData(canvas);
    }
}
