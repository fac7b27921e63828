/*
 * Click handler for a store row that uses ARouter to open "/life/StoreDetails", passing the
 * storeInfoId of the entity at the captured position as the int extra "storeId".
 */
package com.rennofen.mall.contract.life;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.coupon.StoreDetailsEntity;

import java.util.List;

class StoreDetailClickListener implements View.OnClickListener {
	final List list;
	final int position;

	StoreDetailClickListener(List list, int position) {
		this.list = list;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		ARouter.getInstance().build("/life/StoreDetails")
				.withInt("storeId", ((StoreDetailsEntity)list.get(position)).getStoreInfoId())
				.navigation();
	}
}
