/*
 * Binds the auto-scrolling banner section of the home layout. Each bound item sizes its picture to
 * a fixed fraction of the screen width, loads the captured bean's foreground and background images
 * into it, and attaches a click listener that dispatches that same bean. The nested
 * AutoPollRecyclerView inside the item is started only when the captured list has more than five
 * entries. The presenter, bean and list are passed in once at construction and kept for the
 * adapter's lifetime.
 */
package com.rennofen.mall.contract.main;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.ui.main.adpater.BaseRecyclerDelegateAdapter;
import com.rennofen.mall.weight.AutoPollRecyclerView;
import com.blankj.utilcode.util.ScreenUtils;

import java.util.List;

class LayoutAutoPollAdapter
        extends BaseRecyclerDelegateAdapter {
    final LayoutContract.Presenter this$0;
    final HomeItemsBean val$bean;
    final List val$beanList;

    LayoutAutoPollAdapter(LayoutContract.Presenter presenter, Context context, LayoutHelper layoutHelper, BaseAdapter adapter, int layoutId, int count, RecyclerView.RecycledViewPool pool, int viewType, int orientation, HomeItemsBean bean, List beanList) {
        super(context, layoutHelper, adapter, layoutId, count, pool, viewType, orientation);
        this$0 = presenter;
        val$bean = bean;
        val$beanList = beanList;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageView imageView = (ImageView) holder.getView(R.id.iv_pic);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Height is ScreenUtils.getScreenWidth() divided by 3.75; for example, 1080 gives 288.
        layoutParams.height = ((int) (ScreenUtils.getScreenWidth() / 3.75F));
        // Handing the edited params back to the view makes the new height take effect. Changing
        // the params object alone does not trigger a new layout.
        imageView.setLayoutParams(layoutParams);
        ImageLoaderUtil.loadImage(this.val$bean.getSrc(), imageView, R.drawable.default_loading);
        ImageLoaderUtil.loadBackground(this.val$bean.getBackSrc(), imageView);
        // Every item's click dispatches val$bean, whatever position was bound, because the
        // listener reads the bean from this adapter and not from the list.
        imageView.setOnClickListener(new LayoutAutoPollImageClickListener(this));
        AutoPollRecyclerView pollRecyclerView = (AutoPollRecyclerView) holder.getView(R.id.recyclerView);
        // A null list, or one with five or fewer entries, leaves the poll view unstarted by this
        // code. Six entries, for example, start it.
        if ((this.val$beanList != null) && (this.val$beanList.size() > 5)) {
            pollRecyclerView.start();
        }
    }
}
