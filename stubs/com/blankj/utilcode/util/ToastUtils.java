/* Stand-in for blankj utilcode's ToastUtils (not served for the support library): short toasts on
 * the main thread, one at a time. */
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public final class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    private ToastUtils() {
    }

    /**
     * Null text is dropped here; blankj toasts a placeholder.
     */
    public static void showShort(final CharSequence text) {
        if (TextUtils.isEmpty(text)) return;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (sToast != null) sToast.cancel();
                sToast = Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT);
                sToast.show();
            }
        });
    }

    public static void showShort(int resId) {
        showShort(Utils.getApp().getText(resId));
    }
}
