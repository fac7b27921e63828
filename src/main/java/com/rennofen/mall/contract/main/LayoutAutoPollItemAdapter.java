/*
 * Binds each auto-scrolling list item from a HomeItemsBean into the adapter_bd_item layout. For
 * each item it loads the item's image and background into iv_pic, writes fixed price texts,
 * strikes through the old price and attaches a click listener. The adapter keeps the presenter and
 * one bean passed in at construction. The click listener is given this adapter, so a click
 * dispatches that constructor bean rather than the bound item.
 */
package com.rennofen.mall.contract.main;

import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.AutoPollAdapter;

import java.util.List;

class LayoutAutoPollItemAdapter extends AutoPollAdapter<HomeItemsBean> {
   final HomeItemsBean val$bean;
   final LayoutContract.Presenter this$0;

   LayoutAutoPollItemAdapter(LayoutContract.Presenter presenter, List list, HomeItemsBean bean) {
      super(list);
      this.this$0 = presenter;
      this.val$bean = bean;
   }

   @Override
   protected void convert(BaseHolder holder, HomeItemsBean item) {
      ImageView image = (ImageView)holder.getView(R.id.iv_pic);
      TextView price = (TextView)holder.getView(R.id.tv_price);
      TextView oldPrice = (TextView)holder.getView(R.id.tv_price_old);
      price.setText("¥0.00");
      oldPrice.setText("¥0.00");
      ImageLoaderUtil.loadImage(item.getSrc(), image, R.drawable.default_loading);
      ImageLoaderUtil.loadBackground(item.getBackSrc(), image);
      ViewUtils.applyStrikeThrough((TextView)holder.getView(R.id.tv_price_old));
      image.setOnClickListener(new LayoutAutoPollItemClickListener(this));
   }

   @Override
   public int getItemViewType(int position) {
      // Returns 50 for every position, so all items share one view type, and getLayoutId below
      // returns one layout whatever type it is given.
      return 49 + 1;
   }

   @Override
   public int getLayoutId(int viewType) {
      return R.layout.adapter_bd_item;
   }
}
