/*
 * Cycles the rows of a BaseAdapter through a ViewFlipper, each row sliding up from below while the
 * shown one slides out of the top. setAdapter moves one DataSetObserver from the old adapter to
 * the new one and then rebuilds. Every later data change goes through that observer into
 * setupChildren, which stops flipping, drops all child views and builds one fresh view per adapter
 * row.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ViewFlipper;

/**
 * Rolls the adapter's rows upwards one after another, like a news ticker; rows are rebuilt when
 * the adapter's data changes.
 */
public class VerticalScrollLayout extends ViewFlipper {

    /**
     * How long each row stays on screen before the next flip; the 500 ms slide runs within this
     * time.
     */
    private static final int INTERVAL_MS = 3000;
    private static final int ANIM_MS = 500;

    private BaseAdapter adapter;
    /**
     * Kept in a field so that the very same instance can be unregistered from the old adapter in
     * setAdapter.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            setupChildren();
        }
    };

    public VerticalScrollLayout(Context context) {
        this(context, null);
    }

    public VerticalScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL_MS);
        // Y runs from 1 (one own height below) to 0, so the incoming row rises into place from
        // underneath.
        TranslateAnimation in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        in.setDuration(ANIM_MS);
        // Y runs from 0 to -1, so the outgoing row leaves upward while the new one comes in.
        TranslateAnimation out = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, -1);
        out.setDuration(ANIM_MS);
        setInAnimation(in);
        setOutAnimation(out);
    }

    public void setAdapter(BaseAdapter adapter) {
        // Without this the old adapter would keep rebuilding this view on its own changes.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Registering does not fire onChanged, so the rows are built here; a null adapter leaves
        // the view empty and still.
        setupChildren();
    }

    private void setupChildren() {
        // Flipping is stopped before the children go, so the flipper never advances over views
        // being replaced.
        stopFlipping();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            // A null convertView makes the adapter create a new view on every rebuild; the old
            // ones were all removed above.
            View row = adapter.getView(i, null, this);
            addView(row);
        }
        // A single row stays still.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }
}
