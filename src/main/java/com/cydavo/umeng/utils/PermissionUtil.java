package com.cydavo.umeng.utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Permission checks used by the push glue.
 */
public class PermissionUtil2 {

    private static PermissionUtil2 instance;

    private PermissionUtil2() {
    }

    public static PermissionUtil2 getInstance() {
        if (instance == null) {
            instance = new PermissionUtil2();
        }
        return instance;
    }

    /**
     * Whether the user lets this app show notifications.
     */
    public boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
