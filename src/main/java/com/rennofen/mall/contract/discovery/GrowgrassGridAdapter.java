/*
 * Binds each GrowgrassPageModel in the presenter's list to a card of the two-lane grid built by
 * initStaggeredGridNew. A card shows the cover picture, avatar, name, text, collection count and
 * state, media badge, famous tag and label tags. Every bind attaches a new GrowgrassLikeListener
 * and GrowgrassDetailsListener that hold this adapter and the position. Those listeners reach the
 * list and the presenter through this adapter's fields. This adapter leaves the picture height to
 * the layout and does not resize it.
 */
package com.rennofen.mall.contract.discovery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.famousteacher.adapter.LabelTagAdapter;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

class GrowgrassGridAdapter extends BaseDelegateAdapter {
	/**
	 * Listeners look up models in this list by their bound position. If an item is removed after
	 * binding, a click reaches the shifted item until the card is rebound.
	 */
	final List<GrowgrassPageModel> modules;
	final HotGrowgrassContract.Presenter presenter;

	GrowgrassGridAdapter(HotGrowgrassContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewTypeItem, List<GrowgrassPageModel> modules) {
		super(context, layoutHelper, layoutId, count, viewTypeItem);
		this.presenter = presenter;
		this.modules = modules;
	}

	@Override
	public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint(value={"RecyclerView"}) int position) {
		super.onBindViewHolder(holder, position);
		// Items without files show the placeholder picture, because only the picture and badge read the first file.
		boolean hasFile = modules.get(position).getCommunityFileList().size() != 0;
		if (hasFile) {
			ImageLoaderUtil.loadImage(modules.get(position).getCommunityFileList().get(0).getCommunityPath(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
		} else {
			((ImageView) holder.getView(R.id.iv_pic)).setImageResource(R.drawable.default_loading);
		}
		ImageLoaderUtil.loadImage(modules.get(position).getMemberUrl(), (CircleImageView) holder.getView(R.id.memberUrl), R.drawable.default_loading);
		((TextView) holder.getView(R.id.memberName)).setText(modules.get(position).getMemberName());
		((TextView) holder.getView(R.id.communityText)).setText(modules.get(position).getCommunity().getCommunityText());
		((TextView) holder.getView(R.id.iv_sc)).setText("" + modules.get(position).getCommunity().getCollectionAmount());
		// isCollection 0 shows the grey dz_icon with dark text; any other value shows the red
		// gz_icon_red with pink text. setUserAction in the presenter applies the same mapping
		// after a toggle.
		if (modules.get(position).getIsCollection() == 0) {
			((TextView) holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView()
					.getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
			((TextView) holder.getView(R.id.iv_sc)).setTextColor(presenter.getView()
					.getContextActivity().getResources().getColor(R.color.color_333333));
		} else {
			((TextView) holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView()
					.getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
			((TextView) holder.getView(R.id.iv_sc)).setTextColor(presenter.getView()
					.getContextActivity().getResources().getColor(R.color.color_FF0D86));
		}
		(holder.getView(R.id.iv_sc)).setOnClickListener(new GrowgrassLikeListener(this, position, holder));
		// Uses the same rule as GrowgrassDetailsListener's navigation. No file or file type 0
		// shows the image badge; any other type shows the video badge.
		if (!hasFile || modules.get(position).getCommunityFileList().get(0).getCommunityFileType() == 0) {
			(holder.getView(R.id.iv_video)).setBackgroundResource(R.mipmap.img_icon);
		} else {
			(holder.getView(R.id.iv_video)).setBackgroundResource(R.mipmap.sp_icon_window);
		}
		holder.getView(R.id.ll_gv_item).setOnClickListener(new GrowgrassDetailsListener(this, position));
		// Both branches set visibility explicitly, so a recycled card does not keep the previous
		// item's tag.
		if (modules.get(position).isFamous()) {
			holder.setVisible(R.id.tv_famous, true);
		} else {
			holder.setVisible(R.id.tv_famous, false);
		}
		TagFlowLayout tagFlowLayout = (TagFlowLayout) holder.getView(R.id.flowlayout);
		// A new tag adapter is built on every bind from this item's labels.
		LabelTagAdapter labelTagAdapter = new LabelTagAdapter(modules.get(position).getLabels());
		tagFlowLayout.setAdapter(labelTagAdapter);
	}
}
