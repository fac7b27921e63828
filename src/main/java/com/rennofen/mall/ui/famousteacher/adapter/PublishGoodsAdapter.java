/*
 * Binds each goods list entry into the adp_ft_publish_goods row: the image from imgUrl with the
 * default_load mipmap as placeholder, the goods name, and the price passed through
 * ViewUtils.formatPrice.
 */
package com.rennofen.mall.ui.famousteacher.adapter;

import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.util.ViewUtils;

import java.util.List;

public class PublishGoodsAdapter extends BaseAdapter<GoodsListModel>{

    public PublishGoodsAdapter(List<GoodsListModel> infos) {
        super(infos, R.layout.adp_ft_publish_goods);
    }

    @Override
    protected void convert(BaseHolder baseHolder, GoodsListModel data) {
        bindGoods(baseHolder,data);
    }

    protected void bindGoods(BaseHolder baseHolder, GoodsListModel data){
        ImageLoaderUtil.loadImage(data.getImgUrl(),(ImageView)baseHolder.getView(R.id.iv_pic),R.mipmap.default_load);
        baseHolder.setText(R.id.tv_title,data.getGoodsName());
        // Unlike the combo item adapter, there is no fallback to an original price here; the price
        // is formatted as given.
        baseHolder.setText(R.id.tv_price, ViewUtils.formatPrice(data.getPrice()));
    }

}
