/* Stand-in for blankj utilcode's CloneUtils (not served for the support library): a deep copy made
 * by writing the object to JSON and reading it back. */
package com.blankj.utilcode.util;

import java.lang.reflect.Type;

public final class CloneUtils {

    private CloneUtils() {
    }

    public static <T> T deepClone(T data, Type type) {
        return GsonUtils.fromJson(GsonUtils.toJson(data), type);
    }
}
