package com.rennofen.mall.contract.amguest;

import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JZUserAction;
import cn.jzvd.JzvdStd;

/**
 * Swaps the play icon for the player when the player reports event 101.
 */
class JzvdEventListener implements JZUserAction {
    final CourseVideoAdapter adapter;
    final ImageView playIcon;
    final JzvdStd videoPlayer;
    JzvdEventListener(CourseVideoAdapter adapter, ImageView playIcon, JzvdStd videoPlayer) {
        this.adapter = adapter;
        this.playIcon = playIcon;
        this.videoPlayer = videoPlayer;
    }

    @Override
    public void onEvent(int what, Object url, int screen, Object... objects) {
        // All other event codes are ignored.
        if (what == 101){
            playIcon.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
        }
    }
}
