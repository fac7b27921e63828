/*
 * Binds the body of a post with a single file: one image whose height follows its aspect ratio,
 * and iv_video shown when the file type is not 0. widths is the pixel width the presenter allows
 * for the image. A tap opens the post's detail screen.
 */
package com.rennofen.mall.contract.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

//单张图片正文
class GrowgrassSinglePicAdapter extends BaseDelegateAdapter {
    final GrowgrassPageModel model;
    final MyHomePageContract.Presenter presenter;
    final int widths;

    GrowgrassSinglePicAdapter(MyHomePageContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, GrowgrassPageModel model, int widths) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.model = model;
        this.widths = widths;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The height is changed only when the first file has both a width and a height. With
        // either one 0, the layout's own height stays, and there is no division by zero.
        if ((model.getCommunityFileList().get(0).getImageWidth() != 0) && (model.getCommunityFileList().get(0).getImageHeight() != 0)) {
            ImageView view = (ImageView) holder.getView(R.id.iv_pic);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            float divisionZ;
            float divisionX = model.getCommunityFileList().get(0).getImageWidth();
            float divisionY = model.getCommunityFileList().get(0).getImageHeight();
            // divisionZ is height over width. Example: widths 825 and an image 1200 wide by 800
            // high give 0.667, so the height becomes (int)(825 * 0.667) = 550.
            divisionZ = divisionY / divisionX;
            // Images at least as tall as they are wide get a square area.
            if (divisionZ >= 1) {
                params.height = widths;
            } else {
                if (widths * divisionZ < widths) {
                    params.height = (int) (widths * divisionZ);
                } else {
                    params.height = widths;
                }
            }
            view.setLayoutParams(params);
        }

        // The shared body layout holds both the grid and the single views, so the grid view is
        // hidden here and the single ones are shown before iv_video is set by file type.
        holder.getView(R.id.iv_piclist).setVisibility(View.GONE);
        holder.getView(R.id.iv_pic).setVisibility(View.VISIBLE);
        holder.getView(R.id.iv_video).setVisibility(View.VISIBLE);

        ImageLoaderUtil.loadImageWithPlaceholder(model.getCommunityFileList().get(position).getCommunityPath(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
        // File type 0 hides iv_video; any other type shows it.
        if (model.getCommunityFileList().get(position).getCommunityFileType() == 0) {
            ((ImageView) holder.getView(R.id.iv_video)).setVisibility(View.GONE);
        } else {
            ((ImageView) holder.getView(R.id.iv_video)).setVisibility(View.VISIBLE);
        }
        //进入详情
        holder.getItemView().setOnClickListener(new GrowgrassSinglePicListener(this));
    }
}
