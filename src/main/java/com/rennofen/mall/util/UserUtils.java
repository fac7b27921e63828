package com.rennofen.mall.util;

/**
 * User data for code that runs outside pages (services).
 */
public class UserUtils {

    private UserUtils() {
    }

    /**
     * The saved login token; empty when logged out.
     */
    public static String getToken() {
        // Same stored token as the pages read through UserSpHelper.
        return UserSpHelper.getToken();
    }
}
