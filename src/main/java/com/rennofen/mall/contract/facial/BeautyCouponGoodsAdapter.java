/*
 * Binds each recommended goods row from the GoodsListModel at the same position: an image with a
 * loading placeholder, the name, and the price behind a small yen sign, formatted by
 * ViewUtils.formatTwoDecimalsDown. The add icon asks the view to add the item to the cart, and a
 * tap on the row opens its detail page. Both listeners keep this adapter so they can reach the
 * presenter.
 */
package com.rennofen.mall.contract.facial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

import java.util.List;

class BeautyCouponGoodsAdapter extends BaseDelegateAdapter {

    final BeautyCouponGoodsContract.Presenter presenter;
    /**
     * Read by position. initRecommendView passes the same list as the base adapter's data.
     */
    final List goodsListModelList;

    BeautyCouponGoodsAdapter(BeautyCouponGoodsContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutResId, List mDataList, int itemViewType, List goodsListModelList) {
        super(context, layoutHelper, layoutResId, mDataList, itemViewType);
        this.presenter = presenter;
        this.goodsListModelList = goodsListModelList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        super.onBindViewHolder(holder, position);
        GoodsListModel goodsListModel = (GoodsListModel) goodsListModelList.get(position);
        ImageView ivPic = (ImageView) holder.getView(R.id.iv_pic);
        TextView tvGoodName = (TextView) holder.getView(R.id.tv_good_name);
        TextView tvOriginalPrice = (TextView) holder.getView(R.id.tv_original_price);
        ImageView ivAdd = (ImageView) holder.getView(R.id.iv_add);
        ImageLoaderUtil.displayImage(goodsListModel.getImgUrl(), ivPic, R.drawable.default_loading);
        tvGoodName.setText(goodsListModel.getGoodsName());
        // Html.fromHtml renders the small tag, so the yen sign is drawn smaller than the amount.
        tvOriginalPrice.setText(Html.fromHtml("<font><small>\u00a5</small></font>" + ViewUtils.formatTwoDecimalsDown(goodsListModel.getPrice())));
        ivAdd.setOnClickListener(new BeautyCouponGoodsAddClickListener(this, goodsListModel));
        holder.setOnItemClickListener(new BeautyCouponGoodsItemClickListener(this, goodsListModel));
    }
}
