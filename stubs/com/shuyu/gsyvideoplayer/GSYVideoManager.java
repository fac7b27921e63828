/* Stand-in for GSYVideoPlayer's manager (not served for the support library): keeps the player
 * that plays now and the fullscreen one, and stops them all. */
package com.shuyu.gsyvideoplayer;

import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public final class GSYVideoManager {

    static StandardGSYVideoPlayer current;
    static StandardGSYVideoPlayer fullscreen;

    private GSYVideoManager() {
    }

    /** Marks the player as the one that plays, stopping the one before. */
    public static void setCurrent(StandardGSYVideoPlayer player) {
        if (current != null && current != player) current.initUIState();
        current = player;
    }

    /** Shows the player as the fullscreen one, closing an earlier one. */
    public static void setFullscreen(StandardGSYVideoPlayer player) {
        closeFullscreen();
        fullscreen = player;
    }

    private static void closeFullscreen() {
        StandardGSYVideoPlayer player = fullscreen;
        fullscreen = null;
        if (player != null && player.getParent() instanceof ViewGroup) {
            ((ViewGroup) player.getParent()).removeView(player);
        }
    }

    /**
     * Only resets the player views here; the library also releases the media player.
     */
    public static void releaseAllVideos() {
        closeFullscreen();
        if (current != null) {
            StandardGSYVideoPlayer player = current;
            current = null;
            player.initUIState();
        }
    }
}
