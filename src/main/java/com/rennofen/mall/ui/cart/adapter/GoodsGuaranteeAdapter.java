/*
 * Lists the goods' guarantees, each row showing a title and a description.
 */
package com.rennofen.mall.ui.cart.adapter;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.model.cart.GoodsGuaranteeModel;

import java.util.List;

public class GoodsGuaranteeAdapter extends BaseAdapter {
	public GoodsGuaranteeAdapter(List infos) {
		super(infos);
	}

	@Override
	protected void convert(BaseHolder holder, Object item) {
		bindGuarantee(holder, (GoodsGuaranteeModel) item);
	}

	/**
	 * Name fills tv_title and descr fills tv_desc; no other view is touched, so the layout's
	 * defaults stand.
	 */
	protected void bindGuarantee(BaseHolder holder, GoodsGuaranteeModel item) {
		holder.setText(R.id.tv_title, item.getName());
		holder.setText(R.id.tv_desc, item.getDescr());

	}


	@Override
	public int getLayoutId(int position) {
		return R.layout.adp_goods_guarantee;
	}
}
