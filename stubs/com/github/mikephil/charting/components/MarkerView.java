/* Stand-in for the MPAndroidChart library (not served for the support library): a layout of the caller's
   drawn by the chart at a highlighted entry, moved by getOffsetForDrawingAtPoint. */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {
    private Chart chart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this, true);
        measureAndLayout();
    }

    private void measureAndLayout() {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void setChartView(Chart chart) {
        this.chart = chart;
    }

    public Chart getChartView() {
        return chart;
    }

    /** Fills the marker for this entry; the texts may change its size. */
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    public MPPointF getOffset() {
        return new MPPointF(0, 0);
    }

    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        // Unlike MPAndroidChart, this does not shift the marker to keep it inside the chart.
        return getOffset();
    }

    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int save = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
