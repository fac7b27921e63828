/*
 * Overrides the push SDK's notification click callbacks so that an interceptor runs first. Each
 * callback logs the message as JSON and asks its interceptor, and it calls the SDK default only
 * when the interceptor returns false. URL clicks go to UrlInterceptor, activity clicks to
 * ActivityInterceptor and launch-app clicks to CustomModelInterceptor. Custom-action clicks are
 * logged and dispatched on after_open instead.
 */
package com.cydavo.umeng.push;

import android.content.Context;
import android.util.Log;

import com.cydavo.umeng.click.ActivityInterceptor;
import com.cydavo.umeng.click.CustomModelInterceptor;
import com.cydavo.umeng.click.UrlInterceptor;
import com.cydavo.umeng.utils.GsonUtil;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

/**
 * 推送通知栏点击事件拦截器回调
 */
public class NotificationClickHandler extends UmengNotificationClickHandler {

    private static final String logTag = "b";

    /**
     * The three interceptors are created once in the constructor and reused for every click.
     */
    private UrlInterceptor urlInterceptor;
    private ActivityInterceptor activityInterceptor;
    private CustomModelInterceptor customInterceptor;

    public NotificationClickHandler() {
        super();
        urlInterceptor = new UrlInterceptor();
        activityInterceptor = new ActivityInterceptor();
        customInterceptor = new CustomModelInterceptor();
    }

    @Override
    public void launchApp(Context context, UMessage uMessage) {
        Log.d(logTag, "launchApp,custom=" + GsonUtil.getInstance().toJson(uMessage));
        // CustomModelInterceptor returns false on every path, so this always reaches the SDK
        // default launch.
        if (customInterceptor != null && customInterceptor.intercept(context, uMessage)) {//添加拦截
            return;
        }
        super.launchApp(context, uMessage);
    }

    @Override
    public void openUrl(Context context, UMessage uMessage) {
        Log.d(logTag, "openUrl,custom=" + GsonUtil.getInstance().toJson(uMessage));
        // UrlInterceptor returns true even for non-go_url messages, so the SDK default openUrl is
        // skipped.
        if (urlInterceptor != null && urlInterceptor.intercept(context, uMessage)) {//添加拦截
            return;
        }
        super.openUrl(context, uMessage);
    }

    @Override
    public void openActivity(Context context, UMessage uMessage) {      // 跟openActivity配套用的自定义键值对是 extra
        Log.d(logTag, "openActivity,custom=" + GsonUtil.getInstance().toJson(uMessage));
        // False means the message was not go_activity or no route matched; the SDK then opens the
        // activity itself.
        if (activityInterceptor != null && activityInterceptor.intercept(context, uMessage)) {//添加拦截
            return;
        }
        super.openActivity(context, uMessage);
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage uMessage) {          // 通知栏点击事件
        Log.d(logTag, "dealWithCustomAction,custom=" + GsonUtil.getInstance().toJson(uMessage));
        // A switch on a null after_open throws NullPointerException.
        switch (uMessage.after_open) {
            // Only "go_custom" reaches handleCustomAction; every other value is ignored.
            case "go_custom":
                handleCustomAction(context, uMessage);
                break;
            default:

                break;
        }
    }

    private void handleCustomAction(Context context, UMessage uMessage) {
    }
}
