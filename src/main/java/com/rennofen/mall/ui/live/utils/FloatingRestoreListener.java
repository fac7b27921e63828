/*
 * Restores a live room from the floating window when it is tapped. It dismisses the window and
 * resets its player, then returns to an open room activity or opens the room again by its
 * broadcast id.
 */
package com.rennofen.mall.ui.live.utils;

import android.view.View;

import com.rennofen.mall.model.live.LiveRoomModel;
import com.rennofen.mall.ui.live.activity.LivePlayerRoomActivity;
import com.blankj.utilcode.util.AppUtils;
import com.tencent.liteav.demo.play.SuperPlayerView;

final class FloatingRestoreListener implements View.OnClickListener {
    final SuperPlayerView playerView;
    final LiveRoomModel roomModel;

    FloatingRestoreListener(SuperPlayerView playerView, LiveRoomModel roomModel) {
        this.playerView = playerView;
        this.roomModel = roomModel;
    }

    @Override
    public void onClick(View v) {
        LiveUtils.floatingWindow.dismiss();
        playerView.resetPlayer();
        // finishToActivity with false pops only the activities above the room and keeps the room
        // itself; if that returns false, the room is reopened by id, as it is when no room is in
        // the stack.
        if (com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(LivePlayerRoomActivity.class)) {
            if (!com.blankj.utilcode.util.ActivityUtils.finishToActivity(LivePlayerRoomActivity.class, false)) {
                LiveUtils.openLiveRoomById(roomModel.getActivityLiveBroadcast().getId());
            }
        } else {
            LiveUtils.openLiveRoomById(roomModel.getActivityLiveBroadcast().getId());
        }
        AppUtils.w();
    }
}
