/*
 * Contract for a click handler: returning true stops the caller from running the SDK's default
 * handling.
 */
package com.cydavo.umeng.click;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public interface ClickInterceptor {
    boolean intercept(Context context, UMessage message);
}
