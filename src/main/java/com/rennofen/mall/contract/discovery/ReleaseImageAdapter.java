/*
 * Binds the cells of an image grid whose last cell, at index list.size(), is an add cell, while
 * every other cell shows one path from the list. The presenter's type picks the path. A
 * FeedBackContract.Presenter gets this package's preview, delete and add-dialog listeners with a
 * count out of 6. Any other presenter goes to bindRelease, which counts out of 9 and picks
 * listeners by whether the presenter is a TeacherReleaseContract.Presenter. Every listener built
 * here shares the same list, so a delete edits the list this adapter reads.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import java.util.ArrayList;

/**
 * Grid adapter that shows one cell per image path, plus a trailing add cell while fewer than six
 * images are shown. The release screens (NewReleaseContract, TeacherReleaseContract) pass the
 * file type and allow nine pictures or a video.
 */
class ReleaseImageAdapter extends BaseDelegateAdapter {
    /**
     * The listeners reach the view and the activity through this presenter, and the instanceof
     * tests use it to choose the bind path.
     */
    final BasePresenter<? extends BaseView> presenter;

    /**
     * Raw list of image paths, with each entry cast to String when loaded; the constructors store
     * the reference they are given.
     */
    final ArrayList list;
    /**
     * Set only by the second constructor; it stays 0 when the feedback constructor is used.
     */
    int fileType;


    ReleaseImageAdapter(FeedBackContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType ,ArrayList list) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.list = list;
    }

    ReleaseImageAdapter(BasePresenter<? extends BaseView> presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, ArrayList list, int fileType) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.list = list;
        this.fileType = fileType;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        super.onBindViewHolder(baseViewHolder, position);
        // With a null list, each cell is left as the base class bound it.
        if (list == null) {
            return;
        }
        if (!(presenter instanceof FeedBackContract.Presenter)) {
            bindRelease(baseViewHolder, position);
            return;
        }

        // With 6 paths the count is 6, so positions run 0 to 5, never reach 6, and no add cell
        // appears; with 3 paths, position 3 is the add cell and shows 3/6.
        if (position == list.size()) {
            baseViewHolder.getView(R.id.rl_img).setVisibility(View.GONE);   //隐藏图片容器
            baseViewHolder.getView(R.id.rl_insert).setVisibility(View.VISIBLE); //显示添加按钮+

            ((TextView) baseViewHolder.getView(R.id.tv_img_num)).setText(list.size() + "/" + 6);

            baseViewHolder.getItemView().setOnClickListener(new ShowDialogClickListener(this));
        } else {
            baseViewHolder.getView(R.id.rl_img).setVisibility(View.VISIBLE); //显示图片容器
            baseViewHolder.getView(R.id.rl_insert).setVisibility(View.GONE);  //隐藏添加按钮+

            ImageLoaderUtil.loadImage((String) list.get(position), (ImageView) baseViewHolder.getView(R.id.iv_pic), R.drawable.default_loading);

            // Each image cell gets fresh listeners that hold its position from the time it was
            // bound.
            baseViewHolder.getItemView().setOnClickListener(new PreviewClickListener(this, position));
            baseViewHolder.getView(R.id.iv_del).setOnClickListener(new DeleteClickListener(this, position));
        }
    }

    /**
     * Media grid cells of a release: the cell at index list.size() is the "add" cell, and every
     * other cell shows one chosen file.
     */
    private void bindRelease(BaseViewHolder holder, int position) {
        // Decides which listener set both kinds of cell get below.
        boolean teacher = presenter instanceof TeacherReleaseContract.Presenter;
        if (position == list.size()) {
            holder.getView(R.id.rl_img).setVisibility(View.GONE);
            holder.getView(R.id.rl_insert).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_img_num)).setText(list.size() + "/9");
            holder.getItemView().setOnClickListener(teacher ? new AddImageListener(this) : new ReleaseAddImageClick(this));
        } else {
            holder.getView(R.id.rl_img).setVisibility(View.VISIBLE);
            holder.getView(R.id.rl_insert).setVisibility(View.GONE);
            ImageLoaderUtil.loadImage((String) list.get(position), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
            holder.getItemView().setOnClickListener(teacher ? new PreviewImageListener(this, position) : new ReleaseImageClick(this, position));
            holder.getView(R.id.iv_del).setOnClickListener(teacher ? new DeleteImageListener(this, position) : new ReleaseDeleteImageClick(this, position));
        }
    }
}
