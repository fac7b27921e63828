package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.c;
import com.rennofen.mall.R;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

/**
 * @des 转发、评论、收藏
 */

class GrowgrassBottomAdapter extends BaseDelegateAdapter {
	GrowgrassSearchListContract.Presenter presenter;
	GrowgrassPageModel  model;
	/**
	 * This is the post's index in the presenter's commentList. It is not this adapter's row
	 * position, which is always 0.
	 */
	int  index;

	GrowgrassBottomAdapter(GrowgrassSearchListContract.Presenter presenter, Context context, c layoutHelper, int layoutId, int count, int viewTypeItem, GrowgrassPageModel model,int index) {
		super(context, layoutHelper, layoutId, count, viewTypeItem);
		this.presenter = presenter;
		this.model = model;
		this.index = index;
	}

	@Override
	public void onBindViewHolder(final BaseViewHolder holder, final int position) {
		super.onBindViewHolder(holder, position);
		((TextView)holder.getView(R.id.iv_forward)).setText(model.getCommunity().getShareAmount()+"");
		((TextView)holder.getView(R.id.iv_msg)).setText(model.getCommunity().getCommentAmount()+"");
		((TextView)holder.getView(R.id.iv_sc)).setText(model.getCommunity().getCollectionAmount()+"");
		// This must stay the same as the icon and colour rules in Presenter.setUserAction, which
		// updates this TextView after a like.
		if(model.getIsCollection() == 0){
			((TextView)holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds( presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
			((TextView)holder.getView(R.id.iv_sc)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_333333));
		}else{
			((TextView)holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds( presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
			((TextView)holder.getView(R.id.iv_sc)).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
		}
		((TextView)holder.getView(R.id.iv_sc)).setOnClickListener(new CollectClickListener(this,holder));
		((TextView)holder.getView(R.id.iv_msg)).setOnClickListener(new CommentClickListener(this));
		((TextView)holder.getView(R.id.iv_forward)).setOnClickListener(new ForwardClickListener(this));
		// A tap on the rest of the row opens the same detail screens as a tap on the header.
		holder.getItemView().setOnClickListener(new BottomItemClickListener(this));
	}
}
