/*
 * Binds one cell of the details page that shows a single picture or video cover, with a play icon
 * for non-image files. When the first file reports a nonzero width and height, the picture's
 * layout height is set from the captured width before the image is loaded. Each bound cell gets a
 * click listener that keeps its position and opens the photo browser at that index.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.weight.RoundImageView;

/**
 * 图文详情---视频/图片详情
 */
class GrowgrassDetailsSinglePicAdapter extends BaseDelegateAdapter {
    final /* synthetic */ GrowgrassDetailsContract.Presenter this$0;
    final /* synthetic */ GrowgrassPageModel val$model;
    /**
     * Target size in pixels used for the picture's layout height.
     */
    final /* synthetic */ int val$widths;

    GrowgrassDetailsSinglePicAdapter(GrowgrassDetailsContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, GrowgrassPageModel growgrassPageModel, int i) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.this$0 = presenter;
        this.val$model = growgrassPageModel;
        this.val$widths = i;
    }

    @Override // com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Size comes from the first file only, and a zero width or height leaves the layout params
        // untouched, which also keeps the ratio free of division by zero.
        if (this.val$model.getCommunityFileList().get(0).getImageWidth() != 0 && this.val$model.getCommunityFileList().get(0).getImageHeight() != 0) {
            ImageView imageView = (ImageView) holder.getView(R.id.iv_pic);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            float imageWidth = this.val$model.getCommunityFileList().get(0).getImageWidth();
            float imageHeight = this.val$model.getCommunityFileList().get(0).getImageHeight();
            float ratio = imageHeight / imageWidth;
            // Example with widths 720 and a 1080x1920 file: ratio is 1.78, 1920 exceeds 720, so
            // the outer else runs and height becomes 720; a 1080x600 file takes the first branch,
            // 720 times 0.56 is under 720, and height is again 720.
            if (imageHeight <= this.val$widths) {
                if (this.val$widths * ratio < this.val$widths) {
                    params.height = this.val$widths;
                } else {
                    params.height = this.val$widths;
                }
            } else {
                params.height = this.val$widths;
            }
            imageView.setLayoutParams(params);
        }
        // The grid view is hidden and the single picture shown; the play icon is shown here and
        // hidden below for file type 0.
        holder.getView(R.id.iv_piclist).setVisibility(View.GONE);
        holder.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
        holder.getView(R.id.iv_video).setVisibility(View.VISIBLE);
        // Uses the file at position, so position must lie within the file list or get throws.
        ImageLoaderUtil.loadImage(this.val$model.getCommunityFileList().get(position).getCommunityPath(), (RoundImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
        if (this.val$model.getCommunityFileList().get(position).getCommunityFileType() == 0) {
            ((ImageView) holder.getView(R.id.iv_video)).setVisibility(View.GONE);
        } else {
            ((ImageView) holder.getView(R.id.iv_video)).setVisibility(View.VISIBLE);
        }
        // A new listener is created on every bind so it captures the current position.
        holder.getItemView().setOnClickListener(new GrowgrassDetailsSinglePicClickListener(this, position));
    }
}
