/* Stand-in for GSYVideoPlayer's sample callback (not served for the support library): player
 * events with empty defaults, to override as needed. */
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {

    /** The video played to its end. */
    public void onAutoComplete(String url, Object... objects) {
    }
}
