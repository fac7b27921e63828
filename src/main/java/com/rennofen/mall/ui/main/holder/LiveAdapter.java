/*
 * Draws each row of the live-stream list inside AppNewBHolder: a cover image, a live or replay
 * badge, the shop's avatar and name, the stream title and two goods thumbnails. Each row's click
 * goes to an AppNewBHolderItemClickListener that carries the row's item and reaches the holder
 * through owner.
 */
package com.rennofen.mall.ui.main.holder;

import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.core.utils.ViewLayoutUtil;
import com.rennofen.mall.model.main.HomeItemsBean;

import java.util.List;

class LiveAdapter extends BaseAdapter<HomeItemsBean> {
    /**
     * Lets row click listeners reach the holder's item-child click listener.
     */
    final AppNewBHolder owner;

    LiveAdapter(AppNewBHolder owner, List data) {
        super(data);
        this.owner = owner;
    }

    @Override
    protected void convert(BaseHolder holder, final HomeItemsBean homeModulesBean) {
        //直播间模块
        ViewLayoutUtil.setSize(holder.getView(R.id.iv_bg), 430, 236, true);
        ImageLoaderUtil.loadImageWithPlaceholder(homeModulesBean.getSrc(), (ImageView) holder.getView(R.id.iv_bg), R.drawable.default_loading);

        // Both badges are hidden first because rows are reused. liveState 0 then shows the replay
        // badge and 1 shows the live badge; any other value leaves both hidden.
        holder.setVisible(R.id.tv_live, false);
        holder.setVisible(R.id.tv_live_back, false);
        switch (homeModulesBean.getLiveState()) {
            //回放
            case 0:
                holder.setVisible(R.id.tv_live_back, true);
                break;
            //直播
            case 1:
                holder.setVisible(R.id.tv_live, true);
                break;
        }

        ImageLoaderUtil.loadImageWithPlaceholder(homeModulesBean.getLiveShopAvatar(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
        holder.setText(R.id.tv_name, homeModulesBean.getLiveShopName());
        holder.setText(R.id.tv_title, homeModulesBean.getLiveBroadcastName());

        ImageLoaderUtil.loadImage(homeModulesBean.getLiveOneGoodsImgUrl(), (ImageView) holder.getView(R.id.iv1));
        ImageLoaderUtil.loadImage(homeModulesBean.getLiveTwoGoodsImgUrl(), (ImageView) holder.getView(R.id.iv2));

        // A new listener is set on each bind, so the click reports this row's item and not one
        // from an earlier use of the view.
        holder.getItemView().setOnClickListener(new AppNewBHolderItemClickListener(this, homeModulesBean));
    }

    @Override
    public int getItemViewType(int position) {
        return 76;
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.adp_app_new_b_list;
    }
}
