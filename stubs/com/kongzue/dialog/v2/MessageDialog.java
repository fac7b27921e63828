/* Stand-in for the kongzue dialog library (not served for the support library): the message dialog, one
   button. show(...) builds and shows it; build(...) only builds it (show with showDialog()). */
package com.kongzue.dialog.v2;

import android.content.Context;
import android.content.DialogInterface;

public class MessageDialog extends BaseDialog {
    private MessageDialog(Context context, String title, String message, String buttonText,
              DialogInterface.OnClickListener listener) {
        super(context, title, message, buttonText, listener, null, null);
    }

    public static MessageDialog show(Context context, String title, String message) {
        return show(context, title, message, null, null);
    }

    public static MessageDialog show(Context context, String title, String message, String buttonText,
                      DialogInterface.OnClickListener listener) {
        MessageDialog dialog = build(context, title, message, buttonText, listener);
        dialog.showDialog();
        return dialog;
    }

    public static MessageDialog build(Context context, String title, String message, String buttonText,
                      DialogInterface.OnClickListener listener) {
        return new MessageDialog(context, title, message, buttonText, listener);
    }
}
