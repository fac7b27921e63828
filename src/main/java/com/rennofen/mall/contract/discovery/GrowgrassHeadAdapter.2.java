package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.c;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsVideoActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @des 成员
 */

class GrowgrassHeadAdapter extends BaseDelegateAdapter {
	GrowgrassSearchListContract.Presenter presenter;
	GrowgrassPageModel model;

	/**
	 * count sets how many rows this adapter shows. The presenter always passes 1 for the header of
	 * a post.
	 */
	GrowgrassHeadAdapter(GrowgrassSearchListContract.Presenter presenter, Context context, c layoutHelper, int layoutId, int count, int viewTypeItem,GrowgrassPageModel model) {
		super(context, layoutHelper, layoutId, count, viewTypeItem);
		this.presenter = presenter;
		this.model = model;
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		ImageLoaderUtil.loadImage(model.getMemberUrl(),(CircleImageView)holder.getView(R.id.memberUrl),R.drawable.default_loading);
		((TextView)holder.getView(R.id.memberName)).setText(model.getMemberName());
		((TextView)holder.getView(R.id.createTime)).setText(model.getCommunity().getCreateTime());
		((TextView)holder.getView(R.id.communityText)).setText(model.getCommunity().getCommunityText());
		// rl_gz is shown when isAttention is 0 and rl_ygz otherwise. Exactly one of the two is
		// visible at a time.
		if(model.getIsAttention() == 0){
			((RelativeLayout)holder.getView(R.id.rl_gz)).setVisibility(View.VISIBLE);
			((RelativeLayout)holder.getView(R.id.rl_ygz)).setVisibility(View.GONE);
		}else{
			((RelativeLayout)holder.getView(R.id.rl_gz)).setVisibility(View.GONE);
			((RelativeLayout)holder.getView(R.id.rl_ygz)).setVisibility(View.VISIBLE);
		}

		((RelativeLayout)holder.getView(R.id.rl_gz)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				presenter.setAttention(model.getCommunity().getMemberId());
			}
		});
		((RelativeLayout)holder.getView(R.id.rl_ygz)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both states call the same setAttention request with the post author's member id.
				presenter.setAttention(model.getCommunity().getMemberId());
			}
		});
		holder.getItemView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // Only the type of the first file decides between the image detail screen and the
                // video detail screen. The file list must not be empty, or this click fails.
                if(model.getCommunityFileList().get(0).getCommunityFileType() == 0){
                    Intent intent = new Intent(presenter.getView().getContextActivity(),GrowgrassDetailsActivity.class);
                    intent.putExtra("growgrassBean",model);
                    presenter.getView().getContextActivity().startActivity(intent);
                }else{
					Intent intent = new Intent(presenter.getView().getContextActivity(),GrowgrassDetailsVideoActivity.class);
					intent.putExtra("growgrassBean",model);
					presenter.getView().getContextActivity().startActivity(intent);
				}
			}
		});
	}
}
