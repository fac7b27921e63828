package com.rennofen.mall.ui.live.utils;

import android.content.Intent;
import android.content.res.Configuration;

/**
 * The host activity's lifecycle and system calls that a live room display receives. Calls a
 * display has no use for default to doing nothing.
 */
public interface LiveLifecycle {

    default void onCreate() {
    }

    /**
     * onStart, onResume, onPause, onDestroy and the four system callbacks below have no default,
     * so every display must implement them.
     */
    void onStart();

    default void onRestart() {
    }

    void onResume();

    void onPause();

    default void onStop() {
    }

    void onDestroy();

    void onConfigurationChanged(Configuration configuration);

    void onNewIntent(Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent intent);

    default void onBackPressed() {
    }

    /**
     * The display went out of sight (e.g. another room page was swiped in).
     */
    default void onHidden() {
    }

    /**
     * The display came into sight again.
     */
    default void onShown() {
    }
}
