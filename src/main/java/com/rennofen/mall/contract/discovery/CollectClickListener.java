/*
 * Sends a collect action for one post when its footer view is tapped, and lets the search list
 * presenter flip the post's collected state and update the count in the counter TextView once the
 * server answers.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;

class CollectClickListener implements View.OnClickListener {
	final GrowgrassBottomAdapter adapter;
	final BaseDelegateAdapter.BaseViewHolder holder;

	CollectClickListener(GrowgrassBottomAdapter adapter, BaseDelegateAdapter.BaseViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View view) {
		// The presenter cast below holds only for adapters built by
		// GrowgrassSearchListContract.Presenter; any other presenter type makes it throw
		// ClassCastException. adapter.index must be the post's position in that presenter's list.
		UserActionModel userActionModel = new UserActionModel();
		//2收藏
		userActionModel.setActionType(2);
		userActionModel.setActionTypeId(adapter.model.getCommunity().getId());
		userActionModel.setMemberId(UserSpHelper.getUser().getId());
		((GrowgrassSearchListContract.Presenter) adapter.presenter).setUserAction(userActionModel,adapter.index,((TextView)holder.getView(R.id.iv_sc)));
	}
}
