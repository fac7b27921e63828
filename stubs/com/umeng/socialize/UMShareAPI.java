/* Stand-in for the Umeng share service (UMShareAPI): no share target app is installed on this machine, so
   isInstall answers false unless setInstall said otherwise. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.Set;

public class UMShareAPI {
    private static final UMShareAPI instance = new UMShareAPI();
    private final Set<SHARE_MEDIA> installed = EnumSet.noneOf(SHARE_MEDIA.class);

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        // Reads setInstall's set; Umeng checks the device instead.
        return installed.contains(platform);
    }

    public void setInstall(SHARE_MEDIA platform, boolean isInstalled) {
        if (isInstalled) {
            installed.add(platform);
        } else {
            installed.remove(platform);
        }
    }
}
