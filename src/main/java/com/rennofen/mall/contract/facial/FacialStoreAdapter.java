/*
 * Binds the header row for one offline store in the vlayout store list. It loads the store logo
 * with a loading placeholder and shows the store name. It also wires the subscribe button to a
 * click listener, which reaches back through this adapter to the store bean and the presenter; the
 * presenter creates one such adapter per store, each with an item count of one.
 */
package com.rennofen.mall.contract.facial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.facial.StoreOfflineListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class FacialStoreAdapter extends BaseDelegateAdapter {

    /**
     * The store this row shows; the subscribe listener reads its id and opening hours from here.
     */
    final StoreOfflineListModel.ContentBean bean;
    /**
     * Read by the subscribe listener for the dialog flag, the chosen coupon and the view.
     */
    final FacialStoreContract.Presenter presenter;

    FacialStoreAdapter(FacialStoreContract.Presenter presenter,
                                    Context context,
                                    LayoutHelper layoutHelper,
                                    int layoutId,
                                    int count,
                                    int viewType,
                                    StoreOfflineListModel.ContentBean contentBean) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.bean = contentBean;
        this.presenter = presenter;

    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
        super.onBindViewHolder(holder, position);
        ImageLoaderUtil.loadImage(bean.getStoreLogo(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.tv_name)).setText(bean.getStoreName());
        holder.getView(R.id.tv_subscribe).setOnClickListener(new FacialStoreSubscribeClickListener(this));
    }
}
