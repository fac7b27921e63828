/*
 * Binds one GoodsListModel per row of a BaseAdapter list that uses the adapter_commodity_list
 * layout. convert casts each item and hands it to bindItem. bindItem sets the row background and
 * loads the picture. It then fills two TagFlowLayouts, one from the activity tag list and one from
 * a comma-separated tag string. It prefixes the name with coloured badge spans and writes the
 * price and sales count. Each tag layout and the name view is written on both branches of its
 * condition, so a reused holder gets fresh values for them.
 */
package com.rennofen.mall.ui.family.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class CommodityListAdapter extends BaseAdapter {
    public CommodityListAdapter(List list) {
        super(list, R.layout.adapter_commodity_list);
    }


    @Override
    protected void convert(BaseHolder holder, Object o) {
        // Every list element must be a GoodsListModel; any other type makes this cast throw
        // ClassCastException.
        bindItem(holder, (GoodsListModel) o);
    }

    protected void bindItem(BaseHolder holder, GoodsListModel model) {
        holder.setBackgroundColor(R.id.rl_item, holder.getItemView().getResources().getColor(R.color.color_ffffff));

        ImageLoaderUtil.loadImage(model.getImgUrl(), (ImageView) holder.getView(R.id.iv_pic), R.mipmap.default_load);

        TextView tv_plantCommentNum = holder.getView(R.id.tv_plantCommentNum);
        TextView iv_name = holder.getView(R.id.iv_name);
        TextView tv_point = holder.getView(R.id.tv_point);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tvStoreSelf = holder.getView(R.id.tv_selfstore);
        TextView tvSelfPickup = holder.getView(R.id.tv_selfpickup);

        //活动/标签
        LinearLayout ll = holder.getView(R.id.ll);
        LinearLayout ll_integral_price = holder.getView(R.id.ll_integral_price);
        TextView tv_integral_price = holder.getView(R.id.tv_integral_price);

        TagFlowLayout flowlayout = holder.getView(R.id.flowlayout);
        //活动
        if (model.getActTag() != null && model.getActTag().size() > 0) {
            // Only a non-null, non-empty getActTag() list reaches this branch. A new TagAdapter is
            // built on every bind, so tags bound to this holder earlier are replaced rather than
            // merged.
            flowlayout.setVisibility(View.VISIBLE);
            flowlayout.setAdapter(new TagAdapter<String>(model.getActTag()) {
                @Override
                public View getView(FlowLayout parent, int position, String tag) {
                    // attachToRoot is false, so the inflater only creates the view and returns it;
                    // it does not add it to flowlayout.
                    TextView tv = (TextView) LayoutInflater.from(flowlayout.getContext()).inflate(R.layout.adapter_flow_recommend_goods, flowlayout, false);
                    tv.setText(tag);
                    // A tag equal to the literal "包税" gets the f72e2e drawable and colour pair.
                    // Any other text, for example an empty string, gets the eb8715 pair.
                    if ("包税".equals(tag)) {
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
            // INVISIBLE hides the tags but keeps the layout's space in the row, unlike GONE.
            flowlayout.setVisibility(View.INVISIBLE);
        }

        // With both flags true the name reads: overseas badge, a 10-unit space, store-self badge,
        // two spaces, then getGoodsName(). With one flag only that badge is kept, and with neither
        // the name is set as plain text. Each badge label is padded with two spaces on each side,
        // so its background colour covers the padding as well.
        if (model.isOverseasPurchase() && model.isSelfPickup()) {
            //到店自提展示+海购标签
            SpanUtils.with(iv_name)
                    .append("  " + iv_name.getResources().getString(R.string.overseas_purchase) + "  ")
                    .setBackgroundColor(iv_name.getResources().getColor(R.color.color_F72E2E))
                    .d(10)
                    .setForegroundColor(iv_name.getResources().getColor(R.color.color_ffffff))
                    .setFontSize(10, true)
                    .appendSpace(10)
                    .append("  " + iv_name.getResources().getString(R.string.store_self) + "  ")
                    .setBackgroundColor(iv_name.getResources().getColor(R.color.color_FF0D86))
                    .d(10)
                    .setForegroundColor(iv_name.getResources().getColor(R.color.color_ffffff))
                    .setFontSize(10, true)
                    .append("  " + model.getGoodsName())
                    .create();
        } else if (model.isOverseasPurchase()) {
            SpanUtils.with(iv_name)
                    .append("  " + iv_name.getResources().getString(R.string.overseas_purchase) + "  ")
                    .setBackgroundColor(iv_name.getResources().getColor(R.color.color_F72E2E))
                    .d(10)
                    .setForegroundColor(iv_name.getResources().getColor(R.color.color_ffffff))
                    .setFontSize(10, true)
                    .append("  " + model.getGoodsName())
                    .create();
        } else if (model.isSelfPickup()) {
            SpanUtils.with(iv_name).append("  " + iv_name.getResources().getString(R.string.store_self) + "  ")
                    .setBackgroundColor(iv_name.getResources().getColor(R.color.color_FF0D86))
                    .d(10)
                    .setForegroundColor(iv_name.getResources().getColor(R.color.color_ffffff))
                    .setFontSize(10, true)
                    .append("  " + model.getGoodsName())
                    .create();
        } else {
            // Plain setText replaces any badge spans left on this view by an earlier bind.
            iv_name.setText(model.getGoodsName());
        }

        TagFlowLayout goodsTaglayout = holder.getView(R.id.goodsTaglayout);
        // StringUtils.isEmpty treats null and "" the same, so both hide the tag layout.
        if (!StringUtils.isEmpty(model.getGoodsTag())) {
            goodsTaglayout.setVisibility(View.VISIBLE);
            // String.split drops trailing empty strings: "a,b" gives two tags and "a," gives one.
            // A leading comma still yields an empty first tag, so ",a" gives "" and "a".
            String[] strings = model.getGoodsTag().split(",");
            goodsTaglayout.setAdapter(new TagAdapter<String>(strings) {
                @Override
                public View getView(FlowLayout parent, int position, String tag) {
                    TextView tv = (TextView) LayoutInflater.from(goodsTaglayout.getContext()).inflate(R.layout.adapter_flow_recommend_tags, goodsTaglayout, false);
                    tv.setText(tag);
                    return tv;
                }
            });
        } else {
            goodsTaglayout.setVisibility(View.INVISIBLE);
        }

        tv_price.setText(ViewUtils.formatTwoDecimalsDown(model.getPrice()));
        // sales_num is a format string resource, and getGoodsSaleNum() fills its argument.
        tv_plantCommentNum.setText(holder.getItemView().getResources().getString(R.string.sales_num, model.getGoodsSaleNum()));

        // The integral-price row is hidden for every item, whatever the model holds.
        ll_integral_price.setVisibility(View.GONE);
    }

}
