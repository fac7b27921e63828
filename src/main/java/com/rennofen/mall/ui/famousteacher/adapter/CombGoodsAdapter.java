/*
 * Binds each goods entry of a combination into the adp_ft_special_combs layout: image with a
 * loading placeholder, name, and the original price as a plain number. The tv_add view is shown
 * after every entry except the last.
 */
package com.rennofen.mall.ui.famousteacher.adapter;

import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.CombinationModel;

import java.util.List;

public class CombGoodsAdapter extends BaseAdapter<CombinationModel.CommunityComboGoodsListBean> {

    public CombGoodsAdapter(List<CombinationModel.CommunityComboGoodsListBean> infos) {
        super(infos, R.layout.adp_ft_special_combs);
    }

    @Override
    protected void convert(BaseHolder baseHolder, CombinationModel.CommunityComboGoodsListBean data) {
        bindComboGoods(baseHolder,data);
    }

    protected void bindComboGoods(BaseHolder baseHolder, CombinationModel.CommunityComboGoodsListBean data){
        ImageLoaderUtil.loadImage(data.getGoodsImageUrl(),(ImageView)baseHolder.getView(R.id.iv_pic),R.drawable.default_loading);
        baseHolder.setText(R.id.tv_title,data.getGoodsName());
        baseHolder.setText(R.id.tv_price,String.valueOf(data.getOriginalPrice()));
        // Compares the item's position with the last index. For example, three entries give
        // positions 0 and 1 a visible tv_add and position 2 none. Both branches set visibility, so
        // a rebound holder never keeps an earlier state.
        if(getPosition(data) == getItemCount()-1)
            baseHolder.setVisible(R.id.tv_add,false);
        else
            baseHolder.setVisible(R.id.tv_add,true);
    }
}
