/*
 * Creates a full-size JzvdStd player in code for the video url in its arguments. It stops playback
 * whenever the page becomes hidden or the fragment pauses.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * The video page of a goods banner: an inline player for the video url.
 */
public class ProductVideoFragment extends Fragment {

    /**
     * Null until onCreateView runs. setUserVisibleHint checks for this, because a pager can change
     * the hint before the view exists.
     */
    JzvdStd player;

    public static ProductVideoFragment newInstance(String videoUrl) {
        ProductVideoFragment fragment = new ProductVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("videoUrl", videoUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        player = new JzvdStd(inflater.getContext());
        player.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (getArguments() != null) {
            // The player gets an empty title and starts in normal mode, not full screen.
            player.setUp(getArguments().getString("videoUrl"), "", Jzvd.SCREEN_NORMAL);
        }
        return player;
    }

    /**
     * A page swiped away or left stops the playing video.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser && player != null) {
            // releaseAllVideos is static and stops every Jzvd player, not only this page's.
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops playback even while this page is the visible one.
        Jzvd.releaseAllVideos();
    }
}
