/*
 * Binds the single footer row of a comment section on top of the base adapter's binding, and makes
 * that row open the full comment list for the project the presenter last fetched.
 */
package com.rennofen.mall.contract.coupon;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class CommentBottomAdapter extends BaseDelegateAdapter {
    final CommentListPresenter presenter;

    CommentBottomAdapter(CommentListPresenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A new listener is set on every bind. It reads the project id when the tap happens, not
        // when the row is bound.
        holder.getItemView().setOnClickListener(new CommentBottomClickListener(this));
    }
}
