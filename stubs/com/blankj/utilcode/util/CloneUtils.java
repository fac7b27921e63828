/* Stand-in for blankj utilcode's CloneUtils under its shortened name `m` (not served for the
 * support library): a deep copy made by writing the object to JSON and reading it back. */
package com.blankj.utilcode.util;

import java.lang.reflect.Type;

public final class m {

    private m() {
    }

    public static <T> T a(T data, Type type) {
        return GsonUtils.fromJson(GsonUtils.toJson(data), type);
    }
}
