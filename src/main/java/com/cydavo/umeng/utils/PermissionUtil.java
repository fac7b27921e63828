package com.cydavo.umeng.utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Permission checks used by the push glue.
 */
public class PermissionUtil {

    private static PermissionUtil instance;

    private PermissionUtil() {
    }

    /**
     * Lazy singleton. The instance holds no state, so every caller gets the same behaviour.
     */
    public static PermissionUtil getInstance() {
        if (instance == null) {
            instance = new PermissionUtil();
        }
        return instance;
    }

    /**
     * Whether the user lets this app show notifications.
     */
    public boolean isNotificationEnabled(Context context) {
        // This reflects the user's per-app notification switch in system settings.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
