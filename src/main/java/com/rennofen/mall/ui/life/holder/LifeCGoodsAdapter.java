package com.rennofen.mall.ui.life.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.coupon.adapter.RecyclerBaseAdapter;
import com.rennofen.mall.ui.coupon.adapter.ViewHolder;
import com.rennofen.mall.util.ViewUtils;

import java.util.List;

class LifeCGoodsAdapter extends RecyclerBaseAdapter<HomeItemsBean> {
	final LifeCHolder owner;

	LifeCGoodsAdapter(LifeCHolder this$0, Context context, List<HomeItemsBean> items) {
		super(context, items);
		this.owner = this$0;
	}

	@Override
	@NonNull
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.adp_life_goods, parent, false);
		ViewHolder holder = new ViewHolder(view);
		return holder;
	}

	/**
	 * Only the picture gets a click listener; taps elsewhere in the row are not handled here. Each
	 * bind creates a new listener with the current position and item.
	 */
	@Override
	protected void bindDataForView(ViewHolder holder, HomeItemsBean data, int position) {
		ImageLoaderUtil.loadImage(data.getSrc(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
		ImageLoaderUtil.loadBackground(data.getBackSrc(), (View) holder.getView(R.id.iv_pic));
		holder.setText(R.id.tv_goods, data.getGoodsName());
		// The original price is shown, not a discounted price.
		holder.setText(R.id.tv_price, ViewUtils.formatYuanPrice(data.getOriginalPrice()));
		holder.getView(R.id.iv_pic).setOnClickListener(new LifeCGoodsClickListener(this, position, data));
	}

	@Override
	public int getItemViewType(int position) {
		return 8;
	}
}
