package com.rennofen.mall.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Search bar container of the e-store home pages; its content comes from the layout.
 */
public class EstoreSearchView extends LinearLayout {

    public EstoreSearchView(Context context) {
        super(context);
    }

    /**
     * This is the constructor used when inflating from XML, which supplies the child views.
     */
    public EstoreSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
