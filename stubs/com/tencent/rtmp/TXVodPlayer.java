/* Stand-in for the Tencent live/VOD player (TXVodPlayer): nothing is fetched or decoded here. Playing a url
   reports to the listener, on the main thread, what the player reports for a stream with nothing in it: play
   begin, position 0 of length 0, play end. No url reports a network error. */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class TXVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXVodPlayListener listener;
    private boolean paused;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public int startPlay(String url) {
        stopPlay(true);
        if (TextUtils.isEmpty(url)) {
            report(TXLiveConstants.PLAY_ERR_NET_DISCONNECT, new Bundle());
            return -1;
        }
        play();
        return 0;
    }

    private void play() {
        paused = false;
        report(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
        Bundle progress = new Bundle();
        progress.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, 0);
        progress.putInt(TXLiveConstants.EVT_PLAY_DURATION_MS, 0);
        report(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progress);
        report(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
    }

    private void report(final int event, final Bundle param) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPlayEvent(TXVodPlayer.this, event, param);
                }
            }
        });
    }

    public void pause() {
        handler.removeCallbacksAndMessages(null);
        paused = true;
    }

    public void resume() {
        if (paused) {
            play();
        }
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacksAndMessages(null);
        paused = false;
        return 0;
    }

    /**
     * This stub does nothing, while the SDK player seeks to this second.
     */
    public void seek(int seconds) {
    }

    /**
     * This stub ignores the rate, while the SDK player changes the playback speed.
     */
    public void setRate(float rate) {
    }
}
