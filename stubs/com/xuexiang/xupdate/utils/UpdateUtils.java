/* Stand-in for XUpdate's UpdateUtils (not served for the
 * support library): the version the user chose to ignore, kept in shared preferences. */
package com.xuexiang.xupdate.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class UpdateUtils {

    private static final String KEY_IGNORE = "ignore_version";

    private UpdateUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("xupdate", Context.MODE_PRIVATE);
    }

    /** Whether the user ignored this version. */
    public static boolean isIgnoreVersion(Context context, String versionName) {
        return versionName != null && versionName.equals(prefs(context).getString(KEY_IGNORE, null));
    }

    public static void saveIgnoreVersion(Context context, String versionName) {
        prefs(context).edit().putString(KEY_IGNORE, versionName).apply();
    }
}
