/*
 * Binds one cell of the selected shop's goods grid: image, price, and a name prefixed with
 * overseas-purchase and/or self-pickup badges. It also fills a tag cloud from the comma-separated
 * goods tags and shows a check icon when any chosen SKU belongs to this goods. The presenter
 * reference lets each bind read the shared skuBeanList, which changes as SKUs are added or
 * removed. A click on the cell hands its goods to GoodsSelectListener, which opens the SKU picker
 * and writes into that same list.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

class GoodsDelegateAdapter extends BaseDelegateAdapter {

    /**
     * Untyped list whose elements are cast to GoodsListModel on each bind.
     */
    final List list;
    final CombinationGoodsContract.Presenter presenter;

    GoodsDelegateAdapter(CombinationGoodsContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int resId, int count, int viewTypeItem, List<?> list) {
        super(context, layoutHelper, resId, count, viewTypeItem);
        this.presenter = presenter;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GoodsListModel goodsModel = ((GoodsListModel)list.get(position));
        ImageLoaderUtil.loadImage(goodsModel.getImgUrl(), holder.getView(R.id.iv_imgUrl), R.drawable.default_loading);
        TextView tvGoodsName = holder.getView(R.id.tv_goodsName);
        ((TextView)holder.getView(R.id.tv_price)).setText("¥" + goodsModel.getPrice());
        // If both flags are set, two badges are drawn, overseas first; a single flag draws only
        // its badge; with neither flag the name is shown plainly. Each badge has two spaces on
        // each side, and the name is preceded by two spaces.
        if (goodsModel.isOverseasPurchase() && goodsModel.isSelfPickup()) {
            SpanUtils.with(tvGoodsName)
                    .append("  " + tvGoodsName.getResources().getString(R.string.overseas_purchase) + "  ")
                    .setBackgroundColor(tvGoodsName.getResources().getColor(R.color.color_F72E2E))
                    .d(10)
                    .setForegroundColor(tvGoodsName.getResources().getColor(R.color.color_ffffff))
                    .setFontSize(10, true)
                    .appendSpace(10)
                    .append("  " + tvGoodsName.getResources().getString(R.string.store_self) + "  ")
                    .setBackgroundColor(tvGoodsName.getResources().getColor(R.color.color_FF0D86))
                    .d(10)
                    .setForegroundColor(tvGoodsName.getResources().getColor(R.color.color_ffffff))
                    .setFontSize(10, true)
                    .append("  " + goodsModel.getGoodsName())
                    .create();
        } else if (goodsModel.isOverseasPurchase()){
            SpanUtils.with(tvGoodsName)
                    .append("  " + tvGoodsName.getResources().getString(R.string.overseas_purchase) + "  ")
                    .setBackgroundColor(tvGoodsName.getResources().getColor(R.color.color_F72E2E))
                    .d(10)
                    .setForegroundColor(tvGoodsName.getResources().getColor(R.color.color_ffffff))
                    .setFontSize(10, true)
                    .append("  " + goodsModel.getGoodsName())
                    .create();
        } else if ( goodsModel.isSelfPickup() ){
            SpanUtils.with(tvGoodsName)
                    .append("  " + tvGoodsName.getResources().getString(R.string.store_self) + "  ")
                    .setBackgroundColor(tvGoodsName.getResources().getColor(R.color.color_FF0D86))
                    .d(10)
                    .setForegroundColor(tvGoodsName.getResources().getColor(R.color.color_ffffff))
                    .setFontSize(10, true)
                    .append("  " + goodsModel.getGoodsName())
                    .create();
        } else {
            tvGoodsName.setText(goodsModel.getGoodsName());
        }
        TagFlowLayout flowlayout = (TagFlowLayout)holder.getView(R.id.flowlayout);
        // A null or empty tag string hides the flow layout; otherwise "a,b" splits into two tags.
        // Visibility is set in both branches because a recycled holder keeps whatever the previous
        // cell set.
        if (!StringUtils.isEmpty(goodsModel.getGoodsTag())) {
            flowlayout.setVisibility(View.VISIBLE);
            String[] split = goodsModel.getGoodsTag().split(",");
            flowlayout.setAdapter(new TagAdapter<String>(split) {

                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView tv = (TextView)LayoutInflater.from(flowlayout.getContext()).inflate(R.layout.adapter_flow_recommend_goods, flowlayout, false);
                    tv.setText(o);
                    // Only this one exact tag gets the red style; every other tag gets the orange
                    // style.
                    if ("包税".equals(o)) {
                        tv.setBackgroundResource(R.drawable.bg_discount_f72e2e_ffffff);
                        tv.setTextColor(tv.getResources().getColor(R.color.color_F72E2E));
                    } else {
                        tv.setBackgroundResource(R.drawable.bg_discount_eb8715_ffffff);
                        tv.setTextColor(tv.getResources().getColor(R.color.color_EB8715));
                    }
                    return tv;
                }
            });
        } else {
            flowlayout.setVisibility(View.GONE);
        }

        // The icon is hidden when no SKUs are chosen. Otherwise it shows if any chosen SKU carries
        // this goods id; for example, SKUs chosen from goods 7 and 9 mark only those two cells.
        // The icon is set in both branches so recycled holders stay correct.
        if ( presenter.skuBeanList == null || presenter.skuBeanList.size() == 0 ){
            holder.getView(R.id.iv_select_icon).setVisibility(View.GONE);
        }else{
            boolean isSelect = false;
            for ( int i =0; i< presenter.skuBeanList.size(); i++){
                if ( goodsModel.getGoodsId() == presenter.skuBeanList.get(i).getGoodsId() ){
                    isSelect = true;
                }
            }
            if ( isSelect ){
                holder.getView(R.id.iv_select_icon).setVisibility(View.VISIBLE);
            }else{
                holder.getView(R.id.iv_select_icon).setVisibility(View.GONE);
            }
        }

        // A new listener on each bind captures the goods at this position.
        holder.getItemView().setOnClickListener(new GoodsSelectListener(GoodsDelegateAdapter.this, goodsModel));


    }
}
