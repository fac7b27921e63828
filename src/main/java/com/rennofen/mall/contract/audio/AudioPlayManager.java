/*
 * Keeps one MediaPlayer with the listener and Uri of the message it plays. startPlay always calls
 * stopPlay first, so if a message was playing, its listener hears onStop before the new one
 * starts. Completion and stopPlay both copy the listener and Uri, clear the state through reset,
 * and only then notify, so a listener can start another message from inside its callback.
 */
package com.rennofen.mall.contract.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.blankj.utilcode.util.LogUtils;

/**
 * Plays one voice message at a time; starting another stops the one playing.
 */
public class AudioPlayManager {

    private static AudioPlayManager instance;

    private MediaPlayer mediaPlayer;
    private AudioPlayListener listener;
    private Uri playingUri;

    private AudioPlayManager() {
    }

    public static AudioPlayManager getInstance() {
        if (instance == null) {
            instance = new AudioPlayManager();
        }
        return instance;
    }

    public void startPlay(Context context, Uri uri, AudioPlayListener playListener) {
        // Clears the previous player and listener before the new ones are stored.
        stopPlay();
        listener = playListener;
        playingUri = uri;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    AudioPlayListener done = listener;
                    Uri doneUri = playingUri;
                    reset();
                    if (done != null) {
                        done.onComplete(doneUri);
                    }
                }
            });
            mediaPlayer.setDataSource(context, uri);
            // prepare is synchronous, so the calling thread waits until the source is ready.
            mediaPlayer.prepare();
            mediaPlayer.start();
            if (listener != null) {
                listener.onStart(uri);
            }
        } catch (Exception e) {
            // When setDataSource, prepare or start throws, onStart is never reached and stopPlay
            // releases the player, so the listener gets onStop instead.
            LogUtils.e("AudioPlayManager: cannot play " + uri + " " + e);
            stopPlay();
        }
    }

    /**
     * Stops the message playing, if any, and tells its listener.
     */
    public void stopPlay() {
        AudioPlayListener stopped = listener;
        Uri stoppedUri = playingUri;
        boolean wasPlaying = mediaPlayer != null;
        reset();
        if (wasPlaying && stopped != null) {
            stopped.onStop(stoppedUri);
        }
    }

    private void reset() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
                // not started yet
            }
            // release frees the player's native resources, and nulling the field makes later
            // stopPlay calls skip onStop.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        listener = null;
        playingUri = null;
    }
}
