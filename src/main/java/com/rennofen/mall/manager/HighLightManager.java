package com.rennofen.mall.manager;

import android.content.Context;

import zhy.com.highlight.HighLight;

/**
 * Makes the guide overlays (HighLight) of the e-store pages.
 */
public class HighLightManager {

    private static HighLightManager instance;

    private HighLightManager() {
    }

    public static HighLightManager getInstance() {
        // Created on first call; the instance holds no state of its own.
        if (instance == null) {
            instance = new HighLightManager();
        }
        return instance;
    }

    /**
     * A new guide overlay on the context's window.
     */
    public HighLight newHighLight(Context context) {
        // Every call makes a new overlay and keeps no reference, so the caller owns it.
        return new HighLight(context);
    }

    /**
     * Same as newHighLight; kept for the pages that call it by this name.
     */
    public HighLight createHighLight(Context context) {
        // Gives the same result as newHighLight.
        return newHighLight(context);
    }
}
