/*
 * Binds the body of a post that has at most one file. It sets the image view's height from the
 * first file's stored dimensions and the given width, then loads the file. It shows a video badge
 * for non-image files and sends taps to GrowgrassBodySingleClick.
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

class GrowgrassBodySingleAdapter extends BaseDelegateAdapter {
    final GrowgrassCollectContract.Presenter presenter;
    final GrowgrassPageModel model;
    /**
     * Available image width in pixels; the presenter passes the screen width minus 85dp.
     */
    final int widths;

    GrowgrassBodySingleAdapter(GrowgrassCollectContract.Presenter presenter, Context mContext, LayoutHelper mLayoutHelper, int mLayoutId, int mViewTypeCount, int viewType, GrowgrassPageModel model, int widths) {
        super(mContext, mLayoutHelper, mLayoutId, mViewTypeCount, viewType);
        this.presenter = presenter;
        this.model = model;
        this.widths = widths;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // If either dimension is missing, the layout's own height stays. This also keeps the
        // division below from seeing a zero width.
        if (model.getCommunityFileList().get(0).getImageWidth() != 0 && model.getCommunityFileList().get(0).getImageHeight() != 0) {
            ImageView iv = (ImageView) holder.getView(R.id.iv_pic);
            ViewGroup.LayoutParams params = iv.getLayoutParams();
            float imageWidth = model.getCommunityFileList().get(0).getImageWidth();
            float imageHeight = model.getCommunityFileList().get(0).getImageHeight();
            // Height is widths times height/width, capped at widths. A 1000x500 image with widths
            // 825 gives scale 0.5 and height 412. A tall 500x1000 image (scale 2) becomes an 825
            // square.
            float scale = imageHeight / imageWidth;
            if (scale <= 1) {
                if (widths * scale < widths) {
                    params.height = (int) (widths * scale);
                } else {
                    params.height = widths;
                }
            } else {
                params.height = widths;
            }
            iv.setLayoutParams(params);
        }


        // The badge is shown here and hidden again below when the file is an image.
        holder.getView(R.id.iv_piclist).setVisibility(View.GONE);
        holder.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
        holder.getView(R.id.iv_video).setVisibility(View.VISIBLE);

        ImageLoaderUtil.loadImage(model.getCommunityFileList().get(position).getCommunityPath(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
        // Type 0 hides the badge; any other type keeps it.
        if (model.getCommunityFileList().get(position).getCommunityFileType() == 0) {
            ((ImageView) holder.getView(R.id.iv_video)).setVisibility(View.GONE);
        } else {
            ((ImageView) holder.getView(R.id.iv_video)).setVisibility(View.VISIBLE);
        }

        // item 点击事件
        holder.getItemView().setOnClickListener(new GrowgrassBodySingleClick(this));
    }
}
