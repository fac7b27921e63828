/*
 * Hands its player view and the url and title extras to the presenter, then asks the presenter to
 * play. It forwards pause, resume and destroy to the video library so that playback follows the
 * screen's lifecycle.
 */
package com.rennofen.mall.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.VideoPlayerContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import butterknife.BindView;

/**
 * Plays the video whose "url" and "title" the route passes, and starts it at once.
 */
@Route(path = "/app/VideoPlayerActivity")
public class VideoPlayerActivity extends BaseTopActivity<VideoPlayerContract.View, VideoPlayerContract.Presenter>
        implements VideoPlayerContract.View {

    /**
     * Filled by VideoPlayerActivity_ViewBinding from the layout view with id video_player.
     */
    @BindView(R.id.video_player)
    StandardGSYVideoPlayer videoPlayer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_player;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // getStringExtra gives null for a missing extra, so in that case the presenter receives a
        // null url or title.
        getPresenter().initData(videoPlayer, getIntent().getStringExtra("url"), getIntent().getStringExtra("title"));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // play relies on the player and address handed to the presenter in initView.
        getPresenter().play();
    }

    @NonNull
    @Override
    public VideoPlayerContract.Presenter createPresenter() {
        return new VideoPlayerContract.Presenter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing with the screen stops playback while it is hidden; onResume continues it.
        videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video held by the library-wide GSYVideoManager, not just this screen's
        // player.
        GSYVideoManager.releaseAllVideos();
    }
}
