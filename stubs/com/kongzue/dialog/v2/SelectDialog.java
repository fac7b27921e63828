/* Stand-in for the kongzue dialog library (not served for the support library): the select dialog under
   its full name; show(...) builds and shows it. */
package com.kongzue.dialog.v2;

import android.content.Context;
import android.content.DialogInterface;

public class SelectDialog extends BaseDialog {
    private SelectDialog(Context context, String title, String message, String okText,
                         DialogInterface.OnClickListener okListener, String cancelText,
                         DialogInterface.OnClickListener cancelListener) {
        super(context, title, message, okText, okListener, cancelText, cancelListener);
    }

    public static SelectDialog show(Context context, String title, String message, String okText,
                                    DialogInterface.OnClickListener okListener) {
        return show(context, title, message, okText, okListener, "取消", null);
    }

    public static SelectDialog show(Context context, String title, String message, String okText,
                                    DialogInterface.OnClickListener okListener, String cancelText,
                                    DialogInterface.OnClickListener cancelListener) {
        SelectDialog dialog = new SelectDialog(context, title, message, okText, okListener, cancelText, cancelListener);
        dialog.c();
        return dialog;
    }

    public SelectDialog setCanCancel(boolean canCancel) {
        a(canCancel);
        return this;
    }
}
