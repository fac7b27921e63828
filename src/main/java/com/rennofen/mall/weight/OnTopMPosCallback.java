/*
 * Sets a HighLight tip's bottom margin to the given topMargin plus the highlighted rectangle's
 * height and offset, with a zero left margin. Example: topMargin 200, height 50, offset 10 gives
 * 260.
 */
package com.rennofen.mall.weight;

import android.graphics.RectF;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.position.OnTopPosCallback;

public class OnTopMPosCallback extends OnTopPosCallback {

    public OnTopMPosCallback() {
    }

    public OnTopMPosCallback(float offset) {
        super(offset);
    }

    @Override
    public void getPosition(float leftMargin, float topMargin, RectF rectF, HighLight.MarginInfo marginInfo) {
        marginInfo.leftMargin = 0;
        marginInfo.bottomMargin = topMargin + rectF.height() + offset;
    }
}
