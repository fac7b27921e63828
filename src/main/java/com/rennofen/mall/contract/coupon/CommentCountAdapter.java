/*
 * Binds the header row of a comment section. It shows the presenter's stored comment total in
 * brackets and makes the whole row open the same all-comments page as the footer.
 */
package com.rennofen.mall.contract.coupon;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class CommentCountAdapter extends BaseDelegateAdapter {
    final CommentListPresenter presenter;

    CommentCountAdapter(CommentListPresenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // mCommentCount is set only by getDetailCommentList(id, count), so a total of 15 shows
        // "(15)". If that overload never ran, the text is "(0)".
        holder.setText(R.id.tv_comment_count, "(" + presenter.mCommentCount + ")");
        holder.getItemView().setOnClickListener(new CommentCountClickListener(this));
    }
}
