/*
 * Parses a live-room id in prepareExtras; navigate then opens that room through LiveUtils and
 * never uses the MainActivity path or the bundle.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.live.utils.LiveUtils;

public class DeferredLiveRoomRoute extends AbstractRoute {
    long liveRoomId;

    public DeferredLiveRoomRoute() {
        super("/app/MainActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        try {
            liveRoomId = Long.parseLong(bean.getActionValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void navigate() {
        // An unparsable value leaves the id at its earlier value, 0 on a new instance, so nothing
        // opens.
        if (liveRoomId > 0) {
            LiveUtils.openLiveRoomById(liveRoomId);
        }
    }
}
