package com.rennofen.mall.contract.amguest;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import java.util.List;

/**
 * Binds one gift package card and opens its detail screen on tap. Built by the invite screen
 * (InviteAMGuestContract), the cards are selectable instead.
 */
class GiftPackageAdapter extends BaseDelegateAdapter {

    AMGuestGiftsContract.Presenter giftsPresenter;
    /**
     * Set only when the invite screen built this adapter.
     */
    InviteAMGuestContract.Presenter presenter;
    /**
     * Raw list indexed by adapter position. Each element must be a GiftPackageListModel, or the
     * cast in binding fails. On the invite screen it must be the same list as dataList, and
     * selection state is read from it by position.
     */
    final List beanList;

    GiftPackageAdapter(AMGuestGiftsContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, List datas, int viewType, List beanList) {
        super(context, layoutHelper, layoutId, datas, viewType);
        this.giftsPresenter = presenter;
        this.beanList = beanList;
    }

    GiftPackageAdapter(InviteAMGuestContract.Presenter presenter, Context context, LayoutHelper helper, int layoutId, List dataList, int viewType, List beanList) {
        super(context, helper, layoutId, dataList, viewType);
        this.presenter = presenter;
        this.beanList = beanList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (presenter != null) {
            bindSelectable(holder, position);
            return;
        }
        // Position is used directly as the index into beanList, so beanList must be at least as
        // long as the adapter's item count.
        GiftPackageListModel giftPackageBean = (GiftPackageListModel) beanList.get(position);
        ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
        TextView tv_package_name = (TextView) holder.getView(R.id.tv_package_name);
        TextView tv_package_price = (TextView) holder.getView(R.id.tv_package_price);
        RelativeLayout rl_gift_package = (RelativeLayout) holder.getView(R.id.rl_gift_package);
        ImageLoaderUtil.loadImage(giftPackageBean.getPackImg(), iv_pic, R.drawable.default_loading);
        tv_package_name.setText(giftPackageBean.getPackName());
        // The price is rendered as HTML so the currency sign and amount take the colour #C09660.
        tv_package_price.setText(Html.fromHtml("<font color=\"#C09660\"> ¥ " + giftPackageBean.getTotalWorth()+"</font>"));
        // A new listener is set on every bind, so a recycled view always opens the package
        // currently bound to it.
        rl_gift_package.setOnClickListener(new GiftPackageClickListener(this,giftPackageBean));
    }

    // 礼包列表: the invite screen's selectable card.
    private void bindSelectable(BaseViewHolder holder, final int position) {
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
