/* Stand-in for the WeChat open SDK: receives WeChat's responses (see IWXAPI.handleIntent). */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
