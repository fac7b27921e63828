package com.rennofen.mall.ui.main.holder;

import android.view.View;

import com.rennofen.mall.ActionRouter;

// onClick is wrapped by the click aspect at build time.
class AppNewEHolderClickListener implements View.OnClickListener {
    /**
     * Reads owner.topItem when clicked, not when created, so it dispatches whatever top item the
     * holder holds at that moment.
     */
    final AppNewEHolder owner;

    AppNewEHolderClickListener(AppNewEHolder owner) {this.owner = owner;}

    @Override
    public void onClick(View v) {
        ActionRouter.dispatch(owner.topItem);
    }
}
