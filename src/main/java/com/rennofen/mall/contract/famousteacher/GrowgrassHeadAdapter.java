/*
 * Binds one post into a single layout item: the first image as a rounded thumbnail, the title, a
 * status label shown only to the post's own author, and the collection count shown only for status
 * 1. Clicking the item goes through GrowgrassHeadClickListener to the presenter's toGrassDetails
 * with this adapter's model.
 */
package com.rennofen.mall.contract.famousteacher;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;

/**
 * Holds one post, and every position this adapter binds shows that same model.
 */
class GrowgrassHeadAdapter extends BaseDelegateAdapter {

    final FTeachHomePageContract.Presenter presenter;
    final GrowgrassPageModel model;

    GrowgrassHeadAdapter(FTeachHomePageContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int viewTypeItemCount, int itemCount, GrowgrassPageModel model) {
        super(context, layoutHelper, layoutId, viewTypeItemCount, itemCount);
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The image is loaded only when the file list is non-empty; otherwise the image view is
        // left untouched.
        if (model.getCommunityFileList() != null && model.getCommunityFileList().size() > 0)
            ImageLoaderUtil.loadRoundedImageWithPlaceholder(model.getCommunityFileList().get(0).getCommunityPath(), (ImageView) holder.getView(R.id.iv_explain), 10, R.mipmap.default_load);
        ((TextView) (holder.getView(R.id.tv_title))).setText(model.getCommunity().getTitle());
        // Compares the post's memberId with the stored user's id, so the status label appears only
        // for the author.
        if (model.getCommunity().getMemberId() == UserSpHelper.getUser().getId()) {
            holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
            // Statuses 0, 1 and 2 each set a label text, with 1 choosing between two texts by
            // isShow. Status 3 hides the label, and any other value leaves it visible with its
            // previous text.
            if (model.getCommunity().getStatus() == 0) {
                ((TextView) holder.getView(R.id.tv_status)).setText("待审核");
            } else if (model.getCommunity().getStatus() == 1) {
                if (model.getCommunity().isShow()) {
                    ((TextView) holder.getView(R.id.tv_status)).setText("通过");
                } else {
                    ((TextView) holder.getView(R.id.tv_status)).setText("隐藏");
                }
            } else if (model.getCommunity().getStatus() == 2) {
                ((TextView) holder.getView(R.id.tv_status)).setText("驳回");
            } else if (model.getCommunity().getStatus() == 3) {
                ((TextView) holder.getView(R.id.tv_status)).setVisibility(View.GONE);
            }
        } else {
            holder.getView(R.id.tv_status).setVisibility(View.GONE);
        }

        // The count is shown only for status 1, regardless of who owns the post.
        if (model.getCommunity().getStatus() == 1) {
            holder.getView(R.id.iv_sc).setVisibility(View.VISIBLE);
            holder.setVisible(R.id.iv_sc, true);
            ((TextView) holder.getView(R.id.iv_sc)).setText(model.getCommunity().getCollectionAmount() + "");
        } else {
            holder.getView(R.id.iv_sc).setVisibility(View.GONE);
        }

        // A new listener is set on every bind, replacing the previous one.
        holder.getItemView().setOnClickListener(new GrowgrassHeadClickListener(this));

    }



}
