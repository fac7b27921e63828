/*
 * Dispatches one grid cell's HomeItemsBean through ActionRouter when the cell picture is clicked.
 * The item is the one captured when the cell was bound.
 */
package com.rennofen.mall.ui.main.holder;

import android.view.View;

import com.rennofen.mall.ActionRouter;
import com.rennofen.mall.model.main.HomeItemsBean;

// onClick is wrapped by the click aspect at build time.
class AppNewFHolderNestedClickListener implements View.OnClickListener {
    final AppNewFHolderAdapter adapter;
    final HomeItemsBean data;

    AppNewFHolderNestedClickListener(AppNewFHolderAdapter adapter, HomeItemsBean data) {
        this.adapter = adapter;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        ActionRouter.dispatch(data);
    }
}
