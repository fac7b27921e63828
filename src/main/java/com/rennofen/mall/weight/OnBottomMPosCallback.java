/*
 * Places a HighLight tip just below the highlighted rectangle, shifted down by offset, with a zero
 * right margin. Example: top 100, height 50, offset 10 gives topMargin 160.
 */
package com.rennofen.mall.weight;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnBottomPosCallback;

public class OnBottomMPosCallback extends OnBottomPosCallback {

    public OnBottomMPosCallback() {
    }

    public OnBottomMPosCallback(float offset) {
        super(offset);
    }

    @Override
    public void getPosition(float rightMargin, float bottomMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.rightMargin = 0;
        marginInfo.topMargin = rectF.top + rectF.height() + offset;
    }
}
