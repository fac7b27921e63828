/*
 * Renders goodsList rows for the E card's horizontal list. Each row has a 75dp square picture, a
 * title and a price. The branch is chosen by runtime type: plain goods and combo goods read their
 * image URL from different getters and get different click listeners. Both listeners open the same
 * detail route.
 */
package com.rennofen.mall.ui.main.holder;

import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.core.utils.ViewLayoutUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

/**
 * Typed as Object because goodsList mixes two unrelated bean classes.
 */
class AppNewEHolderGoodsAdapter extends BaseAdapter<Object> {
    final AppNewEHolder owner;

    AppNewEHolderGoodsAdapter(AppNewEHolder owner, List datas) {
        super(datas);
        this.owner = owner;
    }

    @Override
    protected void convert(BaseHolder holder, Object bean) {
        // The size is set before the type check, so it applies to every row.
        ViewLayoutUtil.setRelativeSize(holder.getView(R.id.iv_pic), SizeUtils.dp2px(75), SizeUtils.dp2px(75), true);

        // An entry of neither bean type gets no image, text or click listener here.
        if (bean instanceof GrowgrassPageModel.GoodsBean) {
            GrowgrassPageModel.GoodsBean data = (GrowgrassPageModel.GoodsBean) bean;
            ImageLoaderUtil.loadImageWithPlaceholder(data.getGoodsUrl(), (ImageView) holder.getView(R.id.iv_pic),
                    R.drawable.default_loading);
            holder.setText(R.id.tv_title, data.getGoodsName());
            // The price shown is the original price, formatted by ViewUtils.formatYuanPrice.
            holder.setText(R.id.tv_price, ViewUtils.formatYuanPrice(data.getOriginalPrice()));
            // Each bind installs a new listener, replacing the one a recycled row held before.
            holder.getItemView().setOnClickListener(new AppNewEHolderPanelClickListener(AppNewEHolderGoodsAdapter.this, data));
        } else if (bean instanceof GrowgrassPageModel.CommunityCombos.CommunityComboGoodsListBean) {
            GrowgrassPageModel.CommunityCombos.CommunityComboGoodsListBean data = (GrowgrassPageModel.CommunityCombos.CommunityComboGoodsListBean) bean;
            ImageLoaderUtil.loadImageWithPlaceholder(data.getGoodsImageUrl(), (ImageView) holder.getView(R.id.iv_pic),
                    R.drawable.default_loading);
            holder.setText(R.id.tv_title, data.getGoodsName());
            holder.setText(R.id.tv_price, ViewUtils.formatYuanPrice(data.getOriginalPrice()));
            holder.getItemView().setOnClickListener(new AppNewEHolderAltClickListener(AppNewEHolderGoodsAdapter.this, data));
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Every row reports the same view type, so all rows share one layout.
        return 82;
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.adp_app_new_e_child;
    }
}
