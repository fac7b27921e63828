/*
 * Click handler for a store's address that opens PickupMapActivity with the store entity at the
 * captured position put into a Bundle under "couponStoreDetail".
 */
package com.rennofen.mall.contract.life;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.rennofen.mall.ui.cart.activity.PickupMapActivity;
import com.blankj.utilcode.util.ActivityUtils;

import java.io.Serializable;
import java.util.List;

class StoreMapClickListener implements View.OnClickListener {
	final List list;
	final int position;

	StoreMapClickListener(List list, int position) {
		this.list = list;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// When either coordinate is exactly 0 the tap does nothing, so a store without a location
		// never opens the map; the entity is cast to Serializable to go into the Bundle.
		if(((StoreDetailsEntity)list.get(position)).getLatitude() != 0f && ((StoreDetailsEntity)list.get
				(position)).getLongitude() != 0f) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("couponStoreDetail",(Serializable) list.get(position));
			ActivityUtils.startActivity(bundle,PickupMapActivity.class);
		}
	}
}
