/*
 * Closes the live floating window when its close button is tapped, then resets the player it holds
 * so playback stops along with the window.
 */
package com.rennofen.mall.ui.live.utils;

import android.view.View;

import com.tencent.liteav.demo.play.SuperPlayerView;

final class FloatingCloseListener implements View.OnClickListener {
    final SuperPlayerView playerView;

    FloatingCloseListener(SuperPlayerView superPlayerView) {
        this.playerView = superPlayerView;
    }

    @Override
    public void onClick(View v) {
        LiveUtils.floatingWindow.dismiss();
        playerView.resetPlayer();
    }
}
