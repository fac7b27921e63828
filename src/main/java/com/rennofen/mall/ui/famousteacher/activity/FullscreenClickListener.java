/*
 * Opens the activity's video player in window full-screen mode when the inline fullscreen button
 * is tapped, reading the player from the activity's package-private field.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import android.view.View;

class FullscreenClickListener implements View.OnClickListener {

    final FTeacherSpecialDetailsActivity activity;

    FullscreenClickListener(FTeacherSpecialDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.videoPlayer.startWindowFullscreen(activity,
                false, true);
    }
}
