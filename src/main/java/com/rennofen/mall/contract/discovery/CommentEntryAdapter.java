/*
 * Binds a single comment-entry row: it shows the comment total from the comment page model and
 * makes the whole row open the comment list through CommentEntryClickListener, which reads the
 * presenter and the post page kept in this adapter.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.discovery.CommentPageModel;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class CommentEntryAdapter extends BaseDelegateAdapter {

    /**
     * Kept for the click listener, which reaches the current activity through it; the adapter's
     * own bind code never calls it.
     */
    final GrowgrassDetailsContract.Presenter presenter;
    final CommentPageModel commentData;
    final GrowgrassPageModel growgrassPage;

    CommentEntryAdapter(GrowgrassDetailsContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int viewType, int count, CommentPageModel commentData, GrowgrassPageModel growgrassPage) {
        super(context, layoutHelper, layoutId, viewType, count);
        this.presenter = presenter;
        this.commentData = commentData;
        this.growgrassPage = growgrassPage;
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        ((TextView) holder.getView(R.id.tv_commentNum)).setText(commentData.getTotal()+"");
        // A new listener is made on every bind and holds this adapter, so a tap reads the post
        // page the adapter holds at that moment.
        holder.getItemView().setOnClickListener(new CommentEntryClickListener(this));
    }
}
