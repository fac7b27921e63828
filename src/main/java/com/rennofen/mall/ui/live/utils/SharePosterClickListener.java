/*
 * Click handler for the share sheet's poster button: it opens a poster fragment for the current
 * live id through the host's fragment manager, so it needs both a bound room and a host.
 */
package com.rennofen.mall.ui.live.utils;

import android.view.View;

import com.rennofen.mall.ui.live.fragment.LiveRoomSharePosterFragment;

class SharePosterClickListener implements View.OnClickListener {
    final LivePlayerRoomPortraitManager manager;

    SharePosterClickListener(LivePlayerRoomPortraitManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        LiveRoomSharePosterFragment
                .newInstance(manager.roomModel.getActivityLiveBroadcast().getId())
                .show(manager.listener.getRoomFragmentManager());
    }
}
