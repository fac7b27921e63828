/*
 * Binds a good linked to a post: its image, its name, and its original price rounded down to two
 * decimals by ViewUtils.formatTwoDecimalsDown. The row listener depends on which presenter is set:
 * GoodsItemClickListener for the new page, GrowgrassGoodsItemListener otherwise. The bind position
 * indexes the post's goods list, so the item count given to the constructor must not exceed that
 * list's size.
 */
package com.rennofen.mall.contract.mine;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

//关联商品
class GrowgrassGoodsAdapter extends BaseDelegateAdapter {
    final GrowgrassPageModel model;
    /**
     * Set only by the first constructor. MyHomePageContract.Presenter builds this adapter with
     * count 1, so the old page also shows only the first good.
     */
    MyHomePageContract.Presenter presenter;
    /**
     * Set instead of presenter by the new mine home page, which shows only the first linked good.
     */
    NewMineHomePageContract.Presenter newMinePresenter;

    GrowgrassGoodsAdapter(MyHomePageContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, GrowgrassPageModel model) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.model = model;
    }

    GrowgrassGoodsAdapter(NewMineHomePageContract.Presenter presenter,
                                Context context, LayoutHelper layoutHelper,
                                int layoutResId, int viewTypeItem, int itemCount, GrowgrassPageModel model) {
        super(context, layoutHelper, layoutResId, viewTypeItem, itemCount);
        this.newMinePresenter = presenter;
        this.model = model;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (newMinePresenter != null) {
            // The new path loads through loadImage and the old one through
            // loadImageWithPlaceholder. Both pass default_loading.
            ImageLoaderUtil.loadImage(model.getCommunityGoodsList().get(position).getGoodsUrl(),
                    ((ImageView) holder.getView(R.id.iv_red_icon)),
                    R.drawable.default_loading);
            ((TextView) holder.getView(R.id.tv_goods_name)).setText(model.getCommunityGoodsList().get(position).getGoodsName());
            ((TextView) holder.getView(R.id.tv_goods_price)).setText(ViewUtils.formatTwoDecimalsDown(model.getCommunityGoodsList().get(position).getOriginalPrice()));
            // The listener keeps the position, so a tap opens the good that was bound to this row.
            holder.getItemView().setOnClickListener(new GoodsItemClickListener(this, position));
            // Returning here keeps the old listener, which needs presenter, off the new page.
            return;
        }
        ImageLoaderUtil.loadImageWithPlaceholder(model.getCommunityGoodsList().get(position).getGoodsUrl(), (ImageView) holder.getView(R.id.iv_red_icon), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.tv_goods_name)).setText(model.getCommunityGoodsList().get(position).getGoodsName());
        ((TextView) holder.getView(R.id.tv_goods_price)).setText(ViewUtils.formatTwoDecimalsDown(model.getCommunityGoodsList().get(position).getOriginalPrice()));
        holder.getItemView().setOnClickListener(new GrowgrassGoodsItemListener(this, position));
    }
}
