/*
 * Binds the single header row of the comment section and makes its comments label open the full
 * comment list. It keeps the presenter so the click listener can read the breakfast type when
 * clicked.
 */
package com.rennofen.mall.contract.life;

import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class BreakfastCommentTitleAdapter extends BaseDelegateAdapter {

    final BreakfastDetailsContract.Presenter presenter;

    BreakfastCommentTitleAdapter(BreakfastDetailsContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position)
    {
        super.onBindViewHolder(holder, position);
        // A fresh listener is set on every bind and replaces whatever the recycled view held
        // before.
        holder.getView(R.id.tv_comments).setOnClickListener(new BreakfastCommentsClickListener(this));
    }
}
