/* Stand-in for XUpdate's IUpdateProxy (not served for the support library): the running update,
 * as a checker sees it. */
package com.xuexiang.xupdate.proxy;

import android.content.Context;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateProxy {

    Context getContext();

    /** Parses the check's answer with the update's parser (and fills in its download folder). */
    UpdateEntity parseJson(String json) throws Exception;

    /** Offers (or in auto mode starts) the new version. */
    void findNewVersion(UpdateEntity updateEntity, IUpdateProxy updateProxy);
}
