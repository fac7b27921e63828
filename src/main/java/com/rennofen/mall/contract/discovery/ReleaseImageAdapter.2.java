package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import java.util.ArrayList;

/**
 * Grid of selected pictures or a video; the cell at index imagePaths.size() is the add button.
 */
class ReleaseImageAdapter extends BaseDelegateAdapter {
    final NewReleaseContract.Presenter presenter;
    final ArrayList imagePaths;
    final int fileType;

    ReleaseImageAdapter(NewReleaseContract.Presenter context, android.content.Context context1, LayoutHelper layoutHelper, int id, int add, int num, ArrayList imagePaths, int fileType) {
        super(context1, layoutHelper, id, add, num);
        this.presenter = context;
        this.imagePaths = imagePaths;
        this.fileType = fileType;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (imagePaths == null) return;
        // An index past the last path can only be the extra add cell, which appears only when
        // addSize included it.
        if (position == imagePaths.size()) {
            holder.getView(R.id.rl_img).setVisibility(View.GONE);
            holder.getView(R.id.rl_insert).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_img_num)).setText(imagePaths.size() + "/9");
            // The add cell shows the count out of 9 and opens the picker dialog.
            holder.getItemView().setOnClickListener(new ReleaseAddImageClick(this));
        } else {
            holder.getView(R.id.rl_img).setVisibility(View.VISIBLE);
            holder.getView(R.id.rl_insert).setVisibility(View.GONE);
            ImageLoaderUtil.loadImage((String) imagePaths.get(position), (ImageView) holder.getView(R.id.iv_pic),R.drawable.default_loading);
            holder.getItemView().setOnClickListener(new ReleaseImageClick(this, position));
            holder.getView(R.id.iv_del).setOnClickListener(new ReleaseDeleteImageClick(this, position));
        }
    }
}
