/*
 * Draws an array of index strings in equal slots down the padded height and maps the touch y to a
 * slot. A down or move picks the slot under the finger, clamped to the array. When that slot
 * differs from the current one, the view redraws with it highlighted, writes its entry into the
 * optional TextView and shows it, and notifies the listener. Up or cancel clears the selection and
 * hides the TextView. selected is shared between the touch handler and onDraw, with -1 meaning
 * none.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical letter index: touching or sliding over a letter reports it, highlights it and shows it
 * in the selected-index text view until the finger lifts.
 */
public class IndexBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Never null, because setIndexs swaps null for an empty array; itemHeight and the loops can
     * read length directly.
     */
    private String[] indexs = new String[0];
    private int selected = -1;
    private TextView selectedIndexTextView;
    private OnIndexChangedListener listener;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexs(String[] indexs) {
        this.indexs = indexs == null ? new String[0] : indexs;
        // Highlight cleared, since the old slot may not exist in the new array.
        selected = -1;
        requestLayout();
        invalidate();
    }

    public void setSelectedIndexTextView(TextView textView) {
        this.selectedIndexTextView = textView;
    }

    public void setOnIndexChangedListener(OnIndexChangedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        // Slot height is the padded height divided by the entry count, or 0 with no entries; e.g.
        // height 520, 10px padding top and bottom and 25 entries give 20px slots.
        return indexs.length == 0 ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexs.length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float x = getWidth() / 2f;
        for (int i = 0; i < indexs.length; i++) {
            paint.setColor(i == selected ? Color.parseColor("#EB8715") : Color.parseColor("#666666"));
            float centerY = getPaddingTop() + itemHeight * i + itemHeight / 2;
            // Moving the baseline down from the centre by half of ascent plus descent (ascent is
            // negative) centres the glyphs vertically in the slot.
            float baseline = centerY - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(indexs[i] == null ? "" : indexs[i], x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = itemHeight();
                // With no entries or no height yet, the touch is consumed but nothing is selected,
                // which also keeps the clamp below from producing -1 and indexing an empty array.
                if (itemHeight <= 0) {
                    return true;
                }
                // E.g. with 20px slots and top padding 10, y 65 gives (65 - 10) / 20 = 2.75,
                // truncated to slot 2; touches above the first slot or below the last are clamped
                // on the next line.
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                index = Math.max(0, Math.min(indexs.length - 1, index));
                // Only a change of slot redraws and calls back, so sliding within one letter
                // reports it once.
                if (index != selected) {
                    selected = index;
                    invalidate();
                    if (selectedIndexTextView != null) {
                        selectedIndexTextView.setText(indexs[index]);
                        selectedIndexTextView.setVisibility(VISIBLE);
                    }
                    if (listener != null) {
                        listener.onIndexChanged(indexs[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                invalidate();
                if (selectedIndexTextView != null) {
                    selectedIndexTextView.setVisibility(GONE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnIndexChangedListener {
        void onIndexChanged(String index);
    }
}
