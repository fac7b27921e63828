package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.c;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

/**
 * @des 商品
 */

class GrowgrassGoodsAdapter extends BaseDelegateAdapter {
	GrowgrassSearchListContract.Presenter presenter;
	GrowgrassPageModel model;

	GrowgrassGoodsAdapter(GrowgrassSearchListContract.Presenter presenter, Context context, c layoutHelper, int layoutId, int count, int viewTypeItem, GrowgrassPageModel model) {
		super(context, layoutHelper, layoutId, count, viewTypeItem);
		this.presenter = presenter;
		this.model = model;
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, final int position) {
		super.onBindViewHolder(holder, position);
		// position is always 0 here because the presenter creates this adapter with count 1, so
		// this binds the first goods item.
		ImageLoaderUtil.loadImage(model.getCommunityGoodsList().get(position).getGoodsUrl(),(ImageView)holder.getView(R.id.iv_red_icon),R.drawable.default_loading);
		((TextView)holder.getView(R.id.tv_goods_name)).setText(model.getCommunityGoodsList().get(position).getGoodsName());
		((TextView)holder.getView(R.id.tv_goods_price)).setText(ViewUtils.formatPrice(model.getCommunityGoodsList().get(position).getOriginalPrice()));

		holder.getItemView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(presenter.getView().getContextActivity(), GoodsDetailsActivity.class);
				intent.putExtra("goodsId", model.getCommunityGoodsList().get(position).getGoodsId());
				// The community id is sent along with the goods id so the detail screen knows
				// which post it was opened from.
				intent.putExtra("communityId", model.getCommunityGoodsList().get(position).getCommunityId());
				presenter.getView().getContextActivity().startActivity(intent);
			}
		});
	}
}
