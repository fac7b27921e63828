/* Stand-in for GSYVideoPlayer's sample callback under its shortened name `b.b` (not served for the
 * support library): player events with empty defaults, to override as needed. */
package com.shuyu.gsyvideoplayer.b;

public class b {

    /** The video played to its end. */
    public void onAutoComplete(String url, Object... objects) {
    }
}
