package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.rennofen.mall.R;

/**
 * Forwarding only shows a toast; nothing is shared.
 */
class ForwardClickListener implements View.OnClickListener {
	final GrowgrassBottomAdapter adapter;

	ForwardClickListener(GrowgrassBottomAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		adapter.presenter.getView().showToast(adapter.presenter.getResourcesString(R.string.no_open));
	}
}
