/* Stand-in for blankj utilcode's PermissionUtils (not served for the support library): the
 * draw-over-other-apps permission, asked for on the platform's settings screen and answered when
 * the asking activity comes back. */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

public final class PermissionUtils {

    private PermissionUtils() {
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }

    /** Whether the app may draw over other apps. */
    public static boolean isGrantedDrawOverlays() {
        // Needs API 23, unlike blankj, which answers true below it.
        return Settings.canDrawOverlays(Utils.getApp());
    }

    /** Opens the overlay settings for this app and calls back once the user returns. */
    public static void requestDrawOverlays(final SimpleCallback callback) {
        if (isGrantedDrawOverlays()) {
            if (callback != null) callback.onGranted();
            return;
        }
        final Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            if (callback != null) callback.onDenied();
            return;
        }
        final Application app = Utils.getApp();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity resumed) {
                if (resumed != activity) return;
                app.unregisterActivityLifecycleCallbacks(this);
                if (callback == null) return;
                if (isGrantedDrawOverlays()) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle b) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == activity) app.unregisterActivityLifecycleCallbacks(this);
            }
        });
        activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + app.getPackageName())));
    }
}
