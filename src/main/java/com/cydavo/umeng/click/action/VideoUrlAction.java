/*
 * Opens the browser screen with the url read from the extra keyed VIDEO or URL, matching the
 * message's activity key.
 */
package com.cydavo.umeng.click.action;

import com.cydavo.umeng.click.ActivityRouter;
import com.umeng.message.entity.UMessage;

/**
 * 跳转到BrowserActivity
 */
public class VideoUrlAction extends BaseClickAction {
    public static String browserActivity = "com.rennofen.mall.ui.BrowserActivity";



    public VideoUrlAction() {
        super(VideoUrlAction.browserActivity);
    }

    @Override
    public void fillParams(UMessage message) {
        switch (message.activity) {
            case ActivityRouter.VIDEO:
            case ActivityRouter.URL:
                putStringParam("url", message, message.activity);
                break;
            // Other keys add nothing, and the router maps only these two keys to this action.
            default:

                break;
        }
    }
}
