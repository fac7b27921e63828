/*
 * Opens a live room as soon as prepareExtras parses the action value as a long. navigate is empty,
 * and a non-numeric value throws NumberFormatException.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.live.utils.LiveUtils;

public class LiveRoomIdRoute extends AbstractRoute {

    public LiveRoomIdRoute() {
        super("/app/MainActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        long roomId = Long.parseLong(bean.getActionValue());
        LiveUtils.openLiveRoomById(roomId);
    }

    @Override
    public void navigate() {
    }
}
