package com.rennofen.mall.core.base;

import android.content.Context;
import android.content.Intent;

/**
 * Sends the user to an interceptor page (the login page) carrying the page they asked for; that
 * page starts it after success through ActivityCarrier.invoke.
 */
public class ActivityInterceptor {

    public static final String INTERCEPTOR_INVOKER = "INTERCEPTOR_INVOKER";

    private ActivityInterceptor() {
    }

    /**
     * Starts the interceptor page with the carrier attached; a null carrier starts it plainly.
     */
    public static void toInterceptorActivity(Context context, ActivityCarrier carrier, Intent intent) {
        if (carrier != null) {
            intent.putExtra(INTERCEPTOR_INVOKER, carrier);
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
