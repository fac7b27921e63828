/*
 * Binds one image cell of a post that has more than one file; the presenter lays these out in a
 * three-column grid. The body layout is shared with single-file posts, so each cell shows
 * iv_piclist and hides iv_pic and iv_video. The position indexes the post's file list, and every
 * cell opens the same post's detail screen.
 */
package com.rennofen.mall.contract.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

//图片正文
class GrowgrassPicListAdapter extends BaseDelegateAdapter {
    final GrowgrassPageModel model;
    final MyHomePageContract.Presenter presenter;

    GrowgrassPicListAdapter(MyHomePageContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, GrowgrassPageModel model) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.getView(R.id.iv_piclist).setVisibility(View.VISIBLE);
        holder.getView(R.id.iv_pic).setVisibility(View.GONE);
        holder.getView(R.id.iv_video).setVisibility(View.GONE);
        ImageLoaderUtil.loadImageWithPlaceholder(model.getCommunityFileList().get(position).getCommunityPath(), (ImageView) holder.getView(R.id.iv_piclist), R.drawable.default_loading);

        holder.getItemView().setOnClickListener(new GrowgrassPicListItemListener(this));

    }
}
