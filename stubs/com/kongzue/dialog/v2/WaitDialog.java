/* Stand-in for the kongzue dialog library (not served for the support library): the waiting box, a spinner
   with a line of text; one at a time, closed by dismiss(). */
package com.kongzue.dialog.v2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class WaitDialog {
    private static Dialog current;

    protected WaitDialog() {
    }

    public static WaitDialog show(Context context, String text) {
        open(context, text);
        return new WaitDialog();
    }

    static void open(Context context, String text) {
        close();
        float density = context.getResources().getDisplayMetrics().density;
        Dialog dialog = new Dialog(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (20 * density);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth((int) (110 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xcc000000);
        background.setCornerRadius(10 * density);
        box.setBackground(background);
        box.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(text)) {
            TextView textView = new TextView(context);
            textView.setText(text);
            textView.setTextColor(Color.WHITE);
            textView.setPadding(0, (int) (10 * density), 0, 0);
            box.addView(textView);
        }
        dialog.setContentView(box);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new GradientDrawable());
        }
        dialog.setCancelable(false);
        dialog.show();
        current = dialog;
    }

    static void close() {
        if (current != null) {
            try {
                current.dismiss();
            } catch (RuntimeException ignored) {
                // The activity that held it is already gone.
            }
            current = null;
        }
    }

    public static void dismiss() {
        close();
    }
}
