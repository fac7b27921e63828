package com.rennofen.mall.contract.audio;

import android.net.Uri;

/**
 * Told about one voice message playback.
 */
public interface AudioPlayListener {

    /**
     * Called only after playback has started, never when preparing fails.
     */
    void onStart(Uri uri);

    /**
     * Playback was stopped before its end (stopPlay or another message started).
     */
    void onStop(Uri uri);

    /**
     * Called once at the natural end. The manager is already cleared, so this may start another
     * message.
     */
    void onComplete(Uri uri);
}
