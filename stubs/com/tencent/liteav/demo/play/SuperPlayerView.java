/* Stand-in for the Tencent super player view: a plain black FrameLayout over a stand-in TXVodPlayer (no
   decoding). It follows the player's events for its play state and passes them on to the listener set. */
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;

public class SuperPlayerView extends FrameLayout {
    public static final int PLAYSTATE_PLAYING = 1;
    public static final int PLAYSTATE_PAUSE = 2;
    public static final int PLAYSTATE_LOADING = 3;
    public static final int PLAYSTATE_END = 4;

    public interface IControllerCallback {
        void onPause();

        void onResume();

        void onSeekTo(int position);

        void onSpeedChange(float speedLevel);
    }

    private final TXVodPlayer player;
    private ITXVodPlayListener listener;
    private SuperPlayerModel model;
    private int playState = PLAYSTATE_END;

    public final IControllerCallback mControllerCallback = new IControllerCallback() {
        @Override
        public void onPause() {
            SuperPlayerView.this.onPause();
        }

        @Override
        public void onResume() {
            if (playState == PLAYSTATE_END && model != null) {
                playWithModel(model);
            } else {
                SuperPlayerView.this.onResume();
            }
        }

        @Override
        public void onSeekTo(int position) {
            player.seek(position);
        }

        @Override
        public void onSpeedChange(float speedLevel) {
            player.setRate(speedLevel);
        }
    };

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        player = new TXVodPlayer(context);
        player.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
                if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
                    playState = PLAYSTATE_PLAYING;
                } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END || event < 0) {
                    playState = PLAYSTATE_END;
                }
                if (listener != null) {
                    listener.onPlayEvent(txVodPlayer, event, param);
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer txVodPlayer, Bundle status) {
                if (listener != null) {
                    listener.onNetStatus(txVodPlayer, status);
                }
            }
        });
    }

    public void setItxVodPlayListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void playWithModel(SuperPlayerModel model) {
        this.model = model;
        playState = PLAYSTATE_LOADING;
        player.startPlay(model.url);
    }

    public int getPlayState() {
        return playState;
    }

    public void onPause() {
        if (playState == PLAYSTATE_PLAYING || playState == PLAYSTATE_LOADING) {
            player.pause();
            playState = PLAYSTATE_PAUSE;
        }
    }

    public void onResume() {
        if (playState == PLAYSTATE_PAUSE) {
            playState = PLAYSTATE_LOADING;
            player.resume();
        }
    }

    public void resetPlayer() {
        player.stopPlay(true);
        playState = PLAYSTATE_END;
    }
}
