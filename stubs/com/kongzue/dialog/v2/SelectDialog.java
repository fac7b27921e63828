/* Stand-in for the kongzue dialog library (not served for the support library): the select dialog, OK and
   (optionally) cancel. show(...) builds and shows it; build(...) only builds it (show with showDialog()). */
package com.kongzue.dialog.v2;

import android.content.Context;
import android.content.DialogInterface;

public class SelectDialog extends BaseDialog {
    private SelectDialog(Context context, String title, String message, String okText,
                         DialogInterface.OnClickListener okListener, String cancelText,
                         DialogInterface.OnClickListener cancelListener) {
        super(context, title, message, okText, okListener, cancelText, cancelListener);
    }

    public static SelectDialog show(Context context, String title, String message, DialogInterface.OnClickListener okListener) {
        return show(context, title, message, null, okListener);
    }

    public static SelectDialog show(Context context, String title, String message, String okText,
                                    DialogInterface.OnClickListener okListener) {
        return show(context, title, message, okText, okListener, "取消", null);
    }

    public static SelectDialog show(Context context, String title, String message, String okText,
                                    DialogInterface.OnClickListener okListener, String cancelText,
                                    DialogInterface.OnClickListener cancelListener) {
        SelectDialog dialog = new SelectDialog(context, title, message, okText, okListener, cancelText, cancelListener);
        dialog.showDialog();
        return dialog;
    }

    public static SelectDialog build(Context context, String title, String message, String okText,
                                     DialogInterface.OnClickListener okListener) {
        return build(context, title, message, okText, okListener, "取消", null);
    }

    public static SelectDialog build(Context context, String title, String message, String okText,
                                     DialogInterface.OnClickListener okListener, String cancelText,
                                     DialogInterface.OnClickListener cancelListener) {
        return new SelectDialog(context, title, message, okText, okListener, cancelText, cancelListener);
    }

    public SelectDialog setCanCancel(boolean canCancel) {
        super.setCanCancel(canCancel);
        return this;
    }
}
