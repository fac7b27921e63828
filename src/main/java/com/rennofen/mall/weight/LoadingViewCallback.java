/*
 * Supplies the loading layout to LoadSir and, when built with true, pushes the loading content
 * upward by giving it 1000 px of bottom padding.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.rennofen.mall.R;
import com.kingja.loadsir.callback.Callback;

public class LoadingViewCallback extends Callback {
    private boolean isTop = false;

    public LoadingViewCallback() {    }

    public LoadingViewCallback(boolean top) {
        isTop = top;
    }

    @Override
    protected int onCreateView() {
        return R.layout.layout_loading;
    }

    @Override
    public void onAttach(Context context, View view) {
        super.onAttach(context, view);
        LinearLayout loadingView = view.findViewById(R.id.loadingView);
        if (isTop){
            loadingView.setPadding(0,0,0,1000);
        }else {
            // An explicit zero also replaces any bottom padding set in the layout.
            loadingView.setPadding(0,0,0,0);
        }
    }
}
