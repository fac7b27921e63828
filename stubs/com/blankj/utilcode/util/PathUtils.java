/* Stand-in for blankj utilcode's PathUtils (not served for the support library): the app's own
 * folders, external storage first where the callers save media. */
package com.blankj.utilcode.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class PathUtils {

    private PathUtils() {
    }

    private static String path(File dir, File fallback) {
        // Falls back to internal storage; blankj gives an empty string instead.
        return (dir != null ? dir : fallback).getAbsolutePath();
    }

    /** The app's music folder on external storage (else its internal files folder). */
    public static String getExternalAppMusicPath() {
        Context app = Utils.getApp();
        return path(app.getExternalFilesDir(Environment.DIRECTORY_MUSIC), app.getFilesDir());
    }

    /** The app's internal cache folder. */
    public static String getInternalAppCachePath() {
        return Utils.getApp().getCacheDir().getAbsolutePath();
    }

    /** The app's files folder on external storage (else its internal files folder). */
    public static String getExternalAppFilesPath() {
        Context app = Utils.getApp();
        return path(app.getExternalFilesDir(null), app.getFilesDir());
    }
}
