/* Stand-in for blankj utilcode's GsonUtils under its shortened name `x` (not served for the
 * support library): passes to GsonUtils. */
package com.blankj.utilcode.util;

public final class x {

    private x() {
    }

    public static String a(Object object) {
        return GsonUtils.toJson(object);
    }

    public static <T> T a(String json, Class<T> type) {
        return GsonUtils.fromJson(json, type);
    }
}
