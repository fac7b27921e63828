/*
 * Binds the body of a post that has at most one file. It sizes the picture view from the file's
 * stored dimensions, loads the picture, shows the video marker only for non-zero file types, and
 * opens the detail screen on tap.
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

class FollowGrowgrassBodySingleAdapter extends BaseDelegateAdapter {
    final  FollowGrowgrassContract.Presenter presenter;
    final  GrowgrassPageModel model;
    /**
     * Available width in pixels: initGrowgrassBody passes the screen width minus 85dp. The picture
     * height is derived from it.
     */
    final         int width;


    FollowGrowgrassBodySingleAdapter(FollowGrowgrassContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, GrowgrassPageModel growgrassPageModel, int width) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.model = growgrassPageModel;
        this.width = width;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The height is set only when both stored dimensions are non-zero. This also keeps h / w
        // from dividing by zero. Otherwise the layout's own height is left in place.
        if (model.getCommunityFileList().get(0).getImageWidth() != 0 && model.getCommunityFileList().get(0).getImageHeight() != 0) {
            ImageView imageView = (ImageView) holder.getView(R.id.iv_pic);
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            float w = model.getCommunityFileList().get(0).getImageWidth();
            float h = model.getCommunityFileList().get(0).getImageHeight();
            // Height-to-width ratio of the stored image. For example, 1200 by 800 gives r = 0.667.
            float r = h / w;
            // A ratio above 1 caps the height at width.
            if (r > 1) {
                params.height = width;
            } else {
                // For r of at most 1, width * r is below width unless r is exactly 1. For example,
                // width 825 with r 0.667 gives a height of 550, and r = 1 gives 825.
                if (width * r < width) {
                    params.height = (int) (width * r);
                } else {
                    params.height = width;
                }
            }
            imageView.setLayoutParams(params);
        }

        // iv_video is made visible here and then set again by the file-type check below, so that
        // check alone decides its final state.
        holder.getView(R.id.iv_piclist).setVisibility(View.GONE);
        holder.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
        holder.getView(R.id.iv_video).setVisibility(View.VISIBLE);
        ImageLoaderUtil.loadImage(model.getCommunityFileList().get(position).getCommunityPath(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
        // Type 0 hides the video marker; any other type shows it.
        if (model.getCommunityFileList().get(position).getCommunityFileType() == 0) {
            ((ImageView) holder.getView(R.id.iv_video)).setVisibility(View.GONE);
        } else {
            ((ImageView) holder.getView(R.id.iv_video)).setVisibility(View.VISIBLE);
        }
        // Like the picture cells, tapping the body opens the detail screen chosen by the first
        // file's type.
        holder.getItemView().setOnClickListener(new FollowGrowgrassBodySingleClickListener(this));
    }
}
