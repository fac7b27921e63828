package com.rennofen.mall.weight;

import android.content.Context;
import android.view.View;

import com.rennofen.mall.R;
import com.kingja.loadsir.callback.Callback;

/**
 * Error state view for LoadSir; a tap on it reloads the page. The top mode lifts the content
 * towards the top, like LoadingViewCallback.
 */
public class ErrorViewCallback extends Callback {

    private boolean isTop = false;

    public ErrorViewCallback() {
    }

    public ErrorViewCallback(boolean top) {
        isTop = top;
    }

    @Override
    protected int onCreateView() {
        return R.layout.layout_error;
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
        View content = view.findViewById(R.id.errorView);
        if (content != null) {
            // In top mode, 1000 raw pixels of bottom padding push the content up. Otherwise the
            // bottom padding is 0.
            content.setPadding(0, 0, 0, isTop ? 1000 : 0);
        }
    }
}
