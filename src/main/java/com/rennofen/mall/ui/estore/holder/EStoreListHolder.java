/*
 * Binds one store row: logo, name, goods-count line and a strip of at most three goods tiles, each
 * wired to an EStoreGoodsClickListener for that goods and store.
 */
package com.rennofen.mall.ui.estore.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.estore.EStoreListModel;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SpanUtils;

public class EStoreListHolder extends VBaseHolder {
    @Override
    public void setData(int position, Object o) {
        // The item must be an EStoreListModel; any other type fails here with ClassCastException.
        bindData(position, (EStoreListModel) o);
    }

    public EStoreListHolder(View itemView) {
        super(itemView);
    }

    public void bindData(int position, final EStoreListModel model) {
        super.setData(position, model);
        ImageLoaderUtil.loadImage(model.getAvatarUrl(), (ImageView) getView(R.id.iv_store_logo), R.mipmap.default_load);
        setText(R.id.tv_store_name, model.getShopName());
        setText(R.id.tv_shop_info, itemView.getResources().getString(R.string.order_amount,model.getGoodsCount()));
        // With no goods the whole strip is hidden and no tile is touched.
        if (CollectionUtils.isEmpty(model.getGoodsList())) {
            setInvisible(R.id.ll_goods);
        } else {
            setVisible(R.id.ll_goods, true);
            LinearLayout ll_goods = (LinearLayout) getView(R.id.ll_goods);
            // Caps the count at the three tiles the layout provides: 5 goods gives 3, and 2 goods
            // gives 2.
            int length = model.getGoodsList().size() > 3 ? 3 : model.getGoodsList().size();
            for (int i = 0; i < length; i++) {
                // Needs ll_goods to hold at least three RelativeLayout children, each with image,
                // name and price views at child indexes 0, 1 and 2.
                RelativeLayout relativeLayout = (RelativeLayout) ll_goods.getChildAt(i);
                // Set on every bind because a recycled row may have had this tile hidden by an
                // earlier bind.
                relativeLayout.setVisibility(View.VISIBLE);
                ImageView iv_logo = (ImageView) relativeLayout.getChildAt(0);
                TextView tv_goods_name = (TextView) relativeLayout.getChildAt(1);
                TextView tv_price = (TextView) relativeLayout.getChildAt(2);

                final EStoreListModel.GoodsListBean goodsListBean = model.getGoodsList().get(i);

                ImageLoaderUtil.loadImage(goodsListBean.getImgUrl(),iv_logo,R.mipmap.default_load);
                tv_goods_name.setText(goodsListBean.getGoodsName());
                // Price line: the current price at 12sp in red, followed by the market price at
                // 10sp in grey with a strikethrough.
                SpanUtils.with(tv_price)
                        .append(ViewUtils.formatYuanPrice(goodsListBean.getPrice()))
                        .setFontSize(12,true)
                        .setForegroundColor(itemView.getResources().getColor(R.color.color_DF313A))
                        .append(ViewUtils.formatStrikePrice(goodsListBean.getMarketPrice()))
                        .setFontSize(10,true)
                        .setForegroundColor(itemView.getResources().getColor(R.color.color_9C9C9C))
                        .setStrikethrough().create();

                relativeLayout.setOnClickListener(new EStoreGoodsClickListener(this, goodsListBean, model));
            }
            // Hides the unused tiles. With 1 goods, tiles 1 and 2 become INVISIBLE, which keeps
            // their space in the layout.
            for (int i = length; i < 3; i++) {
                ll_goods.getChildAt(i).setVisibility(View.INVISIBLE);
            }
        }
    }
}
