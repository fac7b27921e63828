/*
 * Customizes how incoming push messages are shown. It logs each message as JSON, checks
 * notification permission and builds the notification through the SDK default. Custom,
 * non-notification messages are passed to the SDK first and then logged.
 */
package com.cydavo.umeng.push;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.content.Context;
import android.util.Log;

import com.cydavo.umeng.utils.GsonUtil;
import com.cydavo.umeng.utils.PermissionUtil;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

/**
 * 推送消息处理
 */
public class PushMessageHandler extends UmengMessageHandler {
    private static final String logTag = "a";

    /**
     * 生成通知栏通知
     */
    @Override
    public Notification getNotification(Context context, UMessage uMessage) {
        Log.d(logTag, "getNotification,custom=" + GsonUtil.getInstance().toJson(uMessage));
        // The permission result is only logged; the notification is built either way.
        if (!isNotificationEnabled(context)) {
            Log.d(logTag, "无通知权限");
        }
        // builder_id 1 and every other value reach the same default, so the id does not change the
        // notification built.
        switch (uMessage.builder_id) {
            case 1:
            default:
                return super.getNotification(context, uMessage);
        }
    }

    @SuppressLint("NewApi")
    private boolean isNotificationEnabled(Context context) {
        return PermissionUtil.getInstance().isNotificationEnabled(context);
    }

    @Override
    public void dealWithCustomMessage(Context context, UMessage uMessage) {
        // The SDK handles the custom message before it is logged.
        super.dealWithCustomMessage(context, uMessage);
        Log.d(logTag, "dealWithCustomMessage,custom=" + GsonUtil.getInstance().toJson(uMessage));
    }
}
