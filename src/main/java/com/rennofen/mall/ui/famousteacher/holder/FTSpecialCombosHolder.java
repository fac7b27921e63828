/*
 * Binds one product combo row: a numbered title, the buy and add-to-cart buttons, and a nested
 * grid of the combo's goods built by ComboGoodsAdapter. When the goods list is not empty,
 * bindCombos rebuilds the adapter, attaches it with a 4-column grid, and pushes tv_buy down by the
 * grid's computed height. With an empty list, the grid and the margin keep whatever the previous
 * bind set. setData only forwards to bindCombos.
 */
package com.rennofen.mall.ui.famousteacher.holder;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.af;

import java.util.List;

public class FTSpecialCombosHolder extends VBaseHolder<GrowgrassPageModel.CommunityCombos> {
    public FTSpecialCombosHolder(View itemView) {
        super(itemView);
    }

    /**
     * 横向排列Goods的数量，也用于计算列表的高度
     */
    int spanCount = 4;
    /**
     * Grid adapter for the combo bound now; reset and rebuilt on each bind that has goods, so a
     * recycled holder shows the new combo's goods.
     */
    BaseAdapter<GrowgrassPageModel.CommunityCombos.CommunityComboGoodsListBean> comboGoodsAdapter;

    @Override
    public void setData(int position, GrowgrassPageModel.CommunityCombos data) {
        bindCombos(position, data);
    }

    public void bindCombos(int position, GrowgrassPageModel.CommunityCombos data) {
        super.setData(position, data);
        // Title is "组合", then the text af.a returns for the 1-based position, then "：" and the
        // combo name.
        setText(R.id.tv_title, "组合" + af.a(position + 1) + "：" + data.getComboName());
        // Both buttons go through the base holder's setClickListener.
        setClickListener(R.id.tv_buy);
        setClickListener(R.id.tv_addcart);

        if (CollectionUtils.isNotEmpty(data.getCommunityComboGoodsList())) {
            // Clearing the field first is what lets initGoodsAdapter build a new adapter, because
            // it returns early when one already exists.
            comboGoodsAdapter = null;
            initGoodsAdapter(data.getCommunityComboGoodsList());
            RecyclerView recyclerView = (RecyclerView) getView(R.id.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), spanCount));
            recyclerView.setAdapter(comboGoodsAdapter);
            comboGoodsAdapter.notifyDataSetChanged();
            // Rounded up, so a partly filled last row is counted. With 6 goods and
            // spanCount 4: rows = 2 and height = 3 × 10dp + 2 × 60dp, converted to pixels.
            int rows = (data.getCommunityComboGoodsList().size() + spanCount - 1) / spanCount;
            int height = (rows + 1) * SizeUtils.dp2px(10.0F) + rows * SizeUtils.dp2px(60.0F);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getView(R.id.tv_buy).getLayoutParams();
            // Only the top margin carries a value; left, right and bottom are set to 0, which
            // replaces any margins from the layout.
            lp.setMargins(0, height, 0, 0);
            getView(R.id.tv_buy).setLayoutParams(lp);
        }

    }

    private void initGoodsAdapter(List<GrowgrassPageModel.CommunityCombos.CommunityComboGoodsListBean> goodsList) {
        // The adapter is built for each bound combo; bindCombos clears the previous one first.
        if (comboGoodsAdapter != null) {
            return;
        }
        comboGoodsAdapter = new ComboGoodsAdapter(this, goodsList, goodsList);
    }
}
