/*
 * Implements LiveRoomView by forwarding every call to a single LivePlayerRoomPortraitManager built
 * from the activity. Each method tests the portrait flag, but both branches call the same manager,
 * so setPortrait does not change where calls go. bindHost hands the manager its LiveFragmentHost.
 * bindRoom, getContainer and release pass straight through.
 */
package com.rennofen.mall.ui.live.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.ViewGroup;

import com.rennofen.mall.model.live.LiveRoomModel;

public class LiveRoomViewDelegate implements LiveRoomView {
    /**
     * Starts true and changes only through setPortrait.
     */
    private boolean portrait = true;
    /**
     * Created once in the constructor and never replaced. Every call, including those after
     * release, reaches this same instance.
     */
    private LivePlayerRoomPortraitManager portraitManager;

    /**
     * Constructing the delegate builds its manager immediately, so one delegate owns one manager
     * for the given activity.
     */
    public LiveRoomViewDelegate(Activity activity) {
        this.portraitManager = new LivePlayerRoomPortraitManager(activity);
    }

    /**
     * The host becomes the manager's listener, which gives the manager access to the host's
     * fragment manager, full-screen state and room switching.
     */
    public void bindHost(LiveFragmentHost liveFragmentHost) {
        if (this.portrait) {
            this.portraitManager.setListener(liveFragmentHost);
        } else {
            this.portraitManager.setListener(liveFragmentHost);
        }
    }

    /**
     * Returns whatever container the manager exposes. The delegate keeps no view of its own.
     */
    @Override // com.rennofen.mall.ui.live.utils.LiveRoomView
    public ViewGroup getContainer() {
        if (this.portrait) {
            return this.portraitManager.getContainer();
        }
        return this.portraitManager.getContainer();
    }

    /**
     * The room model passes through untouched. Any null handling is left to the manager.
     */
    @Override // com.rennofen.mall.ui.live.utils.LiveRoomView
    public void bindRoom(LiveRoomModel liveRoomModel) {
        if (this.portrait) {
            this.portraitManager.bindRoom(liveRoomModel);
        } else {
            this.portraitManager.bindRoom(liveRoomModel);
        }
    }

    /**
     * Releasing does not drop the manager reference, so later lifecycle calls still reach the
     * released manager.
     */
    @Override // com.rennofen.mall.ui.live.utils.LiveRoomView
    public void release() {
        if (this.portrait) {
            this.portraitManager.release();
        } else {
            this.portraitManager.release();
        }
    }

    /**
     * Lifecycle callbacks reach the manager under its own method names, which differ from the
     * callback names here: onCreate calls onResume, onStart calls onHidden, onResume calls
     * onShown, onPause calls onStart, onStop calls onDestroy, onDestroy calls onBackPressed and
     * onRestart calls onPause. Match by this mapping when changing either side.
     */
    @Override
    public void onCreate() {
        if (this.portrait) {
            this.portraitManager.onResume();
        } else {
            this.portraitManager.onResume();
        }
    }

    @Override
    public void onStart() {
        if (this.portrait) {
            this.portraitManager.onHidden();
        } else {
            this.portraitManager.onHidden();
        }
    }

    @Override
    public void onResume() {
        if (this.portrait) {
            this.portraitManager.onShown();
        } else {
            this.portraitManager.onShown();
        }
    }

    @Override
    public void onPause() {
        if (this.portrait) {
            this.portraitManager.onStart();
        } else {
            this.portraitManager.onStart();
        }
    }

    @Override
    public void onStop() {
        if (this.portrait) {
            this.portraitManager.onDestroy();
        } else {
            this.portraitManager.onDestroy();
        }
    }

    @Override
    public void onDestroy() {
        if (this.portrait) {
            this.portraitManager.onBackPressed();
        } else {
            this.portraitManager.onBackPressed();
        }
    }

    /**
     * The configuration object is passed to the manager as received.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        if (this.portrait) {
            this.portraitManager.onConfigurationChanged(configuration);
        } else {
            this.portraitManager.onConfigurationChanged(configuration);
        }
    }

    /**
     * The request code, result code and intent are passed on unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (this.portrait) {
            this.portraitManager.onActivityResult(requestCode, resultCode, intent);
        } else {
            this.portraitManager.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (this.portrait) {
            this.portraitManager.onNewIntent(intent);
        } else {
            this.portraitManager.onNewIntent(intent);
        }
    }

    @Override
    public void onRestart() {
        if (this.portrait) {
            this.portraitManager.onPause();
        } else {
            this.portraitManager.onPause();
        }
    }

    /**
     * Only writes the flag. It does not rebind the host or the room.
     */
    public void setPortrait(boolean portrait) {
        this.portrait = portrait;
    }
}
