/* Stand-in for GSYVideoPlayer's manager under its shortened name `c_2` (not served for the support
 * library): passes to GSYVideoManager. */
package com.shuyu.gsyvideoplayer;

public final class c_2 {

    private c_2() {
    }

    /** releaseAllVideos */
    public static void b() {
        GSYVideoManager.releaseAllVideos();
    }
}
