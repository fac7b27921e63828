/*
 * Binds the goods of one combination into grid cells showing an image, a price and an ll_add view
 * between cells, and opens the goods detail screen on tap. ComboListAdapter creates a new instance
 * of this adapter for each combination it binds.
 */
package com.rennofen.mall.ui.famousteacher.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.CombinationModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

public class FTSpecialComsItemAdapter extends BaseAdapter<CombinationModel.CommunityComboGoodsListBean> {

    public FTSpecialComsItemAdapter(List<CombinationModel.CommunityComboGoodsListBean> infos) {
        super(infos);
    }

    /**
     * The layout is supplied here for every view type instead of through the constructor.
     */
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_ft_special_combination_item;
    }

    @Override
    protected void convert(BaseHolder baseHolder, CombinationModel.CommunityComboGoodsListBean data) {
        bindComboGoodsItem(baseHolder,data);
    }


    protected void bindComboGoodsItem(BaseHolder baseHolder, final CombinationModel.CommunityComboGoodsListBean data){
        // ll_add is hidden only on the last cell, judged against the size of this adapter's own
        // list.
        if(getPosition(data) == getInfos().size()-1)
            baseHolder.setVisible(R.id.ll_add,false);
        else
            baseHolder.setVisible(R.id.ll_add,true);

        // When StringUtils.isEmpty is true for imgUrl, the goods image URL is loaded instead.
        ImageLoaderUtil.loadImage(StringUtils.isEmpty(data.getImgUrl())?data.getGoodsImageUrl():data.getImgUrl(),(ImageView)baseHolder.getView(R.id.iv_pic),R.drawable.default_loading);
        // A price above zero wins; zero or below falls back to the original price. For example,
        // price 0 and original price 59 formats 59.
        baseHolder.setText(R.id.tv_price,ViewUtils.formatPrice(data.getPrice()>0?data.getPrice() : data.getOriginalPrice()));
        // The listener is replaced on each bind, so it always captures the item currently bound.
        // The detail screen receives goodsId, skuId and communityId as ints.
        baseHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("goodsId", data.getGoodsId());
                bundle.putInt("skuId", data.getSkuId());
                bundle.putInt("communityId", data.getCommunityId());
                com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, GoodsDetailsActivity.class);
            }
        });
    }
}
