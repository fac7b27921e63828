/* Stand-in for XUpdate's IUpdateParser (not served for the support library): turns the version
 * check's answer into an UpdateEntity. */
package com.xuexiang.xupdate.proxy;

import com.xuexiang.xupdate.entity.UpdateEntity;

public interface IUpdateParser {
    UpdateEntity parseJson(String json) throws Exception;
}
