/*
 * Two-step contract used by the router: fillParams copies message data into the action, then
 * launch starts the target.
 */
package com.cydavo.umeng.click.action;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public interface ClickAction {
    void launch(Context context) throws Exception;

    void fillParams(UMessage message);
}
