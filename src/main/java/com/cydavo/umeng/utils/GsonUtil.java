package com.cydavo.umeng.utils;

import com.google.gson.Gson;

/**
 * One shared Gson for push data and request bodies.
 */
public class GsonUtil {

    /**
     * Gson instances are thread-safe, so callers on any thread share this one.
     */
    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    public static Gson getInstance() {
        return GSON;
    }
}
