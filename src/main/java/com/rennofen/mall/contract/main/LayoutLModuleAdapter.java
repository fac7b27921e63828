/*
 * Binds one L module block. The block has a background loaded asynchronously from the module bean,
 * two top images each tied to its own bean, and a three-column nested grid of the bean list. Beans
 * and presenter are captured at construction and each bind reads only them, so every position
 * shows the same content. The grid adapter is built once and reattached on each bind, while the
 * spacing decoration is created lazily. The top image listeners read their beans back through this
 * adapter's fields.
 */
package com.rennofen.mall.contract.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.weight.decoration.GridSpacingItemDecoration;

import java.util.List;

class LayoutLModuleAdapter extends BaseDelegateAdapter {
   /**
    * Created once in the constructor over val$beanList and set on the nested RecyclerView at every
    * bind, so binds never rebuild the grid adapter.
    */
   BaseAdapter<HomeItemsBean> adapter;
   /**
    * Null until the first bind; the null check below keeps repeated binds from adding a second
    * spacing decoration.
    */
   GridSpacingItemDecoration gridSpacingItemDecoration;
   final List val$beanList;
   final HomeModulesBean val$modulesBean;
   final HomeItemsBean val$topItemsBean1;
   final HomeItemsBean val$topItemsBean2;
   final LayoutContract.Presenter this$0;

   LayoutLModuleAdapter(LayoutContract.Presenter presenter, Context context, com.alibaba.android.vlayout.LayoutHelper layoutHelper, int layoutId, int count, int viewType, List beanList, HomeModulesBean modulesBean, HomeItemsBean topItemsBean1, HomeItemsBean topItemsBean2) {
      super(context, layoutHelper, layoutId, count, viewType);
      this.this$0 = presenter;
      this.val$beanList = beanList;
      this.val$modulesBean = modulesBean;
      this.val$topItemsBean1 = topItemsBean1;
      this.val$topItemsBean2 = topItemsBean2;
      this.adapter = new LayoutLGridAdapter(this, this.val$beanList);
   }

   @Override
   public void onBindViewHolder(BaseViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
      super.onBindViewHolder(holder, position);
      // The presenter's view must implement LayoutContract.View, or this cast throws
      // ClassCastException. The bitmap arrives later in LayoutLBackgroundCallback, which sets it
      // on this holder's ll view.
      ImageLoaderUtil.loadBitmapCallback(((LayoutContract.View)this.this$0.getView()).getContextActivity(), this.val$modulesBean.getExpandBackSrc(), new LayoutLBackgroundCallback(this, holder));
      ImageLoaderUtil.loadImage(this.val$topItemsBean1.getSrc(), (ImageView)holder.getView(R.id.iv_pic1), R.drawable.default_loading);
      ImageLoaderUtil.loadBackground(this.val$topItemsBean1.getBackSrc(), (View)holder.getView(R.id.iv_pic1));
      holder.getView(R.id.iv_pic1).setOnClickListener(new LayoutLFirstTopClickListener(this));
      ImageLoaderUtil.loadImage(this.val$topItemsBean2.getSrc(), (ImageView)holder.getView(R.id.iv_pic2), R.drawable.default_loading);
      ImageLoaderUtil.loadBackground(this.val$topItemsBean2.getBackSrc(), (View)holder.getView(R.id.iv_pic2));
      holder.getView(R.id.iv_pic2).setOnClickListener(new LayoutLSecondTopClickListener(this));
      RecyclerView recyclerView = (RecyclerView)holder.getView(R.id.recyclerView);
      recyclerView.setLayoutManager(new GridLayoutManager(((LayoutContract.View)this.this$0.getView()).getContextActivity(), 3));
      if (this.gridSpacingItemDecoration == null) {
         // Spacing is twice the module's item space, so an item space of 5 gives 10. The 3 matches
         // the span count of the GridLayoutManager set above.
         this.gridSpacingItemDecoration = new GridSpacingItemDecoration(3, this.val$modulesBean.getItemSpace() * 2, true);
         recyclerView.addItemDecoration(this.gridSpacingItemDecoration);
      }

      recyclerView.setRecycledViewPool(((LayoutContract.View)this.this$0.getView()).getViewPool());
      recyclerView.setAdapter(this.adapter);
   }
}
