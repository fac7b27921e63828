/* Stand-in for blankj utilcode's ArrayUtils (not served for the support library): length and
 * emptiness of any array, null counting as empty. */
package com.blankj.utilcode.util;

import java.lang.reflect.Array;
import java.util.Collection;

public final class ArrayUtils {

    private ArrayUtils() {
    }

    /** Length of an array (or size of a collection); 0 for null or any other object. */
    public static int getLength(Object array) {
        if (array == null) return 0;
        if (array.getClass().isArray()) return Array.getLength(array);
        if (array instanceof Collection) return ((Collection<?>) array).size();
        return 0;
    }

    /** Whether the array is null or has no elements. */
    public static boolean isEmpty(Object array) {
        return getLength(array) == 0;
    }
}
