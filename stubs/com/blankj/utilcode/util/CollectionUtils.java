/* Stand-in for blankj utilcode's CollectionUtils (not served for the support library): emptiness
 * checks, null counting as empty. */
package com.blankj.utilcode.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }

    /** A new modifiable list of the values. */
    @SafeVarargs
    public static <E> List<E> newArrayList(E... values) {
        List<E> list = new ArrayList<>();
        if (values != null) Collections.addAll(list, values);
        return list;
    }
}
