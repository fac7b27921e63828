/*
 * Binds each combination as a titled row that holds a nested four-column grid of its goods, drawn
 * by FTSpecialComsItemAdapter. The goodsAdapter field is overwritten on every bind, so it only
 * refers to the grid adapter of the most recently bound row.
 */
package com.rennofen.mall.ui.famousteacher.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.model.discovery.CombinationModel;
import com.rennofen.mall.weight.MyRecyclerView;
import com.blankj.utilcode.util.af;

import java.util.List;

/**
 * 描述：特殊版块-->组合list
 */
public class ComboListAdapter extends BaseAdapter<CombinationModel> {

    /**
     * Column count of the nested goods grid, used when the layout manager is first created.
     */
    int spanCount = 4;
    MyRecyclerView recyclerView;
    FTSpecialComsItemAdapter goodsAdapter;

    public ComboListAdapter(List<CombinationModel> infos) {
        super(infos, R.layout.adp_ftspecial_content_combs);
    }

    @Override
    protected void convert(BaseHolder baseHolder, CombinationModel data) {

        bindCombination(baseHolder, data);
    }


    protected void bindCombination(BaseHolder baseHolder, final CombinationModel data){
        // The title is the fixed label, then af.a applied to the one-based position (the first row
        // passes 1), then a full-width colon and the combo name.
        baseHolder.setText(R.id.tv_title,"组合"+ af.a(getPosition(data)+1)+"："+data.getComboName());
        // The buy, add-to-cart and delete controls from the shared layout are hidden on every bind
        // of this list.
        baseHolder.setVisible(R.id.tv_buy,false);
        baseHolder.setVisible(R.id.tv_addcart,false);
        baseHolder.setVisible(R.id.iv_combs_del,false);

        RecyclerView recyclerView = (RecyclerView) baseHolder.getView(R.id.recyclerView);

        // 复用时为当前组合创建新的商品适配器
        if(recyclerView.getTag() == null){
            // Only a view without a tag gets a layout manager here; a tagged view keeps the one
            // set on its first bind.
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(),spanCount));
            goodsAdapter = new FTSpecialComsItemAdapter(data.getCommunityComboGoodsList());
            recyclerView.setAdapter(goodsAdapter);
        }else{
            goodsAdapter = new FTSpecialComsItemAdapter(data.getCommunityComboGoodsList());
            recyclerView.setAdapter(goodsAdapter);
        }
        goodsAdapter.notifyDataSetChanged();
        // Storing the adapter as a tag lets later binds of this view skip creating the layout
        // manager.
        recyclerView.setTag(goodsAdapter);



    }
}
