/*
 * Dispatches the module's top item through ActionRouter when the F card's top picture is clicked.
 * The item is fixed when the listener is built.
 */
package com.rennofen.mall.ui.main.holder;

import android.view.View;

import com.rennofen.mall.ActionRouter;
import com.rennofen.mall.model.main.HomeItemsBean;

// onClick is wrapped by the click aspect at build time.
class AppNewFHolderClickListener implements View.OnClickListener {
    final AppNewFHolder holder;
    final HomeItemsBean top;

    AppNewFHolderClickListener(AppNewFHolder holder, HomeItemsBean top) {
        this.holder = holder;
        this.top = top;
    }

    @Override
    public void onClick(View v) {
        ActionRouter.dispatch(top);
    }
}
