package com.rennofen.mall.contract.amguest;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.c;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import java.util.List;

/**
 * 礼包列表Adapter
 */
class GiftPackageAdapter extends BaseDelegateAdapter {
    final InviteAMGuestContract.Presenter presenter;
    /**
     * beanList must be the same list as dataList. Selection state is read from it by position.
     */
    final List beanList;

    GiftPackageAdapter(InviteAMGuestContract.Presenter presenter, Context context, c helper, int layoutId, List dataList, int viewType, List beanList) {
        super(context, helper, layoutId, dataList, viewType);
        this.presenter = presenter;
        this.beanList = beanList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The item at this position is also handed to the click listener, which changes its
        // selection state.
        final GiftPackageListModel giftPackageBean = (GiftPackageListModel) beanList.get(position);
        ImageView ivPic = holder.getView(R.id.iv_pic);
        ImageView ivCheck = holder.getView(R.id.iv_check);
        TextView tvPackageName = holder.getView(R.id.tv_package_name);
        TextView tvPackPrice = holder.getView(R.id.tv_package_price);
        RelativeLayout rl_gift_package = holder.getView(R.id.rl_gift_package);

        ImageLoaderUtil.loadImage(giftPackageBean.getPackImg(), ivPic, R.drawable.default_loading);
        tvPackageName.setText(giftPackageBean.getPackName());
        tvPackPrice.setText(Html.fromHtml("商城售价" + "<font color=\"#FF0D86\"> ¥ " + giftPackageBean.getPrice() + "</font>"));
        // A new listener is made on every bind, so it always carries the current position.
        rl_gift_package.setOnClickListener(new GiftPackageClickListener(this, position, giftPackageBean));
        // Selection is re-read on each bind, so notifyDataSetChanged in the listener refreshes the
        // checkmark and background.
        if (((GiftPackageListModel) beanList.get(position)).isSelected()) {
            ivCheck.setVisibility(View.VISIBLE);
            rl_gift_package.setBackgroundResource(R.drawable.bg_gift_package_checked);
        } else {
            ivCheck.setVisibility(View.GONE);
            rl_gift_package.setBackgroundResource(R.drawable.bg_gift_package_unchecked);
        }
    }
}
