/*
 * Shows a live-stream module: two background images and an inner margin taken from the module, the
 * first item as a headline picture, and every later item as a row of a nested list drawn by
 * LiveAdapter. liveItems is the same list given to LiveAdapter, so bind rewrites it in place and
 * then asks the adapter to redraw. refreshAdapter creates the list and the adapter on its first
 * call and only notifies the adapter afterwards.
 */
package com.rennofen.mall.ui.main.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.core.utils.ViewLayoutUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.rennofen.mall.ui.main.adpater.RvAdapterHolder;
import com.blankj.utilcode.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class AppNewBHolder extends RvAdapterHolder {

    BaseAdapter<HomeItemsBean> liveAdapter;
    List<HomeItemsBean> liveItems;

    public AppNewBHolder(View v) {
        super(v);
    }

    public void bind(int position, HomeModulesBean homeModulesBean) {
        super.setData(position, homeModulesBean);

        // Backgrounds and margins are applied before the empty check, so a module without items
        // still shows them.
        ImageLoaderUtil.loadImage(homeModulesBean.getExpandBackSrc(), (ImageView) getView(R.id.iv_one));
        ImageLoaderUtil.loadImage(homeModulesBean.getInnerBackSrc(), (ImageView) getView(R.id.iv_two));

        //设置margin
        ViewLayoutUtil.setMargins(getView(R.id.rl_two), homeModulesBean.getInnerMarginLeft(), homeModulesBean.getInnerMarginTop(), homeModulesBean.getInnerMarginRight(), homeModulesBean.getInnerMarginBottom());

        if (CollectionUtils.isEmpty(homeModulesBean.getItems())) {
            return;
        }

        HomeItemsBean homeItemsBean = homeModulesBean.getItems().get(0);
        ImageLoaderUtil.loadImage(homeItemsBean.getSrc(), (ImageView) getView(R.id.iv_pic));
        ImageLoaderUtil.loadBackground(homeItemsBean.getBackSrc(), (View) getView(R.id.iv_pic));

        // liveItems exists only after refreshAdapter has run once, so this step relies on
        // getRvAdapter having been called before bind. With 4 items, item 0 goes to iv_pic and
        // items 1–3 become the list rows.
        liveItems.clear();
        if (homeModulesBean.getItems().size() > 1) {
            liveItems.addAll(homeModulesBean.getItems().subList(1, homeModulesBean.getItems().size()));
        }

        refreshAdapter();
    }

    @Override
    public RecyclerView.Adapter getRvAdapter() {
        refreshAdapter();
        return liveAdapter;
    }

    private void refreshAdapter() {
        if (liveAdapter != null) {
            liveAdapter.notifyDataSetChanged();
            return;
        }

        liveItems = new ArrayList<>();
        liveAdapter = new LiveAdapter(this, liveItems);
    }

    @Override
    public void setData(int position, Object data) {
        bind(position, (HomeModulesBean) data);
    }
}
