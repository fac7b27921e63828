/* Stand-in for blankj utilcode's SPUtils under its shortened name `ak` (not served for the support
 * library): the shortened members pass to SPUtils. */
package com.blankj.utilcode.util;

public final class ak extends SPUtils {

    private static ak sInstance;

    private ak() {
    }

    public static synchronized ak a() {
        if (sInstance == null || !sInstance.isOf(Utils.getApp())) sInstance = init(new ak());
        return sInstance;
    }

    public void a(String key, String value) {
        put(key, value);
    }

    public void a(String key, boolean value) {
        put(key, value);
    }

    public void a(String key, Object value) {
        put(key, value);
    }

    public String b(String key) {
        return getString(key, "");
    }

    public void b(String key, int value) {
        put(key, value);
    }

    public boolean b(String key, boolean defValue) {
        return getBoolean(key, defValue);
    }

    public int c(String key) {
        return getInt(key, -1);
    }

    public boolean f(String key) {
        return getBoolean(key, false);
    }

    public Object g(String key) {
        return getObject(key);
    }

    public void j(String key) {
        remove(key);
    }
}
