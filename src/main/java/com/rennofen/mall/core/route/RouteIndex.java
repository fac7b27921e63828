package com.rennofen.mall.core.route;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.routes.ARouter$$Interceptors$$app;
import com.alibaba.android.arouter.routes.ARouter$$Providers$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.utils.Consts;

import java.util.HashSet;
import java.util.Set;

/**
 * Registers the route index classes with ARouter. ARouter finds them by scanning the app's dex
 * files, unless its router map cache is set for the installed version: then it loads the index
 * classes that the cache names. This writes that cache, so it must run before ARouter.init and
 * without ARouter.openDebug (debug mode always scans).
 */
public final class RouteIndex {

    /**
     * The router's own index (interceptor, autowired and other services) and this module's.
     */
    private static final String[] INDEX_CLASSES = {
            Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$Root$$arouterapi",
            Consts.ROUTE_ROOT_PAKCAGE + ".ARouter$$Providers$$arouterapi",
            ARouter$$Root$$app.class.getName(),
            ARouter$$Interceptors$$app.class.getName(),
            ARouter$$Providers$$app.class.getName()
    };

    /**
     * Only static use; never instantiated.
     */
    private RouteIndex() {
    }

    /**
     * The cache is keyed by the installed version name and code, so the manifest must give a
     * version name; without one nothing is written.
     */
    public static void register(Context context) {
        PackageInfo packageInfo;
        try {
            // Flag 0 asks only for the basic package fields, which include the version name and
            // code.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Without package info there is no version to key the cache on, so nothing is written
            // and ARouter scans as usual.
            return;
        }
        if (packageInfo.versionName == null) {
            return;
        }
        // The preference store takes a set; the index class names are distinct, so none is
        // dropped.
        Set<String> routerMap = new HashSet<>();
        for (String className : INDEX_CLASSES) {
            routerMap.add(className);
        }
        // commit writes before returning, so the cache is already stored when ARouter.init runs
        // next.
        context.getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
                .putStringSet(Consts.AROUTER_SP_KEY_MAP, routerMap)
                .putString(Consts.LAST_VERSION_NAME, packageInfo.versionName)
                .putInt(Consts.LAST_VERSION_CODE, packageInfo.versionCode)
                .commit();
    }
}
