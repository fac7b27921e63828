/* Stand-in for the ChinaUMS unified pay service: the pay apps it hands over to can't be had
   here, so a request stays unpaid; as when the user cancels in the pay app, no result comes back, and the
   app learns the order state from its server. */
package com.chinaums.pppay.unify;

import android.content.Context;
import android.util.Log;

public class UnifyPayPlugin {
    private static UnifyPayPlugin instance;

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        Log.d("UnifyPay", "pay request " + request.payChannel + " " + request.payData + ": not paid (no pay app here)");
    }
}
