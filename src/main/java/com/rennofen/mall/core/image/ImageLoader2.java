package com.rennofen.mall.core.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Entry point for the {@link com.bumptech.glide.Glide} API.
 */


public final class ImageLoader2 {

    /**
     * This is a static facade only and is never instantiated.
     */
    private ImageLoader2() {
    }

    /**
     * Returns a directory with a default name in the private cache directory of the application to
     * use to store
     * retrieved media and thumbnails.
     *
     * @param context A context.
     * @see #getPhotoCacheDirByName(Context, String)
     */

    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        // May be null when no cache directory is available. saveBitmapToCache passes the result on
        // without checking it.
        return Glide.getPhotoCacheDir(context);
    }

    /**
     * Returns a directory with the given name in the private cache directory of the application to use
     * to store
     * retrieved media and thumbnails.
     *
     * @param context   A context.
     * @param cacheName The name of the subdirectory in which to store the cache.
     * @see #getPhotoCacheDir(Context)
     */

    @Nullable
    public static File getPhotoCacheDirByName(@NonNull Context context, @NonNull String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    /**
     * Get the singleton.
     *
     * @return the singleton
     */

    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        // Glide builds the process-wide singleton lazily on the first call.
        return Glide.get(context);
    }

    /**
     * @see Glide#init(Glide)
     */

    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(Glide glide) {
        // This is a deprecated test hook. It replaces the process-wide Glide singleton for every
        // later caller.
        Glide.init(glide);
    }

    /**
     * @see Glide#init(Context, GlideBuilder)
     */

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlideWithBuilder(@NonNull Context context,
                                            @NonNull GlideBuilder builder) {
        // This is a test hook. It rebuilds the singleton from the given builder, and every later
        // getGlide or getRequestManager call sees it.
        Glide.init(context, builder);
    }

    /**
     * @see Glide#tearDown()
     */

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDownGlide() {
        // This is a test hook. After teardown, the next getGlide call builds a fresh singleton.
        Glide.tearDown();
    }

    /**
     * Begin a load with Glide that will be tied to the given {@link Context}.
     *
     * @param context Any context.
     * @return A RequestManager that can be used to start a load.
     * @see #getRequestManagerForActivity(Activity)
     * @see #getRequestManagerForFragmentActivity(FragmentActivity)
     * @see #getRequestManagerForFragment(Fragment)
     * @see #getRequestManagerForLegacyFragment(android.app.Fragment)
     * @see #getRequestManagerForView(View)
     */

    @NonNull
    public static ImageRequestManager getRequestManager(@NonNull Context context) {
        // The cast assumes Glide hands out ImageRequestManager instances; any other RequestManager
        // type throws ClassCastException here and in every method below. Called off the main
        // thread or with an application context, the manager follows the application lifecycle,
        // not a screen's.
        return (ImageRequestManager) Glide.with(context);
    }

    /**
     * Begin a load with Glide that will be tied to the given
     * {@link android.app.Activity}.
     *
     * @param activity The activity to use.
     * @return A RequestManager for the given activity that can be used to start a load.
     */

    @NonNull
    public static ImageRequestManager getRequestManagerForActivity(@NonNull Activity activity) {
        // Requests pause when the activity stops and are cleared when it is destroyed.
        return (ImageRequestManager) Glide.with(activity);
    }


    /**
     * Begin a load with Glide that will be tied to the given
     * {@link FragmentActivity}.
     *
     * @param activity The activity to use.
     * @return A RequestManager for the given FragmentActivity that can be used to start a load.
     */

    @NonNull
    public static ImageRequestManager getRequestManagerForFragmentActivity(@NonNull FragmentActivity activity) {
        return (ImageRequestManager) Glide.with(activity);
    }

    /**
     * Begin a load with Glide that will be tied to the given
     * {@link Fragment}.
     *
     * @param fragment The fragment to use.
     * @return A RequestManager for the given fragment that can be used to start a load.
     */

    @NonNull
    public static ImageRequestManager getRequestManagerForFragment(@NonNull Fragment fragment) {
        // Glide refuses to start a load on a fragment that is not yet attached.
        return (ImageRequestManager) Glide.with(fragment);
    }



    /**
     * Begin a load with Glide that will be tied to the given
     * {@link android.app.Fragment}.
     *
     * @param fragment The fragment to use.
     * @return A RequestManager for the given fragment that can be used to start a load.
     */

    @Deprecated
    @NonNull
    public static ImageRequestManager getRequestManagerForLegacyFragment(
            @NonNull android.app.Fragment fragment) {
        return  (ImageRequestManager) Glide.with(fragment);
    }

    /**
     * Begin a load with Glide.
     *
     * @param view The best view to use.
     * @return A RequestManager for the View's activity that can be used to start a load.
     */

    @NonNull
    public static ImageRequestManager getRequestManagerForView(@NonNull View view) {
        // Glide resolves the view's enclosing fragment or activity, and falls back to the
        // application when there is none.
        return (ImageRequestManager) Glide.with(view);
    }


}
