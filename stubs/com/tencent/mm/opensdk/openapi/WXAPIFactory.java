/* Stand-in for the WeChat pay service: WeChat can't be had here, so a payment request comes back unpaid:
   errCode -2 (the user cancelled). As WeChat does, the answer is delivered to the app's own result screen,
   <package>.wxapi.WXPayEntryActivity, which reads it through handleIntent. Only a test's own call to
   setPayAnswerForTest gives another answer. */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {
    public static final int ERR_OK = 0;
    public static final int ERR_COMM = -1;
    public static final int ERR_USER_CANCEL = -2;

    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";

    private static int payAnswer = ERR_USER_CANCEL;

    /**
     * For tests only: the errCode that later payment requests answer.
     */
    public static void setPayAnswerForTest(int errCode) {
        payAnswer = errCode;
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Only payment requests get an answer in this stub, and any other request gives
                // false; the WeChat SDK also sends other request types.
                if (!(req instanceof PayReq)) {
                    return false;
                }
                Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                        .putExtra(EXTRA_ERR_CODE, payAnswer)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(answer);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_COMM);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
