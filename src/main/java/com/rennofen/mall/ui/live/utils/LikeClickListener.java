/*
 * Click handler for the like button; it only forwards to sendLike, which decides whether the tap
 * counts.
 */
package com.rennofen.mall.ui.live.utils;

import android.view.View;

class LikeClickListener implements View.OnClickListener {
    final LivePlayerRoomPortraitManager manager;

    LikeClickListener(LivePlayerRoomPortraitManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        manager.sendLike();
    }
}
