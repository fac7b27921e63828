/*
 * Handles a tap on the scroll strip by dispatching the module's first item through ActionRouter.
 */
package com.rennofen.mall.ui.main.holder;

import android.view.View;

import com.rennofen.mall.ActionRouter;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.blankj.utilcode.util.CollectionUtils;

class ScrollHolderClickListener implements View.OnClickListener {
    final HomeModulesBean data;
    final HomeScrollHolder holder;

    ScrollHolderClickListener(HomeScrollHolder holder, HomeModulesBean data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        // A null or empty item list makes the tap do nothing, and items after the first are never
        // dispatched.
        if (CollectionUtils.isNotEmpty(data.getItems())) {
            ActionRouter.dispatch(data.getItems().get(0));
        }
    }
}
