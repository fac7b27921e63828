/*
 * Binds followed-store rows. Each row shows the store avatar, the name, how long ago the store was
 * followed, a live badge when the live state is 1, and up to three goods previews. The three goods
 * slots are fixed views in the layout. They are all hidden first; then the first one to three
 * goods fill them in order. Each shown slot is sized to a square of imageSize and given an image,
 * a title and a two-part price, and a click on it opens GoodsDetailsActivity with the goods id.
 */
package com.rennofen.mall.ui.mine.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.mine.ShopFollowModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopCollectStoreAdapter extends BaseAdapter {
    public ShopCollectStoreAdapter(List<ShopFollowModel> shopFollowModels) {
        super(shopFollowModels);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adp_collect_store_list;
    }

    /**
     * Computed once, when the adapter is created. Example: if ScreenUtils.getScreenWidth() is 1080
     * and the 30 term is 90, (1080-90)/3 = 330, and the result is then capped by the 115 term.
     */
    int imageSize = Math.min((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30.0F)) / 3, SizeUtils.dp2px(115.0F));

    /**
     * Each call resets all three goods slots before filling them, so a reused holder does not keep
     * the goods of an earlier store.
     */
    protected void fillStoreItem(BaseHolder holder, final ShopFollowModel data) {
        ImageLoaderUtil.loadImageWithPlaceholder(data.getShopAvatar(), (ImageView) holder.getView(R.id.iv_store_logo), R.mipmap.default_load); // 商店头像
        holder.setText(R.id.tv_store_name, data.getShopName()); // 商店名称
        // The follow time is run through TimeUtils.string2Date and then
        // TimeUtils.getFriendlyTimeSpanByNow, and the word for "followed" is appended after it.
        holder.setText(R.id.tv_shop_info, TimeUtils.getFriendlyTimeSpanByNow(TimeUtils.string2Date(data.getFollowTime())) + "关注");
        // 直播状态
        if (data.getLiveBroadcastState() == 1) {
            // Only the exact value 1 shows the badge. Every other value takes the else branch and
            // hides it, which also clears a badge left over from a reused holder.
            holder.setVisible(R.id.ll_liveing, true);
        } else {
            holder.setVisible(R.id.ll_liveing, false);
        }
        // 先将商品都隐藏
        LinearLayout rl_store_goods_1 = (LinearLayout) holder.getView(R.id.rl_store_goods_1); // 商店商品
        rl_store_goods_1.setVisibility(View.GONE);
        LinearLayout rl_store_goods_2 = (LinearLayout) holder.getView(R.id.rl_store_goods_2); // 商店商品
        rl_store_goods_2.setVisibility(View.GONE);
        final LinearLayout rl_store_goods_3 = (LinearLayout) holder.getView(R.id.rl_store_goods_3); // 商店商品
        rl_store_goods_3.setVisibility(View.GONE);

        // Order in this list decides placement: the goods at index i goes into slot i.
        List<LinearLayout> goodsViews = new ArrayList<>();
        goodsViews.add(rl_store_goods_1);
        goodsViews.add(rl_store_goods_2);
        goodsViews.add(rl_store_goods_3);

        // 初始化数据
        List<GoodsListModel> goodss = data.getGoodss();
        // 商品数据，最多显示三个
        if (goodss != null && goodss.size() > 0) {
            // Caps the count at the three slots. Example: with 5 goods, size becomes 3 and all
            // slots fill; with 2 goods, slots 1 and 2 fill and slot 3 stays hidden.
            int size = goodss.size();
            size = size > 3 ? 3 : size;
            for (int i = 0; i < size; i++) {
                final GoodsListModel goods = goodss.get(i);
                if (goods == null)
                    return;
                LinearLayout rl_store_goods = goodsViews.get(i);
                rl_store_goods.setVisibility(View.VISIBLE);
                // Each slot is read by child index: child 0 is the image, 1 the title and 2 the
                // price. Reordering those children in the layout breaks these casts.
                ImageView iv_store_goods = (ImageView) rl_store_goods.getChildAt(0); // 商店商品图片
                LinearLayout.LayoutParams iv_store_goods_layoutParams = (LinearLayout.LayoutParams) iv_store_goods.getLayoutParams();
                // Width and height both take imageSize so the image is square, and the params are
                // set back on the view to apply the new size.
                iv_store_goods_layoutParams.width = imageSize;
                iv_store_goods_layoutParams.height = imageSize;
                iv_store_goods.setLayoutParams(iv_store_goods_layoutParams);
                ImageLoaderUtil.loadRoundedImageWithPlaceholder(goods.getImageUrl(), iv_store_goods, 4, R.mipmap.default_load);
                TextView item_store_goods_title = (TextView) rl_store_goods.getChildAt(1);// 商品标题
                item_store_goods_title.setText(goods.getGoodsName());
                TextView item_store_goods_price = (TextView) rl_store_goods.getChildAt(2);// 商品价格
                // The price is built from two spans, both formatted by ViewUtils.formatYuanPrice.
                // The original price comes first in color_DF313A, then the market price in
                // color_9C9C9C with a strikethrough.
                SpanUtils.with(item_store_goods_price).append(ViewUtils.formatYuanPrice(goods.getOriginalPrice()))
                        .setForegroundColor(holder.getItemView().getResources().getColor(R.color.color_DF313A))
                        .append(ViewUtils.formatYuanPrice(goods.getMarketPrice()))
                        .setForegroundColor(holder.getItemView().getResources().getColor(R.color.color_9C9C9C))
                        .setStrikethrough().create();

                // The lambda captures this iteration's final goods, so each slot opens its own
                // item.
                rl_store_goods.setOnClickListener(view -> gotoGoodsDetail(goods, view));
            }
        }
    }

    /**
     * 跳转商品详情页面
     */
    private static void gotoGoodsDetail(GoodsListModel goods, View view) {
        // Unlike the store screen, no context is passed here and ActivityUtils starts the screen
        // on its own. The id is put as an int under "goodsId".
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", goods.getGoodsId());
        ActivityUtils.startActivity(bundle, GoodsDetailsActivity.class);
    }

    @Override
    protected void convert(BaseHolder holder, Object data) {
        fillStoreItem(holder, (ShopFollowModel) data);
    }
}
