/*
 * Binds one grid cell for each picture of a multi-file post. It shows the list image view, hides
 * the single-picture and video views, loads that cell's picture with a loading placeholder, and
 * opens the post's detail screen on tap.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class FollowGrowgrassBodyPicAdapter extends BaseDelegateAdapter {
    final  FollowGrowgrassContract.Presenter presenter;
    final  GrowgrassPageModel model;


    /**
     * count is the number of cells. initGrowgrassBody passes the size of the file list, so
     * position indexes getCommunityFileList() directly.
     */
    FollowGrowgrassBodyPicAdapter(FollowGrowgrassContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, GrowgrassPageModel growgrassPageModel) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.model = growgrassPageModel;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The single-file body uses the same adapter_homepage_body layout, so each bind sets all
        // three visibilities itself rather than relying on a recycled holder's state.
        holder.getView(R.id.iv_piclist).setVisibility(View.VISIBLE);
        holder.getView(R.id.iv_pic).setVisibility(View.GONE);
        holder.getView(R.id.iv_video).setVisibility(View.GONE);
        ImageLoaderUtil.loadImage(model.getCommunityFileList().get(position).getCommunityPath(), (ImageView) holder.getView(R.id.iv_piclist), R.drawable.default_loading);
        holder.getItemView().setOnClickListener(new FollowGrowgrassBodyPicClickListener(this));
    }
}
