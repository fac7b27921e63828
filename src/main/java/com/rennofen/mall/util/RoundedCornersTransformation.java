package com.rennofen.mall.util;

import android.content.Context;

import com.rennofen.mall.core.image.GlideRoundTransform;

/**
 * Rounds the corners chosen with setCorners (all by default), the radius given in px.
 */
public class RoundedCornersTransformation extends GlideRoundTransform {

    public RoundedCornersTransformation(Context context, int radiusPx) {
        // radiusPx is used as it is, with no dp conversion.
        super(radiusPx, 0, CornerType.ALL);
    }

    /**
     * Corners set to false stay square. The fields belong to the superclass and take effect on the
     * next transform.
     */
    public void setCorners(boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }
}
