package com.rennofen.mall.weight;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Empty state view for LoadSir, shown when a page has no data: an icon above a text. The top mode
 * lifts the content towards the top, like LoadingViewCallback.
 */
public class EmptyViewCallback extends Callback {

    /**
     * These defaults are used by the no-argument and type constructors.
     */
    private int iconRes = R.mipmap.tz_icon;
    private int textRes = R.string.empty;
    private boolean isTop = false;

    public EmptyViewCallback() {
    }

    public EmptyViewCallback(int iconRes, int textRes) {
        this(iconRes, textRes, false);
    }

    public EmptyViewCallback(int iconRes, int textRes, boolean top) {
        this.iconRes = iconRes;
        this.textRes = textRes;
        this.isTop = top;
    }

    /**
     * A page type with the default icon and text.
     */
    public EmptyViewCallback(int type, boolean top) {
        this.isTop = top;
    }

    /**
     * The flag has no effect on this view.
     */
    public EmptyViewCallback(int type, boolean top, boolean flag) {
        this(type, top);
    }

    @Override
    protected int onCreateView() {
        return R.layout.layout_empty;
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
        TextView text = view.findViewById(R.id.tv_empty);
        // Each view is looked up by id and left alone if the layout lacks it.
        if (text != null) {
            text.setText(textRes);
            // The icon goes above the text as its top compound drawable.
            text.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        }
        LinearLayout content = view.findViewById(R.id.ll_empty);
        // In top mode, 1000 px of bottom padding pushes the content up. Otherwise the padding is
        // reset to 0.
        if (content != null) {
            // Raw pixels, as in LoadingViewCallback.
            content.setPadding(0, 0, 0, isTop ? 1000 : 0);
        }
    }
}
