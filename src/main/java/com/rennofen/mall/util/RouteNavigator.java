/*
 * Thin wrappers that build an ARouter postcard from a path, attach an optional Bundle of extras
 * and start navigation. navigateToPublishEvaluation packs its five arguments into a Bundle and
 * goes through the navigate overload that takes a context.
 */
package com.rennofen.mall.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.ActionRouter;

/**
 * Opens pages by their ARouter path.
 */
public class RouteNavigator {

    private RouteNavigator() {
    }

    public static void navigate(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    public static void navigate(Context context, String path, Bundle bundle) {
        ARouter.getInstance().build(path).with(bundle).navigation(context);
    }

    public static void navigateForResult(Activity activity, String path, Bundle bundle, int requestCode) {
        // Passing the activity and requestCode starts the page for a result, so the reply comes
        // back to that activity's onActivityResult with this code.
        ARouter.getInstance().build(path).with(bundle).navigation(activity, requestCode);
    }

    /**
     * Skips the route interceptors (such as the login check).
     */
    public static void navigateGreenChannel(String path) {
        ARouter.getInstance().build(path).greenChannel().navigation();
    }

    /**
     * Opens the page to write an evaluation of a used project ticket.
     */
    public static void navigateToPublishEvaluation(Context context, int ticketId, int projectId,
                                                   String orderNo, String typeName, String ticketIcon) {
        // ticketId and projectId go in as ints and the other three as strings, under these key
        // names.
        Bundle bundle = new Bundle();
        bundle.putInt("ticketId", ticketId);
        bundle.putInt("projectId", projectId);
        bundle.putString("orderNo", orderNo);
        bundle.putString("typeName", typeName);
        bundle.putString("ticketIcon", ticketIcon);
        navigate(context, ActionRouter.COUPON_PUBLISH_EVALUATION, bundle);
    }
}
