/*
 * Renders one list cell with four tab views and keeps their highlight in step with the presenter's
 * bottom list. Each bind attaches new listeners to ll_all, ll_goods, ll_live and ll_grass, each
 * holding this adapter and the bound holder. A tap on one of them reaches clickTitle with index 0,
 * 1, 2 or 3. clickTitle first tells the presenter to switch the bottom list, then repaints the tab
 * styles in that same holder.
 */
package com.rennofen.mall.contract.main;

import android.annotation.SuppressLint;
import android.content.Context;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.LogUtils;

class ModuleTitleTabAdapter extends BaseDelegateAdapter {
    
    @Override()
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint(value = {"RecyclerView"}) final int position) {
        
        super.onBindViewHolder(holder, position);
        LogUtils.e("initHomeTitle 0 onBindViewHolder");
        // Listeners are replaced on every bind, so each one refers to the holder bound at that
        // moment; the index for each view is fixed inside its listener class.
        holder.getView(R.id.ll_all).setOnClickListener(new ModuleTitleAllClickListener(this, holder));
        holder.getView(R.id.ll_goods).setOnClickListener(new ModuleTitleGoodsClickListener(this, holder));
        holder.getView(R.id.ll_live).setOnClickListener(new ModuleTitleLiveClickListener(this, holder));
        holder.getView(R.id.ll_grass).setOnClickListener(new ModuleTitleGrassClickListener(this, holder));
    }
    
    /**
     * Resets all four tabs to the unselected look before the switch marks one, so exactly one tab
     * is highlighted for indexes 0 to 3. Any other index still switches the bottom list but leaves
     * every tab unselected. For example, index 2 resets all four tabs, then gives tv_live the
     * color_C8A063 text and gives tv_live_sub the circle background with color_ffffff text.
     */
    final void clickTitle(int position, BaseDelegateAdapter.BaseViewHolder holder) {
        outer.changeBottomList(position);
        holder.setTextColor(R.id.tv_all, R.color.color_333333);
        holder.setBackgroundRes(R.id.tv_all_sub, R.color.transparent);
        holder.setTextColor(R.id.tv_all_sub, R.color.color_999999);
        holder.setTextColor(R.id.tv_goods, R.color.color_333333);
        holder.setBackgroundRes(R.id.tv_goods_sub, R.color.transparent);
        holder.setTextColor(R.id.tv_goods_sub, R.color.color_999999);
        holder.setTextColor(R.id.tv_live, R.color.color_333333);
        holder.setBackgroundRes(R.id.tv_live_sub, R.color.transparent);
        holder.setTextColor(R.id.tv_live_sub, R.color.color_999999);
        holder.setTextColor(R.id.tv_grass, R.color.color_333333);
        holder.setBackgroundRes(R.id.tv_grass_sub, R.color.transparent);
        holder.setTextColor(R.id.tv_grass_sub, R.color.color_999999);
        switch (position) {
            case 0:
                holder.setTextColor(R.id.tv_all, R.color.color_C8A063);
                holder.setBackgroundRes(R.id.tv_all_sub, R.drawable.shape_circle_c8a063);
                holder.setTextColor(R.id.tv_all_sub, R.color.color_ffffff);
                break;
            case 1:
                holder.setTextColor(R.id.tv_goods, R.color.color_C8A063);
                holder.setBackgroundRes(R.id.tv_goods_sub, R.drawable.shape_circle_c8a063);
                holder.setTextColor(R.id.tv_goods_sub, R.color.color_ffffff);
                break;
            case 2:
                holder.setTextColor(R.id.tv_live, R.color.color_C8A063);
                holder.setBackgroundRes(R.id.tv_live_sub, R.drawable.shape_circle_c8a063);
                holder.setTextColor(R.id.tv_live_sub, R.color.color_ffffff);
                break;
            case 3:
                holder.setTextColor(R.id.tv_grass, R.color.color_C8A063);
                holder.setBackgroundRes(R.id.tv_grass_sub, R.drawable.shape_circle_c8a063);
                holder.setTextColor(R.id.tv_grass_sub, R.color.color_ffffff);
                break;
        }
    }
    
    ModuleTitleTabAdapter(ModuleContract.Presenter outer, Context context, com.alibaba.android.vlayout.LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.outer = outer;
    }
    
    final com.rennofen.mall.contract.main.ModuleContract.Presenter outer;
}
