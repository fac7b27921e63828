/*
 * Binds goods grid rows from the presenter's goodsModelList. Each row shows the goods image, the
 * current price, a struck-through market price, a share reward range, optional activity tags, and
 * a name that may carry a colored label. The two click listeners created on each bind receive the
 * row position rather than the model.
 */
package com.rennofen.mall.contract.main;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

class ModuleGoodsGridAdapter extends BaseDelegateAdapter {
    final ModuleContract.Presenter this$0;

    ModuleGoodsGridAdapter(ModuleContract.Presenter this$0, Context context, com.alibaba.android.vlayout.LayoutHelper helper, int viewType, List dataList, int itemLayoutId) {
        super(context, helper, viewType, dataList, itemLayoutId);
        this.this$0 = this$0;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The model is looked up by the same position as the base adapter's dataList, so the
        // presenter's list must match that list in length and order.
        GoodsListModel goodsListModel = this.this$0.goodsModelList.get(position);
        ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
        TextView iv_name = (TextView) holder.getView(R.id.iv_name);
        TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        TextView tv_price_old = (TextView) holder.getView(R.id.tv_price_old);
        ImageLoaderUtil.loadImage(goodsListModel.getImgUrl(), iv_pic, R.drawable.default_loading);
        tv_price.setText(ViewUtils.formatTwoDecimalsDown(goodsListModel.getPrice()));
        // The market price is formatted, inserted into the cart_money string resource, and then
        // struck through; the resources come from the presenter's view activity.
        tv_price_old.setText(this.this$0.getView().getContextActivity().getResources().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(goodsListModel.getMarketPrice())));
        ViewUtils.applyStrikeThrough(tv_price_old);
        TextView tv_share_money = (TextView) holder.getView(R.id.tv_share_money);
        // Both ends of the share range use formatTwoDecimalsFloor, while the two price lines use
        // formatTwoDecimalsDown.
        tv_share_money.setText(tv_share_money.getResources().getString(R.string.qg_amk_up2, ViewUtils.formatTwoDecimalsFloor(goodsListModel.getShareRewardStart()), ViewUtils.formatTwoDecimalsFloor(goodsListModel.getShareRewardEnd())));
        holder.getView(R.id.rl_item).setOnClickListener(new ModuleGoodsGridItemClickListener(this, position));
        holder.getView(R.id.bt_seckill_status).setOnClickListener(new ModuleGoodsGridButtonClickListener(this, position));
        TagFlowLayout flowlayout = (TagFlowLayout) holder.getView(R.id.flowlayout);
        // A null or empty tag list makes the layout INVISIBLE, so it still takes its space in the
        // row. Otherwise the layout is shown, and a new ModuleGoodsGridActTagAdapter is set on
        // every bind.
        if (goodsListModel.getActTag() == null || goodsListModel.getActTag().size() <= 0) {
            flowlayout.setVisibility(View.INVISIBLE);
        } else {
            flowlayout.setVisibility(View.VISIBLE);
            flowlayout.setAdapter(new ModuleGoodsGridActTagAdapter(this, goodsListModel.getActTag(), flowlayout));
        }
        // Overseas purchase is checked first, so it wins when both flags are set. Either flag puts
        // a padded label before the goods name, drawn in white size-10 text on a red or pink
        // background. With neither flag set, the plain name is shown.
        if (goodsListModel.isOverseasPurchase()) {
            SpanUtils.with(iv_name).append("  " + iv_name.getResources().getString(R.string.overseas_purchase) + "  ").setBackgroundColor(iv_name.getResources().getColor(R.color.color_F72E2E)).d(10).setForegroundColor(iv_name.getResources().getColor(R.color.color_ffffff)).setFontSize(10, true).append("  " + goodsListModel.getGoodsName()).create();
        } else if (goodsListModel.isSelfPickup()) {
            SpanUtils.with(iv_name).append("  " + iv_name.getResources().getString(R.string.store_self) + "  ").setBackgroundColor(iv_name.getResources().getColor(R.color.color_FF0D86)).d(10).setForegroundColor(iv_name.getResources().getColor(R.color.color_ffffff)).setFontSize(10, true).append("  " + goodsListModel.getGoodsName()).create();
        } else {
            iv_name.setText(goodsListModel.getGoodsName());
        }
    }
}
