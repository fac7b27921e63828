/* Stand-in for blankj utilcode's ActivityUtils under its shortened name `a` (not served for the
 * support library): each member passes to ActivityUtils. */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public final class a {

    private a() {
    }

    public static void a(Class<? extends Activity> clz) {
        ActivityUtils.startActivity(clz);
    }

    public static void a(Bundle extras, Class<? extends Activity> clz) {
        ActivityUtils.startActivity(extras, clz);
    }

    public static void a(Activity activity, Class<? extends Activity> clz) {
        ActivityUtils.startActivity(activity, clz);
    }

    public static void a(Bundle extras, Activity activity, Class<? extends Activity> clz) {
        ActivityUtils.startActivity(extras, activity, clz);
    }

    public static void a(Intent intent) {
        ActivityUtils.startActivity(intent);
    }

    public static void a(Class<? extends Activity> clz, int enterAnim, int exitAnim) {
        ActivityUtils.startActivity(null, null, clz, enterAnim, exitAnim);
    }

    public static void a(Activity activity, Class<? extends Activity> clz, int enterAnim, int exitAnim) {
        ActivityUtils.startActivity(activity, null, clz, enterAnim, exitAnim);
    }

    public static void a(Activity activity, Class<? extends Activity> clz, int requestCode) {
        ActivityUtils.startActivityForResult(activity, clz, requestCode);
    }

    public static void a(Bundle extras, Activity activity, Class<? extends Activity> clz, int requestCode) {
        ActivityUtils.startActivityForResult(extras, activity, clz, requestCode);
    }

    /** Finishes the activity with a transition. */
    public static void a(Activity activity, int enterAnim, int exitAnim) {
        ActivityUtils.finishActivity(activity, enterAnim, exitAnim);
    }

    /** isActivityAlive: neither finishing nor destroyed. */
    public static boolean a(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Whether an activity of the class is live. */
    public static boolean b(Class<? extends Activity> clz) {
        return ActivityUtils.isActivityExistsInStack(clz);
    }

    public static boolean b(Class<? extends Activity> clz, boolean includeSelf) {
        return ActivityUtils.finishToActivity(clz, includeSelf);
    }

    public static void c(Activity activity) {
        ActivityUtils.finishActivity(activity);
    }

    public static void c(Class<? extends Activity> clz) {
        ActivityUtils.finishActivity(clz);
    }

    public static void d(Class<? extends Activity> clz) {
        ActivityUtils.finishOtherActivities(clz);
    }

    public static Activity f() {
        return ActivityUtils.getTopActivity();
    }

    public static void g() {
        ActivityUtils.finishAllActivities();
    }

    public static boolean g(Class<? extends Activity> clz) {
        return ActivityUtils.isActivityExistsInStack(clz);
    }
}
