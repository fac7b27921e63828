/*
 * Adapter section for the goods linked to one collected note. Each bind takes the entry at the
 * bound position in the page model's community goods list, loads its image, sets its name and
 * formatted original price, and attaches a click listener. That listener reaches the presenter and
 * the model through this adapter's fields to open the goods detail screen.
 */
package com.rennofen.mall.contract.mine;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

class CollectGrowgrassGoodsAdapter extends BaseDelegateAdapter {
  final MyCollectContract.Presenter this$0;
  final GrowgrassPageModel val$array;

  CollectGrowgrassGoodsAdapter(MyCollectContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int itemViewType, GrowgrassPageModel growgrassPageModel) {
    super(context, layoutHelper, layoutId, count, itemViewType);
    this$0 = presenter;
    val$array = growgrassPageModel;
  }
  
  @Override
  public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
    super.onBindViewHolder(holder, position);
    // The position indexes the community goods list directly, so the item count given at
    // construction must not exceed that list's size.
    ImageLoaderUtil.loadImage(this.val$array.getCommunityGoodsList().get(position).getGoodsUrl(), (ImageView)holder.getView(R.id.iv_red_icon), R.drawable.default_loading);
    TextView textView = (TextView)holder.getView(R.id.tv_goods_name);
    textView.setText(this.val$array.getCommunityGoodsList().get(position).getGoodsName());
    ((TextView)holder.getView(R.id.tv_goods_price)).setText(ViewUtils.formatPrice(this.val$array.getCommunityGoodsList().get(position).getOriginalPrice()));
    // A fresh listener is attached on each bind and captures this adapter and the current
    // position, so a click on a reused holder uses the position it was last bound to.
    holder.getItemView().setOnClickListener(new CollectGrowgrassGoodsClickListener(this, position));
  }
}
