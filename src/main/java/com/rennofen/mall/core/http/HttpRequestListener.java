/*
 * App hooks that rewrite each outgoing request and react to a response with code 1001.
 */
package com.rennofen.mall.core.http;

import okhttp3.Request;

public interface HttpRequestListener {

    public Request addHead(Request request);

    public void toLogin();

}
