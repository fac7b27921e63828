/* Stand-in for the Umeng share SDK: keeps the app keys of each share platform. */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {
    private static final Map<SHARE_MEDIA, String> appIds = new EnumMap<SHARE_MEDIA, String>(SHARE_MEDIA.class);

    public static void setWeixin(String appId, String appSecret) {
        // Keeps only the app id; Umeng's PlatformConfig also keeps the secret.
        appIds.put(SHARE_MEDIA.WEIXIN, appId);
    }

    public static void setQQZone(String appId, String appKey) {
        appIds.put(SHARE_MEDIA.QQ, appId);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        appIds.put(SHARE_MEDIA.SINA, appKey);
    }

    public static String getAppId(SHARE_MEDIA platform) {
        return appIds.get(platform);
    }
}
