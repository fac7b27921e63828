/*
 * Binds the return-application picture grid. Positions below the list size show a picked image
 * with a tap listener and a delete listener. The position equal to the list size shows the add
 * tile with a count label. The item count is set by initPic, so the add tile appears only when
 * that count is one more than the list size.
 */
package com.rennofen.mall.contract.cart;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import java.util.ArrayList;

class ReturnApplyPicAdapter extends BaseDelegateAdapter {
    final ReturnApplyContract.Presenter presenter;
    /**
     * The same list object the presenter passed in; the delete listener removes entries from it in
     * place.
     */
    final ArrayList list;

    ReturnApplyPicAdapter(ReturnApplyContract.Presenter presenter, Context context, LayoutHelper layoutHelper,
                          int layoutResourceId, int itemCount, int spanCount, ArrayList list) {
        super(context, layoutHelper, layoutResourceId, itemCount, spanCount);
        this.presenter = presenter;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The base binding always runs; a null list stops the bind after that.
        if (list == null) return;
        if (position == list.size()) {

            holder.getView(R.id.rl_img).setVisibility(View.GONE);
            holder.getView(R.id.rl_insert).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_img_num)).setText(list.size() + "/" + presenter.picMaxSize);
            holder.getItemView().setOnClickListener(new ReturnApplyAddClickListener(this));
        } else {
            holder.getView(R.id.rl_img).setVisibility(View.VISIBLE);
            holder.getView(R.id.rl_insert).setVisibility(View.GONE);
            ImageLoaderUtil.loadImage((String) list.get(position), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
            // New listeners are made on each bind, and each keeps the position from that bind.
            holder.getItemView().setOnClickListener(new ReturnApplyPicClickListener(this, position));
            holder.getView(R.id.iv_del).setOnClickListener(new ReturnApplyDeleteClickListener(this, position));
        }
    }
}
