/*
 * Opens the detail screen when a post's head is tapped, with the same routing as the bottom bar.
 * The type of the first file decides the target: type 0 opens GrowgrassDetailsActivity, and any
 * other type opens GrowgrassDetailsVideoActivity. Both receive the full post model as
 * "growgrassBean".
 */
package com.rennofen.mall.contract.mine;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsVideoActivity;

class HeadItemClickListener implements View.OnClickListener {

    final GrowgrassHeadAdapter adapter;

    HeadItemClickListener(GrowgrassHeadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Requires at least one file in the post, since get(0) is read unconditionally.
        if (adapter.model.getCommunityFileList().get(0).getCommunityFileType() == 0){
            Intent intent = new Intent(adapter.newMinePresenter.getView().getContextActivity(), GrowgrassDetailsActivity.class);
            intent.putExtra("growgrassBean",adapter.model);
            adapter.newMinePresenter.getView().getContextActivity().startActivity(intent);
        } else {
            Intent intent = new Intent(adapter.newMinePresenter.getView().getContextActivity(), GrowgrassDetailsVideoActivity.class);
            intent.putExtra("growgrassBean",adapter.model);
            adapter.newMinePresenter.getView().getContextActivity().startActivity(intent);
        }
    }
}
