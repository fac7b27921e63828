/*
 * Binds each HomeItemsBean of the L module's nested grid into adapter_horizontal_l. It loads the
 * bean's image and background into iv_pic and attaches a listener holding that same bean, so each
 * cell dispatches its own item.
 */
package com.rennofen.mall.contract.main;

import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.HomeItemsBean;

import java.util.List;

class LayoutLGridAdapter extends BaseAdapter<HomeItemsBean> {
   final LayoutLModuleAdapter this$1;

   LayoutLGridAdapter(LayoutLModuleAdapter delegateAdapter, List list) {
      super(list);
      this.this$1 = delegateAdapter;
   }

   @Override
   protected void convert(BaseHolder holder, HomeItemsBean bean) {
      ImageView image = (ImageView)holder.getView(R.id.iv_pic);
      ImageLoaderUtil.loadImage(bean.getSrc(), image, R.drawable.default_loading);
      ImageLoaderUtil.loadBackground(bean.getBackSrc(), image);
      image.setOnClickListener(new LayoutLGridItemClickListener(this, bean));
   }

   @Override
   public int getItemViewType(int position) {
      // Returns 56 for every position, so the whole grid uses a single view type.
      return 55 + 1;
   }

   @Override
   public int getLayoutId(int viewType) {
      return R.layout.adapter_horizontal_l;
   }
}
