/*
 * Opens the detail screen for a post from its bottom bar, passing the whole post model as the
 * "growgrassBean" extra. Only the first file is checked: type 0 picks GrowgrassDetailsActivity and
 * any other type picks GrowgrassDetailsVideoActivity.
 */
package com.rennofen.mall.contract.mine;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsVideoActivity;

class BottomItemClickListener implements View.OnClickListener {

    final GrowgrassBottomAdapter adapter;

    BottomItemClickListener(GrowgrassBottomAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        // Requires the post to have at least one file, since get(0) is read before any branch.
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
