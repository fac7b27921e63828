/* Stand-in for blankj utilcode's Utils (not served for the support library): finds the running
 * Application and keeps the list of live activities that ActivityUtils and friends work on. */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;

public final class Utils {

    private static Application sApp;
    /** Live activities, oldest first. */
    static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            toTop(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (!ACTIVITIES.contains(activity)) toTop(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            toTop(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ACTIVITIES.remove(activity);
        }
    };

    private Utils() {
    }

    private static void toTop(Activity activity) {
        ACTIVITIES.remove(activity);
        ACTIVITIES.addLast(activity);
    }

    /**
     * Sets the application at start, so every activity from the first one is on the list. A new
     * application (a fresh start in the same process, as a test host makes) replaces the old one.
     */
    public static void init(Application app) {
        if (app != null && app != sApp) {
            sApp = app;
            ACTIVITIES.clear();
            sApp.registerActivityLifecycleCallbacks(CALLBACKS);
        }
    }

    public static Application getApp() {
        if (sApp == null) {
            try {
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Application) {
                    sApp = (Application) app;
                    sApp.registerActivityLifecycleCallbacks(CALLBACKS);
                    addRunningActivities();
                }
            } catch (Exception e) {
                throw new IllegalStateException("no running application", e);
            }
        }
        return sApp;
    }

    /** Activities created before the callbacks were registered, read from the ActivityThread. */
    private static void addRunningActivities() {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            java.lang.reflect.Field recordsField = threadClass.getDeclaredField("mActivities");
            recordsField.setAccessible(true);
            java.util.Map<?, ?> records = (java.util.Map<?, ?>) recordsField.get(thread);
            for (Object record : records.values()) {
                java.lang.reflect.Field activityField = record.getClass().getDeclaredField("activity");
                activityField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity != null && !ACTIVITIES.contains(activity)) ACTIVITIES.addLast(activity);
            }
        } catch (Exception ignored) {
            // no thread records to read: activities join the list as their callbacks arrive
        }
    }

    /** The live activities, oldest first, unfinished ones only. */
    static List<Activity> getActivityList() {
        getApp();
        List<Activity> list = new LinkedList<>();
        for (Activity activity : ACTIVITIES) {
            if (!activity.isFinishing() && !activity.isDestroyed()) list.add(activity);
        }
        return list;
    }
}
