/* Stand-in for the WeChat open SDK: a request sent to WeChat. */
package com.tencent.mm.opensdk.modelbase;

public class BaseReq {
    public String transaction;
}
