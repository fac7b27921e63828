/*
 * Sends an upvote toggle, with action type 3, for one post. It can start from a post's bottom bar
 * or from a CollectStatAdapter, and each constructor sets only one of the two adapter fields. The
 * request carries the post's community id and the stored user's id. The chosen presenter then
 * updates the count and icon on the given TextView.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;

class LikeClickListener implements View.OnClickListener {

    GrowgrassBottomAdapter adapter;
    CollectStatAdapter statAdapter;
    /**
     * Kept so the click can find the TextView to update in the holder the listener was bound with.
     */
    final BaseDelegateAdapter.BaseViewHolder holder;

    LikeClickListener(GrowgrassBottomAdapter adapter, BaseDelegateAdapter.BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    LikeClickListener(CollectStatAdapter adapter, BaseDelegateAdapter.BaseViewHolder holder) {
        this.statAdapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        UserActionModel model = new UserActionModel();
        model.setActionType(3);
        // A non-null statAdapter means the second constructor was used. The early return keeps the
        // null adapter field from being touched.
        if (statAdapter != null) {
            model.setActionTypeId(statAdapter.growgrass.getCommunity().getId());
            model.setMemberId(UserSpHelper.getUser().getId());
            // The stat path updates the iv_star view, while the bottom-bar path below updates
            // iv_sc.
            statAdapter.presenter.setUserAction(model, statAdapter.index, ((TextView) holder.getView(R.id.iv_star)));
            return;
        }
        model.setActionTypeId(adapter.model.getCommunity().getId());
        model.setMemberId(UserSpHelper.getUser().getId());
        adapter.newMinePresenter.setUserAction(model, adapter.index, ((TextView) holder.getView(R.id.iv_sc)));
    }
}
