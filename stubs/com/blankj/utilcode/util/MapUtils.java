/* Stand-in for blankj utilcode's MapUtils (not served for the support library): emptiness checks,
 * null counting as empty. */
package com.blankj.utilcode.util;

import java.util.Map;

public final class MapUtils {

    private MapUtils() {
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }
}
