package com.rennofen.mall.util;

import android.content.Context;

/**
 * All four corners rounded, the radius given in dp.
 */
public class GlideRoundTransform extends com.rennofen.mall.core.image.GlideRoundTransform {

    public GlideRoundTransform(Context context, int radiusDp) {
        // dp to px, e.g. 4 dp at density 3 gives 12 px.
        super(Math.round(radiusDp * context.getResources().getDisplayMetrics().density), 0, CornerType.ALL);
    }
}
