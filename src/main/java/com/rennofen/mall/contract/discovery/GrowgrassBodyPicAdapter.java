/*
 * Binds one cell of the multi-file grid in a post body. The cell at each bound position shows the
 * file with that index in the post's file list. A tap on the cell opens the post's detail screen
 * through GrowgrassBodyPicClick.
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

class GrowgrassBodyPicAdapter extends BaseDelegateAdapter {
    final GrowgrassCollectContract.Presenter presenter;
    final GrowgrassPageModel model;

    GrowgrassBodyPicAdapter(GrowgrassCollectContract.Presenter presenter, Context mContext, LayoutHelper mLayoutHelper, int mLayoutId, int mViewTypeCount, int viewType, GrowgrassPageModel model) {
        super(mContext, mLayoutHelper, mLayoutId, mViewTypeCount, viewType);
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The shared body layout holds three image views. This grid section shows only iv_piclist
        // and hides the single-image and video-badge views.
        holder.getView(R.id.iv_piclist).setVisibility(View.VISIBLE);
        holder.getView(R.id.iv_pic).setVisibility(View.GONE);
        holder.getView(R.id.iv_video).setVisibility(View.GONE);

        // position indexes the file list directly, so the file count passed to the constructor
        // must not exceed the list's size.
        ImageLoaderUtil.loadImage(model.getCommunityFileList().get(position).getCommunityPath(), (ImageView) holder.getView(R.id.iv_piclist), R.drawable.default_loading);
        // item 点击事件
        holder.getItemView().setOnClickListener(new GrowgrassBodyPicClick(this));
    }

}
