package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.CommentListActivity;

/**
 * This opens the comment list for the whole post, passing the model object.
 */
class CommentClickListener implements View.OnClickListener {
	final GrowgrassBottomAdapter adapter;

	CommentClickListener(GrowgrassBottomAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(adapter.presenter.getView().getContextActivity(),CommentListActivity.class);
		intent.putExtra("dataBean",adapter.model);
		adapter.presenter.getView().getContextActivity().startActivity(intent);
	}
}
