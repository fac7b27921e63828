/*
 * Selection handler for the more-menu popup: it opens the report screen for the current room
 * whatever entry was picked, passing the live id as a long and the anchor code as a string.
 */
package com.rennofen.mall.ui.live.utils;

import android.os.Bundle;

import com.rennofen.mall.ui.live.activity.LiveTipOffActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.lxj.xpopup.interfaces.OnSelectListener;

class ReportSelectListener implements OnSelectListener {
    final LivePlayerRoomPortraitManager manager;

    ReportSelectListener(LivePlayerRoomPortraitManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSelect(int position, String text) {
        Bundle bundle = new Bundle();
        bundle.putLong("liveId", manager.roomModel.getActivityLiveBroadcast().getId());
        bundle.putString("anchorCode", manager.roomModel.getActivityLiveBroadcast().getAnchorCode());
        ActivityUtils.startActivity(bundle, LiveTipOffActivity.class);
    }
}
