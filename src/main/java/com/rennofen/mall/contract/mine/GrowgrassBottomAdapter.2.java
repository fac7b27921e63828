package com.rennofen.mall.contract.mine;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

/**
 * Action row for a post: forward, comment and like counts. The like icon and colour follow the
 * isUpvote flag.
 */
class GrowgrassBottomAdapter extends BaseDelegateAdapter {

    final GrowgrassPageModel model;
    final int index;
    final NewMineHomePageContract.Presenter presenter;

    GrowgrassBottomAdapter(NewMineHomePageContract.Presenter presenter, Context context,
                           LayoutHelper layoutHelper, int layoutResId, int viewTypeItem, int itemCount, GrowgrassPageModel model, int index) {
        super(context, layoutHelper, layoutResId, viewTypeItem, itemCount);
        this.presenter = presenter;
        this.model = model;
        this.index = index;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ((TextView)holder.getView(R.id.iv_forward)).setText(model.getCommunity().getShareAmount()+"");
        ((TextView)holder.getView(R.id.iv_msg)).setText(model.getCommunity().getCommentAmount() +"");
        ((TextView)holder.getView(R.id.iv_sc)).setText(model.getCommunity().getUpvoteAmount() + "");
        // These icons and colours must match the ones setUserAction applies after a toggle.
        if (model.getIsUpvote() == 0) {
            ((TextView)holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
            ((TextView)holder.getView(R.id.iv_sc)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_333333));
        } else {
            ((TextView)holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
            ((TextView)holder.getView(R.id.iv_sc)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
        }
        ((TextView)holder.getView(R.id.iv_sc)).setOnClickListener(new LikeClickListener(this, holder));
        ((TextView)holder.getView(R.id.iv_msg)).setOnClickListener(new CommentClickListener(this));
        ((TextView)holder.getView(R.id.iv_forward)).setOnClickListener(new ForwardClickListener(this));

        // Tapping anywhere else on the row opens the post details, the same as tapping the header.
        holder.getItemView().setOnClickListener(new BottomItemClickListener(this));
    }
}
