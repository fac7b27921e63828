package com.rennofen.mall.util;

import android.media.MediaPlayer;

import com.blankj.utilcode.util.Utils;

/**
 * Plays a short raw sound once, e.g. the new-message tone.
 */
public class SoundPlayer {

    private SoundPlayer() {
    }

    public static void play(int rawRes) {
        MediaPlayer player = MediaPlayer.create(Utils.getApp(), rawRes);
        // create gives null when the sound cannot be opened; then nothing plays.
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Each call has its own player, released when its sound ends, so overlapping plays
                // share nothing.
                mp.release();
            }
        });
        player.start();
    }
}
