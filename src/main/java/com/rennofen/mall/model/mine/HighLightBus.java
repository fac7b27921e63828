/*
 * Carries a guide type together with an optional View or next flag in public fields; any field a
 * constructor does not set keeps null, 0 or false.
 */
package com.rennofen.mall.model.mine;

import android.view.View;

public class HighLightBus {
    public View mView;
    public int guideType;
    public boolean next;

    public HighLightBus() {
    }

    public HighLightBus(int guideType) {
        this.guideType = guideType;
    }

    public HighLightBus(int guideType,View mView) {
        this.guideType = guideType;
        this.mView = mView;
    }

    public HighLightBus(int guideType, boolean next) {
        this.guideType = guideType;
        this.next = next;
    }
}
