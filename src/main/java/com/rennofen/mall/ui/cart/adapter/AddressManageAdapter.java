/*
 * Binds the user's saved addresses into a manage list with name, phone, full address, a default
 * checkbox, edit and delete controls, and an optional type tag. Every control sends its tap to one
 * listener with the same position, so the listener tells the actions apart by the clicked view.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.model.cart.AddressModel;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class AddressManageAdapter extends BaseAdapter {

	AdapterView.OnItemClickListener itemClickListener;

	public AddressManageAdapter(List<AddressModel> infos, AdapterView.OnItemClickListener itemClickListener) {
		super(infos);
		this.itemClickListener = itemClickListener;
	}

	@Override
	protected void convert(BaseHolder holder, final Object item) {
		bindAddress(holder, (AddressModel) item);

	}

	protected void bindAddress(BaseHolder holder, final AddressModel item) {

		TextView tvTags = holder.getView(R.id.tv_tags);
		final CheckBox checkBox = holder.getView(R.id.cb_check);
		// Captured once at bind time, so every listener below reports the position the row had
		// when it was last bound.
		final int position = holder.getAdapterPosition();
		holder.setText(R.id.tv_name, item.getUserName());
		holder.setText(R.id.tv_mobile, item.getMobPhone());
		holder.setText(R.id.tv_address, item.getAreaInfo() + item.getAddress());
		checkBox.setChecked(item.isDefault());
		checkBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Forces the box to stay checked, so tapping the current default never clears it;
				// the listener decides what the new default is.
				checkBox.setChecked(true);
				itemClickListener.onItemClick(null, v, position, position);
			}
		});
		holder.getView(R.id.ll_edit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				itemClickListener.onItemClick(null, v, position, position);
			}
		});
		holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				itemClickListener.onItemClick(null, v, position, position);
			}
		});
		holder.getView(R.id.tv_del).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				itemClickListener.onItemClick(null, v, position, position);
			}
		});

		// Reset to GONE first because holders are reused; a recycled row would otherwise keep the
		// previous item's tag.
		tvTags.setVisibility(View.GONE);
		if (!StringUtils.isEmpty(item.getTypes())) {
			tvTags.setText(item.getTypes());
			tvTags.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public int getLayoutId(int position) {
		return R.layout.adapter_addressmanage;
	}
}
