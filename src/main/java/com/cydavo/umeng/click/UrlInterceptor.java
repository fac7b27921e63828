/*
 * Opens an in-app browser screen for "go_url" clicks. It uses an implicit intent whose action
 * string is the browser activity's class name, and passes the message url and an optional extra
 * title.
 */
package com.cydavo.umeng.click;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

public class UrlInterceptor implements ClickInterceptor {

    private static final String browserActivityName = "com.rennofen.mall.ui.BrowserActivity";

    @Override
    public boolean intercept(Context context, UMessage uMessage) {
        if ("go_url".equals(uMessage.after_open)) {
            Intent intent = new Intent();
            intent.setAction(browserActivityName);   // 设置要打开的Activity
            intent.putExtra("url", uMessage.url);// 设置参数
            intent.putExtra("title", uMessage.extra != null ? uMessage.extra.get("title") : null);// 设置参数
            // NEW_TASK is required when starting an activity from a non-activity context such as
            // the push callback.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        // Returns true for every message, so the SDK's own openUrl never runs, even when
        // after_open is not go_url.
        return true;
    }
}
