/*
 * Shows goods categories as chips and highlights the one whose id matches the selected id. Binding
 * is done wholly in onBindViewHolder, and setSelectedId rebinds every row.
 */
package com.rennofen.mall.ui.cart.adapter;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.model.cart.GoodsCategoryModel;

import java.util.List;

public class GoodsCategoryAdapter extends BaseAdapter {
	/**
	 * Starts at 0, so before any selection a category whose id is 0 is highlighted; -1 means
	 * "highlight the first row".
	 */
	int selectedId = 0;
	public GoodsCategoryAdapter(List infos) {
		super(infos);
	}

	@Override
	public void onBindViewHolder(BaseHolder holder, int position) {
		// With no list nothing is bound.
		if (mInfos == null)  return;
		GoodsCategoryModel item = (GoodsCategoryModel) mInfos.get(position);

			// A row is highlighted when its id equals selectedId, or when selectedId is -1 and it
			// is row 0; with selectedId -1 only the first row gets the orange style.
			if (selectedId != item.getId() && !(selectedId == -1 && position == 0)) {
				holder.getView(R.id.tv).setBackgroundResource(R.drawable.bg_category_f2f2f2);
				holder.setTextColor(R.id.tv, R.color.color_333333);

			} else {
				holder.getView(R.id.tv).setBackgroundResource(R.drawable.bg_category_eb8715);
				holder.setTextColor(R.id.tv, R.color.color_EB8715);

			}

			holder.setText(R.id.tv, item.getCategoryName());

	}


	protected void bindCategory(BaseHolder holder, GoodsCategoryModel item) {
		// Binding is done in onBindViewHolder
	}

	@Override
	protected void convert(BaseHolder holder, Object item) {
		bindCategory(holder, (GoodsCategoryModel) item);
	}

	/**
	 * notifyDataSetChanged rebinds all rows, so the old highlight clears and the new one appears
	 * in one pass.
	 */
	public void setSelectedId(int selectedId) {
		this.selectedId = selectedId;
		notifyDataSetChanged();
	}

	@Override
	public int getLayoutId(int position) {
		return R.layout.adapter_goodslist_category;
	}
}
