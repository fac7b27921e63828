/* Stand-in for XUpdate (not served for the support library): holds the app's http service and
 * starts building an update check. The app gives its service once, at start:
 * XUpdate.get().setIUpdateHttpService(service). */
package com.xuexiang.xupdate;

import android.content.Context;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

public final class XUpdate {

    private static final XUpdate INSTANCE = new XUpdate();

    IUpdateHttpService httpService;

    private XUpdate() {
    }

    public static XUpdate get() {
        return INSTANCE;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        httpService = service;
        return this;
    }

    public static UpdateManager.Builder newBuild(Context context) {
        return new UpdateManager.Builder(context);
    }
}
