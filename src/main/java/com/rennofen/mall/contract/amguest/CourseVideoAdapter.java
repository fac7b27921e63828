/*
 * Shows the header block of a course page: title, publish time, study count, and a JzvdStd video
 * player with a play icon over it. The single CourseListModel is bound at every position the base
 * adapter reports. The model's video URL serves as both the player source and its thumbnail. A tap
 * on the icon goes to PlayClickListener, and a JzvdEventListener hides the icon when the player
 * reports event 101.
 */
package com.rennofen.mall.contract.amguest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.amguest.CourseListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class CourseVideoAdapter extends BaseDelegateAdapter {
    final CoursesDetailsContract.Presenter presenter;
    final CourseListModel bean;
    CourseVideoAdapter(CoursesDetailsContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int itemType, int itemCount, CourseListModel model) {
        super(context, layoutHelper, layoutId, itemType, itemCount);
        this.presenter = presenter;
        this.bean = model;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ((TextView) holder.getView(R.id.tv_title)).setText(bean.getCourseName());
        ((TextView) holder.getView(R.id.tv_time)).setText(bean.getPublishTime());
        ((TextView) holder.getView(R.id.tv_alread_study)).setText(presenter.getView().getContextActivity().getString(R.string.already_study, bean.getStudyNum()));
        final ImageView playIcon = (ImageView) holder.getView(R.id.iv_play);
        final JzvdStd videoPlayer = (JzvdStd) holder.getView(R.id.videoplayer);
        // The player is set up with an empty title.
        videoPlayer.setUp(bean.getVideoUrl(), "", 1);
        ImageLoaderUtil.loadImage(bean.getVideoUrl(), videoPlayer.thumbImageView);
        // The listener is set through a static JzvdStd method, not on this player instance; it
        // holds this row's icon and player.
        JzvdStd.setJzUserAction(new JzvdEventListener(this,playIcon,videoPlayer));
        playIcon.setOnClickListener(new PlayClickListener(this,playIcon,videoPlayer));
    }

}
