/* Stand-in for blankj utilcode's ActivityUtils (not served for the support library): starts and
 * finishes activities on the live activity list that Utils keeps. */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static Activity getTopActivity() {
        List<Activity> list = Utils.getActivityList();
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** The top activity if there is one, else the application (then a new task is needed). */
    private static Context context() {
        Activity top = getTopActivity();
        return top != null ? top : Utils.getApp();
    }

    private static void launch(Context context, Intent intent, int enterAnim, int exitAnim) {
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Nothing checks first that any activity can handle the intent, so Android's startActivity
        // throws ActivityNotFoundException when none can; the library's ActivityUtils checks this
        // and only logs an error.
        context.startActivity(intent);
        if (context instanceof Activity && (enterAnim != 0 || exitAnim != 0)) {
            ((Activity) context).overridePendingTransition(enterAnim, exitAnim);
        }
    }

    private static Intent intent(Context context, Bundle extras, Class<? extends Activity> clz) {
        Intent intent = new Intent(context, clz);
        if (extras != null) intent.putExtras(extras);
        return intent;
    }

    public static void startActivity(Class<? extends Activity> clz) {
        startActivity((Bundle) null, clz);
    }

    public static void startActivity(Bundle extras, Class<? extends Activity> clz) {
        Context context = context();
        launch(context, intent(context, extras, clz), 0, 0);
    }

    public static void startActivity(Activity activity, Class<? extends Activity> clz) {
        startActivity(null, activity, clz);
    }

    public static void startActivity(Bundle extras, Activity activity, Class<? extends Activity> clz) {
        launch(activity, intent(activity, extras, clz), 0, 0);
    }

    public static void startActivity(Intent intent) {
        launch(context(), intent, 0, 0);
    }

    public static void startActivity(Class<? extends Activity> clz, int enterAnim, int exitAnim) {
        startActivity(null, null, clz, enterAnim, exitAnim);
    }

    public static void startActivity(Activity activity, Class<? extends Activity> clz, int enterAnim, int exitAnim) {
        startActivity(activity, null, clz, enterAnim, exitAnim);
    }

    static void startActivity(Activity activity, Bundle extras, Class<? extends Activity> clz, int enterAnim, int exitAnim) {
        Context context = activity != null ? activity : context();
        launch(context, intent(context, extras, clz), enterAnim, exitAnim);
    }

    public static void startActivityForResult(Activity activity, Class<? extends Activity> clz, int requestCode) {
        startActivityForResult(null, activity, clz, requestCode);
    }

    public static void startActivityForResult(Bundle extras, Activity activity, Class<? extends Activity> clz, int requestCode) {
        activity.startActivityForResult(intent(activity, extras, clz), requestCode);
    }

    public static boolean isActivityExistsInStack(Class<? extends Activity> clz) {
        for (Activity activity : Utils.getActivityList()) {
            if (activity.getClass().equals(clz)) return true;
        }
        return false;
    }

    /** Neither finishing nor destroyed. */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static void finishActivity(Activity activity) {
        activity.finish();
    }

    public static void finishActivity(Activity activity, int enterAnim, int exitAnim) {
        activity.finish();
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    /** Finishes every live activity of the class. */
    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity activity : Utils.getActivityList()) {
            if (activity.getClass().equals(clz)) activity.finish();
        }
    }

    /** Finishes the activities above the newest one of the class (and it too if includeSelf); false if none is live. */
    public static boolean finishToActivity(Class<? extends Activity> clz, boolean includeSelf) {
        List<Activity> list = Utils.getActivityList();
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity activity = list.get(i);
            if (activity.getClass().equals(clz)) {
                if (includeSelf) activity.finish();
                return true;
            }
            activity.finish();
        }
        return false;
    }

    /** Finishes every live activity that is not of the class. */
    public static void finishOtherActivities(Class<? extends Activity> clz) {
        for (Activity activity : Utils.getActivityList()) {
            if (!activity.getClass().equals(clz)) activity.finish();
        }
    }

    public static void finishAllActivities() {
        List<Activity> list = Utils.getActivityList();
        for (int i = list.size() - 1; i >= 0; i--) list.get(i).finish();
    }
}
