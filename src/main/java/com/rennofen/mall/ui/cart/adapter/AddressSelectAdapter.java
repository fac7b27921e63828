/*
 * Shows one line per area choice, naming the most general level the item has an id for.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.model.cart.AddressSelectModel;

import java.util.List;

public class AddressSelectAdapter extends BaseAdapter {

	public AddressSelectAdapter(List infos) {
		super(infos);
	}

	@Override
	protected void convert(BaseHolder holder, final Object item) {
		bindArea(holder, (AddressSelectModel) item);

	}

	protected void bindArea(BaseHolder holder, final AddressSelectModel item) {

		TextView tvArea = holder.getView(R.id.tv_area);
		// Province wins over city, and city over area. For example, provinceId 0 and cityId 12
		// show the city name, and when both ids are 0 or less the area name is shown.
		if (item.getProvinceId() > 0) {
			tvArea.setText(item.getProvinceName());
		} else if (item.getCityId() > 0) {
			tvArea.setText(item.getCityName());
		} else {
			tvArea.setText(item.getAreaName());
		}

	}

	@Override
	public int getLayoutId(int position) {
		return R.layout.adapter_addressselect;
	}
}
