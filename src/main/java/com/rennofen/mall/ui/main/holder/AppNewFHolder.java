/*
 * Binds a home-page module into a card with background images, a top picture and a three-column
 * grid of the remaining items. Unlike the E card, the top picture and its click target are rebound
 * on every bind that has items. The grid's adapter, RecyclerView and backing subItems list are
 * created once in initRecyclerView. After that, each bind empties subItems, refills it in place
 * with items 1..n-1 and notifies the adapter.
 */
package com.rennofen.mall.ui.main.holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.core.utils.ViewLayoutUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.rennofen.mall.ui.coupon.adapter.RecyclerBaseAdapter;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.rennofen.mall.weight.decoration.GridSpacingItemDecoration;
import com.blankj.utilcode.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class AppNewFHolder extends VBaseHolder {
    RecyclerBaseAdapter<HomeItemsBean> adapter;
    RecyclerView recyclerView;
    /**
     * The adapter keeps this exact list, so it must be cleared and refilled rather than
     * reassigned.
     */
    List<HomeItemsBean> subItems;

    @Override
    public void setData(int position, Object data) {
        bindData(position, (HomeModulesBean) data);
    }

    public AppNewFHolder(View view) {
        super(view);
    }

    public void bindData(int position, final HomeModulesBean data) {
        super.setData(position, data);
        ImageLoaderUtil.loadImage(data.getExpandBackSrc(), (ImageView) getView(R.id.iv_bg));
        ImageLoaderUtil.loadImage(data.getInnerBackSrc(), (ImageView) getView(R.id.iv_inner));
        ViewLayoutUtil.setRelativeLayout(getView(R.id.iv_inner),
                -1, -1,
                data.getInnerMarginLeft(),
                data.getInnerMarginTop(),
                data.getInnerMarginRight(),
                data.getInnerMarginBottom(), true);

        // With no items the method returns before touching the grid, which keeps the items of the
        // previous bind.
        if (CollectionUtils.isEmpty(data.getItems())) return;

        final HomeItemsBean top = data.getItems().get(0);
        ImageLoaderUtil.loadImage(top.getSrc(), (ImageView) getView(R.id.iv_pic));
        ImageLoaderUtil.loadBackground(top.getBackSrc(), getView(R.id.iv_pic));
        // A new listener captures the current top item, so clicks follow the latest bind.
        getView(R.id.iv_pic).setOnClickListener(new AppNewFHolderClickListener(AppNewFHolder.this, top));

        // Width -1 matches the parent and height -2 wraps the content; the bottom margin is 0 so
        // the picture sits flush on the grid.
        ViewLayoutUtil.setLinearLayout(getView(R.id.iv_pic), -1, -2,
                data.getInnerMarginLeft(),
                data.getInnerMarginTop(),
                data.getInnerMarginRight(),
                0, true);
        // Each side gets the module margin plus 16, and the top gets 0. For example, a left margin
        // of 10 gives 26.
        ViewLayoutUtil.setPaddingScaled(getView(R.id.recyclerView),
                data.getInnerMarginLeft() + 16, 0,
                data.getInnerMarginRight() + 16,
                data.getInnerMarginBottom() + 16);

        // This must run before subItems.clear(), because subItems is null until initRecyclerView
        // creates it.
        initRecyclerView(data);
        subItems.clear();
        // With exactly one item the grid is emptied; with 4 items it shows items 1 to 3.
        if (data.getItems().size() > 1) {
            subItems.addAll(data.getItems().subList(1, data.getItems().size()));
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The spacing decoration is added only once, so it never stacks. Its itemSpace comes from the
     * first bound module, and later modules' values are ignored.
     */
    private void initRecyclerView(HomeModulesBean data) {
        if (adapter != null)
            return;
        subItems = new ArrayList<>();
        adapter = new AppNewFHolderAdapter(AppNewFHolder.this, mContext, subItems);
        recyclerView = (RecyclerView) getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, data.getItemSpace(), true));
        recyclerView.setAdapter(adapter);
    }


}
