/*
 * Binds one cell of the chosen-SKU grid: the SKU image, its original price, and a delete button.
 * The delete button's SkuDeleteListener records this cell's position, and that index is later used
 * to remove the SKU from the presenter's skuBeanList. Positions here are therefore indexes into
 * the list given to initSkuAdapter.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import java.util.List;

class SkuDelegateAdapter extends BaseDelegateAdapter {

    final List list;
    final CombinationGoodsContract.Presenter presenter;

    SkuDelegateAdapter(CombinationGoodsContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int resId, int count, int viewTypeItem, List<?> list) {
        super(context, layoutHelper, resId, count, viewTypeItem);
        this.presenter = presenter;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageLoaderUtil.loadImage(((GoodsDetailsModel.SkuBean)list.get(position)).getImageUrl(), holder.getView(R.id.iv_imgUrl), R.drawable.default_loading);
        ((TextView)holder.getView(R.id.tv_price)).setText("¥" + ( (GoodsDetailsModel.SkuBean)list.get(position)).getOriginalPrice());
        // The position is fixed when the cell is bound and is used later as the removal index.
        holder.getView(R.id.iv_delete).setOnClickListener(new SkuDeleteListener(SkuDelegateAdapter.this, position));

    }


}
