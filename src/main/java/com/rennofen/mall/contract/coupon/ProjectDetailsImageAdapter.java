/*
 * Binds one detail image per row. Each bind resets the row to the plain ImageView, loads the
 * bitmap to check its size, and switches very tall images to a SubsamplingScaleImageView fed from
 * a downloaded file. The URL stored as a tag on the ImageView lets late callbacks see that the row
 * was rebound to another image and drop their result.
 */
package com.rennofen.mall.contract.coupon;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.ImageUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

class ProjectDetailsImageAdapter extends BaseDelegateAdapter {

    final String[] images;
    final ProjectCouponDetailContract.Presenter presenter;

    ProjectDetailsImageAdapter(ProjectCouponDetailContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int items, int viewType, String[] images) {
        super(context, layoutHelper, layoutId, items, viewType);

        this.presenter = presenter;
        this.images = images;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        ImageView image = (ImageView) holder.getView(R.id.iv_details_image);
        SubsamplingScaleImageView subImageView = (SubsamplingScaleImageView) holder.getView(R.id.sub_imageview);
        // Rows are recycled, so visibility is reset on every bind before the async result decides
        // which view to show.
        image.setVisibility(View.VISIBLE);
        subImageView.setVisibility(View.GONE);
        subImageView.setMaxScale(10);
        image.setTag(R.id.iv_details_image, images[position]);

        ImageLoaderUtil.loadBitmapCallback(presenter.getView().getContextActivity(), images[position], bitmap -> {
            if (!images[position].equals(image.getTag(R.id.iv_details_image))) return;

            int with = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Very tall images are shown in the subsampling view instead of the plain ImageView
            if (height >= 4096 || ((height / with) > 8)) {

                image.setVisibility(View.GONE);
                subImageView.setVisibility(View.VISIBLE);

                ImageLoaderUtil.downloadFile(presenter.getView().getContextActivity(), images[position], file -> {
                    // The tag is checked again because the file download finishes after the bitmap
                    // callback, and the row may have been rebound in between. The view state is
                    // built from the computed scale, the point (0,0) and orientation 0.
                    if (!images[position].equals(image.getTag(R.id.iv_details_image))) return;
                    float scale = ImageUtils.a(presenter.getView().getContextActivity(), file.getAbsolutePath());
                    subImageView.setImage(ImageSource.uri(file.getAbsolutePath()), new ImageViewState(scale, new PointF(0, 0), 0));
                });

            } else {
                // The plain path loads the image again at original size, with the default
                // placeholder.
                ImageLoaderUtil.loadOriginalSizeImage(images[position], image, R.mipmap.default_load);
            }

        });
    }
}
