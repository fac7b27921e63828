/*
 * Binds each GrowgrassPageModel to a card of the ratio-sized grid built by initStaggeredGrid. For
 * an item with files, the picture height is set from the first file's width-to-height ratio and
 * the screen width held in widths. The card then gets the same content, collection styling and
 * media badge as the plain grid. It also gets a new GrowgrassImageLikeListener and
 * GrowgrassImageDetailsListener holding this adapter and the position. Items without files are
 * cleared and get no listeners, which is why GrowgrassImageDetailsListener can read the first file
 * unchecked.
 */
package com.rennofen.mall.contract.discovery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.SizeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

class GrowgrassImageGridAdapter extends BaseDelegateAdapter {
	final List<GrowgrassPageModel> modules;
	final HotGrowgrassContract.Presenter presenter;
	/**
	 * Screen width in pixels, supplied by initStaggeredGrid and used only to derive picture
	 * heights.
	 */
	final int widths;

	GrowgrassImageGridAdapter(HotGrowgrassContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewTypeItem, List<GrowgrassPageModel> modules, int width) {
		super(context, layoutHelper, layoutId, count, viewTypeItem);
		this.presenter = presenter;
		this.modules = modules;
		this.widths = width;
	}

	@Override
	public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint(value={"RecyclerView"}) final int position) {
		super.onBindViewHolder(holder, position);
		// Items without files get a cleared cell, since the first file drives sizing, the image
		// and the badge; a recycled cell keeps none of the previous item's content or listeners.
		if (modules.get(position).getCommunityFileList().size() == 0) {
			((ImageView) (holder.getView(R.id.iv_pic))).setImageResource(R.drawable.default_loading);
			((ImageView) (holder.getView(R.id.memberUrl))).setImageResource(R.drawable.default_loading);
			((TextView) (holder.getView(R.id.memberName))).setText("");
			((TextView) (holder.getView(R.id.communityText))).setText("");
			((TextView) (holder.getView(R.id.iv_sc))).setText("");
			(holder.getView(R.id.iv_video)).setBackgroundResource(0);
			(holder.getView(R.id.iv_sc)).setOnClickListener(null);
			(holder.getView(R.id.ll_gv_item)).setOnClickListener(null);
			return;
		}
		// Both dimensions must be non-zero. A zero width would make the ratio infinite or NaN, and
		// a zero height would give a zero-height picture.
		if (modules.get(position).getCommunityFileList().get(0).getImageWidth() != 0 && modules.get(position).getCommunityFileList().get(0).getImageHeight() != 0) {
			ImageView imageView = (ImageView) (holder.getView(R.id.iv_pic));
			ViewGroup.LayoutParams params = imageView.getLayoutParams();
			int mwidth = modules.get(position).getCommunityFileList().get(0).getImageWidth();
			int mheight = modules.get(position).getCommunityFileList().get(0).getImageHeight();
			float b = mheight / (float) mwidth;
			// Column width is half of the screen width less 34 dp, scaled by the height/width
			// ratio. Example: widths 1080 and 34 dp = 102 px at density 3, with an 800x1200 image
			// so b = 1.5. Then (1080 - 102) / 2 = 489, and 489 × 1.5 = 733.5, which is truncated
			// to 733 px.
			params.height = (int) ((widths - SizeUtils.dp2px(34)) / 2f * b);
			// If either dimension is zero the height is left unchanged, so a recycled view keeps
			// the height from its previous item.
			imageView.setLayoutParams(params);
		}
		ImageLoaderUtil.loadImage(modules.get(position).getCommunityFileList().get(0).getCommunityPath(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
		ImageLoaderUtil.loadImage(modules.get(position).getMemberUrl(), (CircleImageView) holder.getView(R.id.memberUrl), R.drawable.default_loading);
		((TextView) (holder.getView(R.id.memberName))).setText(modules.get(position).getMemberName());
		((TextView) (holder.getView(R.id.communityText))).setText(modules.get(position).getCommunity().getCommunityText());
		((TextView) (holder.getView(R.id.iv_sc))).setText("" + modules.get(position).getCommunity().getCollectionAmount());
		// isCollection 0 gives the grey icon with dark text; anything else gives the red icon with
		// pink text. setUserAction reapplies this same mapping after a toggle.
		if (modules.get(position).getIsCollection() == 0) {
			((TextView) (holder.getView(R.id.iv_sc))).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
			((TextView) (holder.getView(R.id.iv_sc))).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_333333));
		} else {
			((TextView) (holder.getView(R.id.iv_sc))).setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
			((TextView) (holder.getView(R.id.iv_sc))).setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
		}
		((TextView) (holder.getView(R.id.iv_sc))).setOnClickListener(new GrowgrassImageLikeListener(this, position, holder));

		// File type 0 shows the image badge and any other type shows the video badge. This matches
		// which activity GrowgrassImageDetailsListener opens.
		if (modules.get(position).getCommunityFileList().get(0).getCommunityFileType() == 0) {
			((ImageView) (holder.getView(R.id.iv_video))).setBackgroundResource(R.mipmap.img_icon);
		} else {
			((ImageView) (holder.getView(R.id.iv_video))).setBackgroundResource(R.mipmap.sp_icon_window);
		}
		(holder.getView(R.id.ll_gv_item)).setOnClickListener(new GrowgrassImageDetailsListener(this, position));
	}
}
