/*
 * Binds each item of the horizontal goods strip: cover image, name, current price, and a
 * struck-through market price. A tap on the cover opens that item's detail page. Every position
 * uses layout adapter_beauty_b_item and reports view type 43, so the strip has one item kind. The
 * presenter is used only for the Activity context.
 */
package com.rennofen.mall.contract.mine;

import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.util.ViewUtils;

import java.util.List;

class BeautyCardGoodsAdapter extends BaseAdapter<GoodsListModel> {
    final BeautyCardContract.Presenter presenter;

    /**
     * The raw list is handed to BaseAdapter, which feeds each element to convert.
     */
    BeautyCardGoodsAdapter(BeautyCardContract.Presenter presenter, List list) {
        super(list);
        this.presenter = presenter;
    }

    @Override
    protected void convert(BaseHolder helper, GoodsListModel goodsData) {
        ImageView ivCover = (ImageView)helper.getView(R.id.iv_pic);
        TextView tvName = (TextView)helper.getView(R.id.tv_goods_name);
        TextView tvPrice = (TextView)helper.getView(R.id.tv_price);
        TextView tvPriceOld = (TextView)helper.getView(R.id.tv_price_old);
        ImageLoaderUtil.loadImage(goodsData.getImgUrl(), ivCover, R.drawable.default_loading);
        tvName.setText(goodsData.getGoodsName());
        // The current price is shown as the bare formatted number; only the old price goes through
        // the currency string resource.
        tvPrice.setText(ViewUtils.formatTwoDecimalsDown(goodsData.getPrice()));
        // The market price is formatted first and then inserted into the cart_money format string
        // as its single argument.
        tvPriceOld.setText(String.format(this.presenter.getView().getContextActivity().getString(R.string.cart_money), ViewUtils.formatTwoDecimalsDown(goodsData.getMarketPrice())));
        ViewUtils.applyStrikeThrough(tvPriceOld);
        // Only the cover image is clickable, and each bind attaches a listener that holds this
        // row's goods record.
        ivCover.setOnClickListener(new BeautyCardGoodsClickListener(this, goodsData));
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.adapter_beauty_b_item;
    }

    @Override
    public int getItemViewType(int position) {
        // Constant type for every position, independent of the outer section's type 2.
        return 43;
    }
}
