/*
 * Binds a post's header: the author's avatar and name, the creation time as relative text, the
 * post text, an optional title, and the label tags. It adds two tap targets: the avatar opens the
 * author's home page, and the rest of the row opens the post's detail screen.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.famousteacher.adapter.LabelTagAdapter;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.DateUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

class FollowGrowgrassHeadAdapter extends BaseDelegateAdapter {
    final  FollowGrowgrassContract.Presenter presenter;
    final  GrowgrassPageModel model;


    FollowGrowgrassHeadAdapter(FollowGrowgrassContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, GrowgrassPageModel growgrassPageModel) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.model = growgrassPageModel;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageLoaderUtil.loadImage(model.getMemberUrl(), (CircleImageView) holder.getView(R.id.memberUrl), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.memberName)).setText(model.getMemberName());
        ((TextView) holder.getView(R.id.createTime)).setText(DateUtils.getRelativeTime(model.getCommunity().getCreateTime()));
        ((TextView) holder.getView(R.id.communityText)).setText(model.getCommunity().getCommunityText());
        // A null or empty title hides the title view. Any other title is set and the view is shown
        // again, which undoes a hide left on a reused holder.
        if (model.getCommunity().getTitle() == null || model.getCommunity().getTitle().equals("")) {
            ((TextView) holder.getView(R.id.title)).setVisibility(View.GONE);
        } else {
            ((TextView) holder.getView(R.id.title)).setText(model.getCommunity().getTitle());
            ((TextView) holder.getView(R.id.title)).setVisibility(View.VISIBLE);
        }
        // tv_status is hidden at every bind of this feed.
        holder.getView(R.id.tv_status).setVisibility(View.GONE);

        // The avatar's own listener handles taps on it, separately from the row listener below.
        holder.getView(R.id.memberUrl).setOnClickListener(new FollowGrowgrassHeadAvatarClickListener(this));
        holder.getItemView().setOnClickListener(new FollowGrowgrassHeadItemClickListener(this));
        TagFlowLayout tagFlowLayout = (TagFlowLayout) holder.getView(R.id.flowlayout);
        // A new LabelTagAdapter over the post's labels is set at every bind.
        tagFlowLayout.setAdapter(new LabelTagAdapter(model.getLabels()));
    }
}
