package com.rennofen.mall.ui.coupon;

import android.view.View;

/**
 * Base for per-view transforms; subclasses implement transform.
 */
public abstract class LayerTransformer {
    /**
     * Apply a property transformation to the given <code>view</code>.
     *
     * @param view     Apply the transformation to this view
     */
    public abstract void transform(View view, float position, float offset);

    /**
     * By default sideItems is ignored and the call goes straight to transform.
     */
    protected void internalTransform(View view, float position, float offset, int sideItems) {
        transform(view, position, offset);
    }

    protected void onMeasure(View view, int sideItems) {
    }
}
