/* Stand-in for XUpdate's DefaultUpdateChecker (not served for
 * the support library): asks the http service for the version info and judges the answer. */
package com.xuexiang.xupdate.proxy.impl;

import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.util.HashMap;

public class DefaultUpdateChecker {

    /** Gets the url through the service and passes the answer to processCheckResult. */
    public void checkVersion(String url, IUpdateHttpService service, final IUpdateProxy proxy) {
        service.asyncGet(url, new HashMap<String, Object>(), new IUpdateHttpService.Callback() {
            @Override
            public void onSuccess(String result) {
                if (result == null || result.isEmpty()) {
                    _XUpdate.onUpdateError(UpdateError.CHECK_JSON_EMPTY);
                    return;
                }
                processCheckResult(result, proxy);
            }

            @Override
            public void onError(Throwable throwable) {
                _XUpdate.onUpdateError(UpdateError.CHECK_NET_REQUEST, throwable.getMessage());
            }
        });
    }

    /** Offers a new version that is not ignored; else reports why not. */
    public void processCheckResult(String result, IUpdateProxy helper) {
        try {
            UpdateEntity entity = helper.parseJson(result);
            if (entity == null) {
                _XUpdate.onUpdateError(UpdateError.CHECK_PARSE, "json:" + result);
            } else if (!entity.isHasUpdate()) {
                _XUpdate.onUpdateError(UpdateError.CHECK_NO_NEW_VERSION);
            } else if (UpdateUtils.isIgnoreVersion(helper.getContext(), entity.getVersionName())) {
                _XUpdate.onUpdateError(UpdateError.CHECK_IGNORED_VERSION);
            } else {
                // The download folder is never checked, so CHECK_APK_CACHE_DIR_EMPTY is not raised
                // here, unlike XUpdate.
                helper.findNewVersion(entity, helper);
            }
        } catch (Exception e) {
            _XUpdate.onUpdateError(UpdateError.CHECK_PARSE, e.getMessage());
        }
    }
}
