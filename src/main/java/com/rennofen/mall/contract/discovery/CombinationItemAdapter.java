/*
 * Fills the inner grid of one combination row: each cell shows a goods image and price, and the
 * ll_add view between cells is hidden after the last one.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.CombinationModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class CombinationItemAdapter extends BaseDelegateAdapter {
    final CombinationAdapter outer;
    /**
     * Index of the combination in the outer list; the bind parameter of the same name is the cell
     * index, so this.position is needed to reach the combination.
     */
    final int position;

    CombinationItemAdapter(CombinationAdapter outer, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, int combinationPosition) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.outer = outer;
        position = combinationPosition;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageLoaderUtil.loadImage(((CombinationModel) this.outer.combinations.get(this.position)).getCommunityComboGoodsList().get(position).getImgUrl(), (ImageView) holder.getView(R.id.iv_imgUrl), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.tv_price)).setText("¥" + ((CombinationModel) this.outer.combinations.get(this.position)).getCommunityComboGoodsList().get(position).getPrice());
        // Visibility is set in both branches because holders are reused; e.g. with 3 goods, cells
        // 0 and 1 show ll_add and cell 2 hides it.
        if (position == ((CombinationModel) this.outer.combinations.get(this.position)).getCommunityComboGoodsList().size() - 1) {
            holder.getView(R.id.ll_add).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.ll_add).setVisibility(View.VISIBLE);
        }
    }
}
