/* Stand-in for the WeChat pay service: WeChat can't be had here, so a payment request comes back unpaid:
   errCode -2 (the user cancelled), posted on the main thread as the app's WeChat result screen posts it
   (RxBus tag "TAG_WECHATPAY_STATUS", Integer errCode). Only a test's own call to setPayAnswerForTest gives
   another answer. */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hwangjr.rxbus.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {
    public static final int ERR_OK = 0;
    public static final int ERR_COMM = -1;
    public static final int ERR_USER_CANCEL = -2;

    private static int payAnswer = ERR_USER_CANCEL;

    /**
     * For tests only: the errCode that later payment requests answer.
     */
    public static void setPayAnswerForTest(int errCode) {
        payAnswer = errCode;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq)) {
                    return false;
                }
                final Integer errCode = payAnswer;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        RxBus.get().post("TAG_WECHATPAY_STATUS", errCode);
                    }
                });
                return true;
            }
        };
    }
}
