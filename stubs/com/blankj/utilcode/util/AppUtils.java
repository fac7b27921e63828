/* Stand-in for blankj utilcode's AppUtils (not served for the support library): app name,
 * version, installed check, launching another app, exit and bringing this app to the front. */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class AppUtils {

    private AppUtils() {
    }

    /** Whether the package is installed. */
    public static boolean isAppInstalled(String packageName) {
        try {
            Utils.getApp().getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Exits the app: finishes every activity. */
    public static void exitApp() {
        // This only finishes the activities. blankj's exitApp also ends the process with
        // System.exit(0).
        ActivityUtils.finishAllActivities();
    }

    /** Launches the package's start activity, if it has one. */
    public static void launchApp(String packageName) {
        Intent intent = Utils.getApp().getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) return;
        ActivityUtils.startActivity(intent);
    }

    /** This app's label. */
    public static String getAppName() {
        return getAppName(Utils.getApp().getPackageName());
    }

    /** The label of an installed package, "" if it is not installed. */
    public static String getAppName(String packageName) {
        try {
            PackageManager pm = Utils.getApp().getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return String.valueOf(info.loadLabel(pm));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** This app's version name, "" if unknown. */
    public static String getAppVersionName() {
        try {
            Context app = Utils.getApp();
            String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Brings this app's task to the front. Kept under its short name: blankj's AppUtils has no such
     * member, so its real name is not known.
     */
    public static void w() {
        Activity top = ActivityUtils.getTopActivity();
        if (top == null) return;
        ActivityManager am = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) am.moveTaskToFront(top.getTaskId(), 0);
    }
}
