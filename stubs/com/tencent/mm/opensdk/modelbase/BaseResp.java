/* Stand-in for the WeChat open SDK: WeChat's response to a request; errCode 0 is success, -1 failure, -2 cancelled. */
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
}
