/* Stand-in for the kongzue dialog library (not served for the support library): the message dialog, one
   button. a(...) builds and shows it; b(...) only builds it (show with c()). */
package com.kongzue.dialog.v2;

import android.content.Context;
import android.content.DialogInterface;

public class c extends BaseDialog {
    private c(Context context, String title, String message, String buttonText,
              DialogInterface.OnClickListener listener) {
        super(context, title, message, buttonText, listener, null, null);
    }

    public static c a(Context context, String title, String message) {
        return a(context, title, message, null, null);
    }

    public static c a(Context context, String title, String message, String buttonText,
                      DialogInterface.OnClickListener listener) {
        c dialog = b(context, title, message, buttonText, listener);
        dialog.c();
        return dialog;
    }

    public static c b(Context context, String title, String message, String buttonText,
                      DialogInterface.OnClickListener listener) {
        return new c(context, title, message, buttonText, listener);
    }
}
