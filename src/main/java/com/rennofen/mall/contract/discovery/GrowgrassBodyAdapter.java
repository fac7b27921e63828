/*
 * Binds one grid cell per attached file of a post. For each cell it loads the file's image, shows
 * the play marker only for non-zero file types, and attaches a click listener chosen by the
 * presenter's type. The new discovery and question presenters get their dedicated listeners. Any
 * other presenter gets an inline listener that opens a photo viewer for pictures or a fullscreen
 * player for videos.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.discovery.activity.PhotoActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

/**
 * @des 图片与视频
 * The new discovery feed and the question module use their own click listeners, chosen by the type
 * of the presenter that built the adapter.
 */

class GrowgrassBodyAdapter extends BaseDelegateAdapter {
	/**
	 * Both fields are set once in the constructor and read at bind and click time.
	 */
	BasePresenter<? extends BaseView> presenter;
	GrowgrassPageModel model;

	GrowgrassBodyAdapter(BasePresenter<? extends BaseView> presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewTypeItem, GrowgrassPageModel model) {
		super(context, layoutHelper, layoutId, count, viewTypeItem);
		this.presenter = presenter;
		this.model = model;
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, final int position) {
		super.onBindViewHolder(holder, position);
		// The position is used as an index into the model's file list. This holds because the grid
		// is created with the file count as its item count.
		ImageLoaderUtil.loadImage(model.getCommunityFileList().get(position).getCommunityPath(),(ImageView)holder.getView(R.id.iv_pic),R.drawable.default_loading);
		if(model.getCommunityFileList().get(position).getCommunityFileType() == 0){
			((ImageView)holder.getView(R.id.iv_video)).setVisibility(View.GONE);
		}else{
			((ImageView)holder.getView(R.id.iv_video)).setVisibility(View.VISIBLE);
		}
		// A listener is set on every bind, because a reused item view still carries the listener
		// of the position it showed before. Each new listener captures the current position.
		if (presenter instanceof NewDiscoveryContract.Presenter) {
			holder.getItemView().setOnClickListener(new ImageClickListener(this, position));
			return;
		}
		if (presenter instanceof QuestionMoudleContract.Presenter) {
			holder.getItemView().setOnClickListener(new BodyItemClickListener(this, position));
			return;
		}
		// This fallback casts presenter to GrowgrassSearchListContract.Presenter, so a presenter
		// of any other type throws ClassCastException when a cell is tapped.
		holder.getItemView().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(model.getCommunityFileList().get(position).getCommunityFileType() == 0){
					Intent intent = new Intent(presenter.getView().getContextActivity(),PhotoActivity.class);
					// The index is the tapped file's position. getImageList returns paths for
					// every file, videos included, so the index lines up: tapping the third of
					// four files opens the viewer at index 2.
					intent.putExtra("index",position);
					intent.putStringArrayListExtra("imgList",((GrowgrassSearchListContract.Presenter) presenter).getImageList(model.getCommunityFileList()));
					presenter.getView().getContextActivity().startActivity(intent);
				}else{
					// Videos play fullscreen from the file's path with an empty title.
					JzvdStd.startFullscreen(presenter.getView().getContextActivity(), JzvdStd.class, model.getCommunityFileList().get(position).getCommunityPath(), "");
				}
			}
		});
	}
}
