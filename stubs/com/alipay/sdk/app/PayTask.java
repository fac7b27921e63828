/* Stand-in for the Alipay service (PayTask): Alipay can't be had here, so a payment answers unpaid,
   resultStatus "6001" (the user cancelled). Only a test's own call to setAnswerForTest gives another answer. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String answerStatus = "6001";
    private static String answerMemo = "用户中途取消";

    /**
     * For tests only: the resultStatus and memo that later payments answer (e.g. "9000" paid).
     */
    public static void setAnswerForTest(String resultStatus, String memo) {
        answerStatus = resultStatus;
        answerMemo = memo;
    }

    public PayTask(Activity activity) {
    }

    /**
     * Returns at once; Alipay's payV2 blocks until the payment ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", answerStatus);
        result.put("result", "");
        result.put("memo", answerMemo);
        return result;
    }
}
