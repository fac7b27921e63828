package com.rennofen.mall.contract.estore;

import android.view.View;

import com.rennofen.mall.model.estore.EStoreOfflineStoreModel;

/**
 * Click handler for a store row's check box; it flips the bound entity's check flag and then
 * reports the row position and entity to the presenter's view.
 */
class StoreSelectClickListener implements View.OnClickListener {

    final EStoreAmManagerStoreContract.Presenter presenter;
    final EStoreOfflineStoreModel.ContentBean entity;
    final int position;

    StoreSelectClickListener(EStoreAmManagerStoreContract.Presenter presenter, EStoreOfflineStoreModel.ContentBean entity, int position){
        this.presenter = presenter;
        this.entity = entity;
        this.position = position;
    }

    // Wrapped by the click aspect when woven at build time.
    @Override
    public void onClick(View view){
        // The flag is flipped first so onSelectStore sees the new state.
        entity.setCheck(!entity.isCheck());
        presenter.getView().onSelectStore(position, entity);
    }
}
