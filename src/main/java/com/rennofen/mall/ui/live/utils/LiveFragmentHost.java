/*
 * Host contract that gives live-room code a FragmentManager and a full-screen flag, and lets it
 * switch to another room.
 */
package com.rennofen.mall.ui.live.utils;

import android.support.v4.app.FragmentManager;

import com.rennofen.mall.model.live.LiveRoomModel;

public interface LiveFragmentHost {
    FragmentManager getRoomFragmentManager();

    boolean isFullScreen();

    void switchRoom(String str, LiveRoomModel liveRoomModel);
}
