/*
 * Binds recommended-goods cards inside a vlayout delegate adapter: image, title, current price and
 * struck-through market price, plus two tag rows. The goods tag string is split on commas into one
 * flow layout, and the activity tag list fills another, where one exact tag gets a red style and
 * all others an orange one. The title is either plain text or a span badge followed by the name,
 * chosen by the overseas-purchase flag first and the self-pickup flag second. The base class bind
 * runs first, then each view is refreshed from the item at that position in mList.
 */
package com.rennofen.mall.ui.estore.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.core.utils.ViewLayoutUtil;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class RecommendGoodsAdapter extends BaseDelegateAdapter<GoodsListModel> {
    /**
     * This constructor passes an item count instead of a list, yet binding always reads
     * mList.get(position), so every bound position must exist in mList.
     */
    protected RecommendGoodsAdapter(Context context, com.alibaba.android.vlayout.LayoutHelper layoutHelper, int layoutId, int itemCount, int viewTypeItem) {
        super(context, layoutHelper, layoutId, itemCount, viewTypeItem);
    }

    public RecommendGoodsAdapter(Context context, com.alibaba.android.vlayout.LayoutHelper layoutHelper, int layoutId,List datas, int viewTypeItem) {
        super(context, layoutHelper, layoutId,datas, viewTypeItem);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final GoodsListModel bean = mList.get(position);
        ImageView iv_pic = (ImageView)holder.getView(R.id.iv_pic);
        TextView tv_title = (TextView)holder.getView(R.id.tv_title);
        TextView tv_price = (TextView)holder.getView(R.id.tv_price);
        TextView tv_price_old = (TextView)holder.getView(R.id.tv_price_old);
        ViewLayoutUtil.setSize(iv_pic, 345, 350, true);
        ImageLoaderUtil.loadImage(bean.getImgUrl(), iv_pic, R.drawable.default_loading);
        // The sold-count text is still filled in, but the view is hidden on every bind.
        holder.setVisible(R.id.tv_count, false);
        holder.setText(R.id.tv_count, "已售" + bean.getGoodsSaleNum());
        // The current price carries no currency sign while the old price gets a ¥ prefix; both are
        // rounded down to two decimals.
        tv_price.setText(ViewUtils.formatTwoDecimalsDown(bean.getPrice()));
        tv_price_old.setVisibility(View.VISIBLE);
        tv_price_old.setText("¥" + ViewUtils.formatTwoDecimalsDown(bean.getMarketPrice()));
        ViewUtils.applyStrikeThrough(tv_price_old);
        TagFlowLayout goodsTaglayout = (TagFlowLayout)holder.getView(R.id.goodsTaglayout);
        // goodsTag is a comma-separated string, so "a,b" produces two tag views. A null or empty
        // value makes the row INVISIBLE, which keeps its space in the layout.
        if (!StringUtils.isEmpty(bean.getGoodsTag())) {
            String[] split = bean.getGoodsTag().split(",");
            goodsTaglayout.setVisibility(View.VISIBLE);
            // A new TagAdapter is set on every bind because a reused holder still carries the
            // previous item's tags.
            goodsTaglayout.setAdapter(new TagAdapter<String>(split) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflated with attachToRoot false, so the flow layout adds the returned view
                    // itself.
                    TextView tv = (TextView) LayoutInflater.from(goodsTaglayout.getContext()).inflate(R.layout.adapter_flow_recommend_tags,
                            goodsTaglayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
        }else{
            goodsTaglayout.setVisibility(View.INVISIBLE);
        }
        TagFlowLayout flowlayout = (TagFlowLayout)holder.getView(R.id.flowlayout);
        // A null or empty activity tag list hides this row but keeps its space.
        if (bean.getActTag()!=null&&bean.getActTag().size()>0) {
            flowlayout.setVisibility(View.VISIBLE);
            flowlayout.setAdapter(new TagAdapter<String>(bean.getActTag()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(flowlayout.getContext()).inflate(R.layout.adapter_flow_recommend_goods,
                            flowlayout, false);
                    tv.setText(s);
                    // Only an exact match with this literal gets the red background and text;
                    // every other tag uses the orange pair.
                    if ("包税".equals(s)) {
                        tv.setBackgroundResource(R.drawable.bg_discount_f72e2e_ffffff);
                        tv.setTextColor(tv.getResources().getColor(R.color.color_F72E2E));
                    } else {
                        tv.setBackgroundResource(R.drawable.bg_discount_eb8715_ffffff);
                        tv.setTextColor(tv.getResources().getColor(R.color.color_EB8715));
                    }
                    return tv;
                }
            });
        }else{
            flowlayout.setVisibility(View.INVISIBLE);
        }

        // The overseas flag is checked first, so an item flagged both ways shows only the overseas
        // badge.
        if (bean.isOverseasPurchase()) {
            // The style calls apply to the padded badge segment, giving it a colored background,
            // white text and size 10; the name appended last gets none of them and keeps the
            // TextView's own style.
            SpanUtils.with(tv_title)
                    .append("  " + tv_title.getResources().getString(R.string.overseas_purchase)+"  ")
                    .setBackgroundColor(tv_title.getResources().getColor(R.color.color_F72E2E))
                    .d(10)
                    .setForegroundColor(tv_title.getResources().getColor(R.color.color_ffffff))
                    .setFontSize(10, true)
                    .append("  "+bean.getGoodsName())
                    .create();
        } else if (bean.isSelfPickup()) {
            SpanUtils.with(tv_title)
                    .append("  " + tv_title.getResources().getString(R.string.store_self)+"  ")
                    .setBackgroundColor(tv_title.getResources().getColor(R.color.color_FF0D86))
                    .d(10)
                    .setForegroundColor(tv_title.getResources().getColor(R.color.color_ffffff))
                    .setFontSize(10, true)
                    .append("  "+bean.getGoodsName())
                    .create();
        }else {
            tv_title.setText(bean.getGoodsName());
        }
    }
}
