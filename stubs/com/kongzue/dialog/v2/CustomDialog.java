/* Stand-in for the kongzue dialog library (not served for the support library): a dialog showing a layout
   of the caller's, handed to BindView to fill; unloadAllDialog() closes the one shown. */
package com.kongzue.dialog.v2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class CustomDialog {
    public interface BindView {
        void onBind(View rootView);
    }

    private static Dialog current;

    private CustomDialog() {
    }

    public static CustomDialog show(Context context, int layoutId, BindView bindView) {
        unloadAllDialog();
        Dialog dialog = new Dialog(context);
        View view = View.inflate(context, layoutId, null);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new GradientDrawable());
        }
        dialog.setCancelable(false);
        if (bindView != null) {
            bindView.onBind(view);
        }
        dialog.show();
        current = dialog;
        return new CustomDialog();
    }

    public static void unloadAllDialog() {
        if (current != null) {
            try {
                current.dismiss();
            } catch (RuntimeException ignored) {
                // The activity that held it is already gone.
            }
            current = null;
        }
    }
}
