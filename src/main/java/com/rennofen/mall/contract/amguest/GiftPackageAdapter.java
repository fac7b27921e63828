package com.rennofen.mall.contract.amguest;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import java.util.List;

/**
 * Binds one gift package card and opens its detail screen on tap.
 */
class GiftPackageAdapter extends BaseDelegateAdapter {

    final AMGuestGiftsContract.Presenter presenter;
    /**
     * Raw list indexed by adapter position. Each element must be a GiftPackageListModel, or the
     * cast in binding fails.
     */
    final List beanList;

    GiftPackageAdapter(AMGuestGiftsContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, List datas, int viewType, List beanList) {
        super(context, layoutHelper, layoutId, datas, viewType);
        this.presenter = presenter;
        this.beanList = beanList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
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

}
