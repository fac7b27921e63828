package com.rennofen.mall.contract.discovery;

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
		// This must match GrowgrassHeadAdapter: the first file's type picks the screen, so the
		// post needs at least one file.
		if(adapter.model.getCommunityFileList().get(0).getCommunityFileType() == 0){
			Intent intent = new Intent(adapter.presenter.getView().getContextActivity(),GrowgrassDetailsActivity.class);
			intent.putExtra("growgrassBean",adapter.model);
			adapter.presenter.getView().getContextActivity().startActivity(intent);
		}else{
			Intent intent = new Intent(adapter.presenter.getView().getContextActivity(),GrowgrassDetailsVideoActivity.class);
			intent.putExtra("growgrassBean",adapter.model);
			adapter.presenter.getView().getContextActivity().startActivity(intent);
		}
	}
}
