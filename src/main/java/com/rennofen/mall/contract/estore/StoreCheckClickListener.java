/*
 * Toggles a store row's tick and reports it to the presenter's view, undoing any new tick that
 * would exceed the remaining bind quota.
 */
package com.rennofen.mall.contract.estore;

import android.view.View;
import android.widget.CheckBox;

import com.rennofen.mall.R;
import com.rennofen.mall.model.estore.EStoreOfflineStoreModel;

class StoreCheckClickListener implements View.OnClickListener {

    EStoreAmStoreContract.Presenter presenter;
    EStoreOfflineStoreModel.ContentBean entity;
    int position;
    CheckBox checkBox;

    StoreCheckClickListener(EStoreAmStoreContract.Presenter presenter, EStoreOfflineStoreModel.ContentBean bean, CheckBox checkBox, int position) {
        this.presenter = presenter;
        this.entity = bean;
        this.checkBox = checkBox;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The flag is flipped before the check, so only a new tick is tested, and an uncheck
        // always reaches onSelectStore.
        entity.setCheck(!entity.isCheck());

        // 超出可绑定数量时撤销勾选
        if (entity.isCheck() && presenter.mStoreBindIds.size() + 1 > presenter.mTotalCount) {
            // With mTotalCount 2 and two ids already chosen, 2 + 1 > 2, so the tick is undone and
            // the quota is shown; this listener only reads mStoreBindIds and never changes it.
            presenter.getView().showToast(presenter.getView().getContextActivity()
                    .getString(R.string.binding_store_total, presenter.mTotalCount));
            entity.setCheck(false);
            checkBox.setChecked(false);
            return;
        }
        presenter.getView().onSelectStore(position, entity);
    }

}
