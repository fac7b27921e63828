/*
 * Binds gift package rows. For each position it reads the GiftPackageListModel from the
 * presenter's giftPackageListModelList, then loads the package image and shows its price and name.
 * It attaches two click listeners, one on the row and one on the button, and each carries that
 * model. The tag flow layout is always hidden for these rows.
 */
package com.rennofen.mall.contract.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

class ModuleGiftPackageAdapter extends BaseDelegateAdapter {
    final ModuleContract.Presenter this$0;

    ModuleGiftPackageAdapter(ModuleContract.Presenter this$0, Context context, com.alibaba.android.vlayout.LayoutHelper helper, int viewType, List dataList, int itemLayoutId) {
        super(context, helper, viewType, dataList, itemLayoutId);
        this.this$0 = this$0;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Reads from the presenter's list rather than the dataList passed to the base constructor,
        // so both lists must keep the same length and order for position to match.
        GiftPackageListModel giftPackageListModel = this.this$0.giftPackageListModelList.get(position);
        ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
        TextView iv_name = (TextView) holder.getView(R.id.iv_name);
        TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        ImageLoaderUtil.loadImage(giftPackageListModel.getPackImg(), iv_pic, R.drawable.default_loading);
        // The price is formatted with ViewUtils.formatTwoDecimalsDown, and no currency text is
        // added here.
        tv_price.setText(ViewUtils.formatTwoDecimalsDown(giftPackageListModel.getPrice()));
        holder.getView(R.id.rl_item).setOnClickListener(new ModuleGiftPackageItemClickListener(this, giftPackageListModel));
        holder.getView(R.id.bt_seckill_status).setOnClickListener(new ModuleGiftPackageButtonClickListener(this, giftPackageListModel));
        ((TagFlowLayout) holder.getView(R.id.flowlayout)).setVisibility(View.INVISIBLE);
        iv_name.setText(giftPackageListModel.getPackName());
    }
}
