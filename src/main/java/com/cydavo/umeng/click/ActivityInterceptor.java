/*
 * Opens the screen for a push click whose after_open is "go_activity": looks up the message's
 * activity key in the router table, lets the matching action copy extras into its bundle, then
 * launches it.
 */
package com.cydavo.umeng.click;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cydavo.umeng.click.action.ClickAction;
import com.umeng.message.entity.UMessage;

/**
 * @description: 推送拦截器
 */
public class ActivityInterceptor implements ClickInterceptor {
    @Override
    public boolean intercept(Context context, UMessage uMessage) {
        try {
            // A null after_open throws here, and the catch below then reports the click as
            // handled.
            if (uMessage.after_open.equals("go_activity") && !TextUtils.isEmpty(uMessage.activity)) {
                ClickAction clickAction = ActivityRouter.routes.get(uMessage.activity);
                if (clickAction != null) {
                    clickAction.fillParams(uMessage);
                    clickAction.launch(context);
                    return true;
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            // Any failure in fill or launch, such as a non-numeric id or an unknown class name, is
            // logged and reported as handled, so the SDK default does not run.
            Log.d("Exception", e.getMessage());
            return true;
        }
        return false;
    }
}
