/*
 * Binds goods rows from the presenter's goodsModelList into a vlayout delegate adapter: picture,
 * price, share-reward range and name. Text sizes and the title line count are chosen by the
 * presenter's column value. Each bind attaches a new ModuleGoodsListClickListener holding that
 * row's model, so a tap opens details for the goods shown at bind time.
 */
package com.rennofen.mall.contract.main;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

import java.util.List;

class ModuleGoodsListAdapter extends BaseDelegateAdapter {
    final   ModuleContract.Presenter presenter;

    ModuleGoodsListAdapter (ModuleContract.Presenter presenter, Context context, com.alibaba.android.vlayout.LayoutHelper layouthelper, int itemLayoutId, List data, int variableId) {
        super(context, layouthelper, itemLayoutId, data, variableId);
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The base class binds first, so the values set below are applied after its binding.
        super.onBindViewHolder(holder, position);
        GoodsListModel bean = presenter.goodsModelList.get(position);
        ImageView ivHeader = (ImageView) holder.getView(R.id.iv_pic);
        TextView tvGoodsName = (TextView) holder.getView(R.id.tv_title);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
        TextView tvShare = (TextView) holder.getView(R.id.tv_share);
        // Column 2 gets larger text and a one-line title. Any other column value, such as 1 or 3,
        // gets smaller text and a two-line title.
        if (presenter.column == 2) {
            tvGoodsName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
            tvGoodsName.setLines(1);//控制显示行数
            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.0F);
            tvShare.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
        } else {
            tvGoodsName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
            tvGoodsName.setLines(2);
            tvPrice.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
            tvShare.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
        }
        ImageLoaderUtil.loadImage(bean.getImgUrl(), ivHeader, R.drawable.default_loading);
        tvPrice.setText(ViewUtils.formatYuanPrice(bean.getPrice()));
        // The start and end reward values fill the two arguments of the qg_amk_up2 string in that
        // order.
        tvShare.setText(tvShare.getResources().getString(R.string.qg_amk_up2,
                ViewUtils.formatTwoDecimalsFloor(bean.getShareRewardStart()), ViewUtils.formatTwoDecimalsFloor(bean.getShareRewardEnd())));
        // A new listener is set on each bind, so a reused holder never keeps a previous row's
        // model.
        holder.getView(R.id.rl).setOnClickListener(new ModuleGoodsListClickListener(this,bean));
        tvGoodsName.setText(bean.getGoodsName());
    }
}
