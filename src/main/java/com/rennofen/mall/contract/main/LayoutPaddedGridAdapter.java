/*
 * Binds one grid cell per position from the captured bean list. It loads the bean's image and
 * background into iv_pic and attaches a listener holding that bean to the ll_gv_item container. It
 * then sets the image padding by position parity.
 */
package com.rennofen.mall.contract.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

class LayoutPaddedGridAdapter extends BaseDelegateAdapter {
   final List val$beanList;
   final LayoutContract.Presenter this$0;

   LayoutPaddedGridAdapter(LayoutContract.Presenter presenter, Context context, com.alibaba.android.vlayout.LayoutHelper layoutHelper, int layoutId, int count, int viewType, List beanList) {
      super(context, layoutHelper, layoutId, count, viewType);
      this.this$0 = presenter;
      this.val$beanList = beanList;
   }

   @Override
   public void onBindViewHolder(BaseViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
      super.onBindViewHolder(holder, position);
      // The position must be below the list size, or List.get throws IndexOutOfBoundsException.
      HomeItemsBean bean = (HomeItemsBean)this.val$beanList.get(position);
      ImageLoaderUtil.loadImage(bean.getSrc(), (ImageView)holder.getView(R.id.iv_pic), R.drawable.default_loading);
      ImageLoaderUtil.loadBackground(bean.getBackSrc(), (View)holder.getView(R.id.iv_pic));
      holder.getView(R.id.ll_gv_item).setOnClickListener(new LayoutPaddedGridClickListener(this, bean));
      // Every second cell gets 6dp top and 2dp bottom padding: position 1 gives 2 % 2 == 0 and is
      // padded, while position 0 gives 1 and is not. The else branch resets padding to zero
      // because a recycled holder keeps its previous padding.
      if ((position + 1) % 2 == 0) {
         holder.getView(R.id.iv_pic).setPadding(0, SizeUtils.dp2px(6.0F), 0, SizeUtils.dp2px(2.0F));
      } else {
         holder.getView(R.id.iv_pic).setPadding(0, 0, 0, 0);
      }

   }
}
