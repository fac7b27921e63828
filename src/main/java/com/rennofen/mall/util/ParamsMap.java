package com.rennofen.mall.util;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Chained builder of page extras: new ParamsMap().put("id", 1).put("flag", true).make().
 */
public class ParamsMap {

    private final Bundle bundle = new Bundle();

    /**
     * Keeps strings, whole numbers, decimals and flags as their own type, anything else as
     * Serializable; null values are left out.
     */
    public ParamsMap put(String key, Object value) {
        // The specific types are tested before Serializable because String and the boxed numbers
        // are all Serializable. If they were not, they would be stored as Serializable and getInt
        // or getString would miss them. Null and non-Serializable values match no branch and are
        // left out.
        if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else if (value instanceof Serializable) {
            bundle.putSerializable(key, (Serializable) value);
        }
        return this;
    }

    public Bundle make() {
        // Gives the same Bundle every time, so a put after make still changes it.
        return bundle;
    }
}
