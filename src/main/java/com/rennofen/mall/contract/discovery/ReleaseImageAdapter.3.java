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
 * Media grid cells: the cell at index list.size() is the "add" cell, and every other cell shows
 * one chosen file.
 */
class ReleaseImageAdapter extends BaseDelegateAdapter {
    final TeacherReleaseContract.Presenter presenter;
    final ArrayList list;
    final int fileType;

    ReleaseImageAdapter(TeacherReleaseContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, ArrayList list, int fileType) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.list = list;
        this.fileType = fileType;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // With a null list, only the base binding is done.
        if (list == null) {
            return;
        }
        // The count passed from initA is size+1 unless the grid is full, so this cell exists only
        // while more files can be added.
        if (position == list.size()) {
            holder.getView(R.id.rl_img).setVisibility(View.GONE);
            holder.getView(R.id.rl_insert).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_img_num)).setText(list.size() + "/9");
            holder.getItemView().setOnClickListener(new AddImageListener(this));
        } else {
            holder.getView(R.id.rl_img).setVisibility(View.VISIBLE);
            holder.getView(R.id.rl_insert).setVisibility(View.GONE);
            ImageLoaderUtil.loadImage((String) list.get(position), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
            // Each bind creates new listeners with the current position, so positions stay correct
            // after a rebind.
            holder.getItemView().setOnClickListener(new PreviewImageListener(this, position));
            holder.getView(R.id.iv_del).setOnClickListener(new DeleteImageListener(this, position));
        }
    }
}
