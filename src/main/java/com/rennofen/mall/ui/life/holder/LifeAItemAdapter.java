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

import java.util.List;

/**
 * Inner list adapter for LifeAHolder, sharing the owner's items list so clear and addAll show up
 * here.
 */
class LifeAItemAdapter extends RecyclerBaseAdapter<HomeItemsBean> {
	/**
	 * Kept so each bound click listener can reach the holder's item child listener when the click
	 * happens, not when the row is bound.
	 */
	final LifeAHolder owner;

	LifeAItemAdapter(LifeAHolder this$0, Context context, List<HomeItemsBean> items) {
		super(context, items);
		this.owner = this$0;
	}

	@Override
	@NonNull
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		// Inflated with attachToRoot false because the RecyclerView attaches the row itself; true
		// would add it to parent twice.
		return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.adapter_dh, parent, false));
	}

	@Override
	protected void bindDataForView(ViewHolder holder, HomeItemsBean data, int position) {
		// Picture and background both go on the same iv_pic view.
		ImageLoaderUtil.loadImage(data.getSrc(), (ImageView) holder.getView(R.id.iv_pic), R.mipmap.default_load);
		ImageLoaderUtil.loadBackground(data.getBackSrc(), holder.getView(R.id.iv_pic));
		holder.setText(R.id.tv_title, data.getSubTitle());
		// A new listener is set on each bind so it holds the current position and item.
		holder.getView(R.id.ll_gv_item).setOnClickListener(new LifeAItemClickListener(this, position, data));
	}

	@Override
	public int getItemViewType(int position) {
		// Every entry uses the same view type.
		return 7;
	}
}
