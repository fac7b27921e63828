/* Stand-in for the Umeng in-app message service: no card messages can be fetched here, so a card request
   shows nothing and reports the card closed at once. */
package com.umeng.message.inapp;

import android.app.Activity;
import android.content.Context;

public class InAppMessageManager {
    private static InAppMessageManager instance;

    public static synchronized InAppMessageManager getInstance(Context context) {
        if (instance == null) {
            instance = new InAppMessageManager();
        }
        return instance;
    }

    public void setInAppMsgDebugMode(boolean debug) {
    }

    public void showCardMessage(Activity activity, String groupId, IUmengInAppMsgCloseCallback callback) {
        if (callback != null) {
            callback.onClose();
        }
    }
}
