/*
 * Binds each goods item of a combo into one grid cell: its image with a loading placeholder, its
 * original price formatted by ViewUtils.formatYuanPrice, a separator view ll_add that is hidden on
 * the last item, and a click listener that opens goods details. FTSpecialCombosHolder passes the
 * same list as both data and goodsList, so positions are looked up in the list being shown.
 */
package com.rennofen.mall.ui.famousteacher.holder;

import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.util.ViewUtils;

import java.util.List;

class ComboGoodsAdapter extends BaseAdapter<GrowgrassPageModel.CommunityCombos.CommunityComboGoodsListBean> {
    /**
     * Used only to find each bound item's position, so it must not be null.
     */
    final List goodsList;

    ComboGoodsAdapter(FTSpecialCombosHolder owner, List data, List goodsList) {
        super(data);
        this.goodsList = goodsList;
    }

    @Override
    protected void convert(final BaseHolder holder, final GrowgrassPageModel.CommunityCombos.CommunityComboGoodsListBean data) {
        // indexOf compares with equals and returns the first match, so two equal items both get
        // the first one's position.
        int pos = goodsList.indexOf(data);
        // Example: with 3 goods, only position 2 hides ll_add and positions 0 and 1 show it.
        if (pos == goodsList.size() - 1) {
            holder.setVisible(R.id.ll_add, false);
        } else {
            holder.setVisible(R.id.ll_add, true);
        }
        ImageLoaderUtil.loadImage(data.getGoodsImageUrl(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
        holder.setText(R.id.tv_price, ViewUtils.formatYuanPrice(data.getOriginalPrice()));
        holder.itemView.setOnClickListener(new ComboGoodsClickListener(this, data));
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_ft_special_combination_item;
    }

    @Override
    public int getItemViewType(int position) {
        return 49;
    }
}
