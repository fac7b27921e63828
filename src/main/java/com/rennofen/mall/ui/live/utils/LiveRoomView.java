/*
 * Room view contract: bind a room model, expose its container, release resources, plus lifecycle
 * callbacks.
 */
package com.rennofen.mall.ui.live.utils;

import android.view.ViewGroup;

import com.rennofen.mall.model.live.LiveRoomModel;

public interface LiveRoomView extends LiveLifecycle {
    void bindRoom(LiveRoomModel liveRoomModel);

    ViewGroup getContainer();

    void release();
}
