/* Stand-in for blankj utilcode's LogUtils (not served for the support library): writes the joined
 * arguments to android.util.Log under the calling class's name. */
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    private static String tag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        String name = stack.length > 2 ? stack[2].getClassName() : "LogUtils";
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : name;
    }

    /**
     * Several arguments are joined with spaces; blankj puts each on its own "args[i] = " line.
     */
    private static String message(Object... contents) {
        if (contents == null) return "null";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contents.length; i++) {
            if (i > 0) sb.append(' ');
            sb.append(contents[i]);
        }
        return sb.toString();
    }

    /** Verbose. */
    public static void v(Object... contents) {
        Log.v(tag(), message(contents));
    }

    /** Debug. */
    public static void d(Object... contents) {
        Log.d(tag(), message(contents));
    }

    /** Info. */
    public static void i(Object... contents) {
        Log.i(tag(), message(contents));
    }

    /** Error. */
    public static void e(Object... contents) {
        Log.e(tag(), message(contents));
    }
}
