/*
 * Binds the header of one post: the author's avatar, name, time and text, plus a review status
 * that only the logged-in author sees. On the old path it also shows the title when there is one
 * and hides the text of famous posts. There, the avatar opens the author's home page and the rest
 * of the header opens the post. With newMinePresenter set, bindNewMine takes over: it writes the
 * raw create time, hides rl_gz and rl_ygz, and offers a delete icon to the author. Branches set
 * visibility both ways because a holder may have been bound to another post before.
 */
package com.rennofen.mall.contract.mine;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.DateUtils;
import com.rennofen.mall.util.UserSpHelper;

import de.hdodenhof.circleimageview.CircleImageView;

//头像
class GrowgrassHeadAdapter extends BaseDelegateAdapter {
    final GrowgrassPageModel model;
    MyHomePageContract.Presenter presenter;
    /**
     * Set instead of presenter by the new mine home page, whose header shows a delete button to the
     * post's author; index is the post's position there.
     */
    NewMineHomePageContract.Presenter newMinePresenter;
    /**
     * bindNewMine hides v_line only when this is 0. The first constructor leaves it at 0, and the
     * old path never reads it.
     */
    int index;

    /**
     * MyHomePageContract.Presenter.initGrowgrassHead calls this with count 1 and view type 3, so
     * each post gets one header row.
     */
    GrowgrassHeadAdapter(MyHomePageContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, GrowgrassPageModel model) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.model = model;
    }

    GrowgrassHeadAdapter(NewMineHomePageContract.Presenter presenter,
                                Context context, LayoutHelper layoutHelper,
                                int layoutResId, int viewTypeItem, int itemCount, int index, GrowgrassPageModel model) {
        super(context,layoutHelper,layoutResId,viewTypeItem,itemCount);
        this.newMinePresenter = presenter;
        this.index = index;
        this.model = model;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Returns before the old-path code, which reads presenter and would fail on the new page,
        // where presenter is null.
        if (newMinePresenter != null) {
            bindNewMine(holder);
            return;
        }
        ImageLoaderUtil.loadImageWithPlaceholder(model.getMemberUrl(), (CircleImageView) holder.getView(R.id.memberUrl), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.memberName)).setText(model.getMemberName());
        ((TextView) holder.getView(R.id.createTime)).setText(DateUtils.getRelativeTime(model.getCommunity().getCreateTime()));
        // Famous posts hide communityText in the header. Other posts get their text set before it
        // is shown.
        if (!model.isFamous()) {
            ((TextView) holder.getView(R.id.communityText)).setText(model.getCommunity().getCommunityText());
            holder.setVisible(R.id.communityText, true);
        } else {
            holder.setVisible(R.id.communityText, false);
        }

        // A title that is null or empty hides the title view; any other title is set and shown.
        if (model.getCommunity().getTitle() != null && !model.getCommunity().getTitle().equals("")) {
            ((TextView) holder.getView(R.id.title)).setText(model.getCommunity().getTitle());
            ((TextView) holder.getView(R.id.title)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) holder.getView(R.id.title)).setVisibility(View.GONE);
        }

        // tv_remark is hidden on every bind and shown again only in the status 2 branch below.
        // This keeps a reused holder from still showing another post's remark.
        holder.getView(R.id.tv_remark).setVisibility(View.GONE);
        //审核状态显示
        if (model.getCommunity().getMemberId() == UserSpHelper.getUser().getId()) {
            // The label shows realname_audit for status 0, published in color_999999 for status 1,
            // and audit_failure for status 2. For any other status the label stays visible with
            // the text it already had.
            holder.getView(R.id.tv_status).setVisibility(View.VISIBLE);
            if (model.getCommunity().getStatus() == 0) {
                ((TextView) holder.getView(R.id.tv_status)).setText(presenter.getView().getContextActivity().getString(R.string.realname_audit));
                ((TextView) holder.getView(R.id.tv_status)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
            } else if (model.getCommunity().getStatus() == 1) {
                ((TextView) holder.getView(R.id.tv_status)).setText(presenter.getView().getContextActivity().getString(R.string.published));
                ((TextView) holder.getView(R.id.tv_status)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_999999));
            } else if (model.getCommunity().getStatus() == 2) {
                ((TextView) holder.getView(R.id.tv_status)).setText(presenter.getView().getContextActivity().getString(R.string.audit_failure));
                ((TextView) holder.getView(R.id.tv_status)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                // For status 2, the remark is shown under the status only when it is non-null and
                // non-empty.
                if (model.getCommunity().getRemark() != null && !model.getCommunity().getRemark().equals("")) {
                    holder.getView(R.id.tv_remark).setVisibility(View.VISIBLE);
                    ((TextView) holder.getView(R.id.tv_remark)).setText(model.getCommunity().getRemark());
                }
            }
        } else {
            holder.getView(R.id.tv_status).setVisibility(View.GONE);
        }

        // The avatar's own listener takes taps on it, so only taps elsewhere in the header reach
        // the item listener, which opens the post.
        holder.getView(R.id.memberUrl).setOnClickListener(new GrowgrassHeadAvatarListener(this));

        holder.getItemView().setOnClickListener(new GrowgrassHeadItemListener(this));
    }

    /**
     * Binds the new page's header. Unlike the old path, it writes getCreateTime unformatted,
     * always sets communityText, shows no status, and sends taps to the new page's listeners.
     */
    private void bindNewMine(BaseViewHolder holder) {
        if (index == 0){
            holder.getView(R.id.v_line).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.v_line).setVisibility(View.VISIBLE);
        }
        ImageLoaderUtil.loadImage(model.getMemberUrl(),
                ((CircleImageView) holder.getView(R.id.memberUrl)),
                R.drawable.default_loading);
        ((TextView)holder.getView(R.id.memberName)).setText(model.getMemberName());
        ((TextView)holder.getView(R.id.createTime)).setText(model.getCommunity().getCreateTime());
        ((TextView)holder.getView(R.id.communityText)).setText(model.getCommunity().getCommunityText());
        ((RelativeLayout)holder.getView(R.id.rl_gz)).setVisibility(View.GONE);
        ((RelativeLayout)holder.getView(R.id.rl_ygz)).setVisibility(View.GONE);
        // Only the post's author sees the delete icon. The listener below is attached either way.
        if (model.getCommunity().getMemberId() == UserSpHelper.getUser().getId()){
            holder.getView(R.id.iv_delete).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_delete).setVisibility(View.GONE);
        }
        holder.getView(R.id.iv_delete).setOnClickListener(new HeadDeleteClickListener(this));
        holder.getItemView().setOnClickListener(new HeadItemClickListener(this));
    }
}
