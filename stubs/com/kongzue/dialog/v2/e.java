/* Stand-in for the kongzue dialog library (not served for the support library): the select dialog, OK and
   (optionally) cancel. a(...) builds and shows it; b(...) only builds it (show with c()). */
package com.kongzue.dialog.v2;

import android.content.Context;
import android.content.DialogInterface;

public class e extends BaseDialog {
    private e(Context context, String title, String message, String okText,
              DialogInterface.OnClickListener okListener, String cancelText,
              DialogInterface.OnClickListener cancelListener) {
        super(context, title, message, okText, okListener, cancelText, cancelListener);
    }

    public static e a(Context context, String title, String message, DialogInterface.OnClickListener okListener) {
        return a(context, title, message, null, okListener);
    }

    public static e a(Context context, String title, String message, String okText,
                      DialogInterface.OnClickListener okListener) {
        return a(context, title, message, okText, okListener, "取消", null);
    }

    public static e a(Context context, String title, String message, String okText,
                      DialogInterface.OnClickListener okListener, String cancelText,
                      DialogInterface.OnClickListener cancelListener) {
        e dialog = b(context, title, message, okText, okListener, cancelText, cancelListener);
        dialog.c();
        return dialog;
    }

    public static e b(Context context, String title, String message, String okText,
                      DialogInterface.OnClickListener okListener) {
        return b(context, title, message, okText, okListener, "取消", null);
    }

    public static e b(Context context, String title, String message, String okText,
                      DialogInterface.OnClickListener okListener, String cancelText,
                      DialogInterface.OnClickListener cancelListener) {
        return new e(context, title, message, okText, okListener, cancelText, cancelListener);
    }
}
