/* Stand-in for the ChinaUMS unified pay service (shortened name e): the pay apps it hands over to can't be had
   here, so a request stays unpaid; as when the user cancels in the pay app, no result comes back, and the
   app learns the order state from its server. */
package com.chinaums.pppay.a;

import android.content.Context;
import android.util.Log;

public class e {
    private static e instance;

    public static synchronized e a(Context context) {
        if (instance == null) {
            instance = new e();
        }
        return instance;
    }

    public void a(f request) {
        Log.d("UnifyPay", "pay request " + request.q + " " + request.p + ": not paid (no pay app here)");
    }
}
