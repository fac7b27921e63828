/* Stand-in for the kongzue dialog library (not served for the support library): the message/select dialog
   box shared by its dialogs: a title, a message and one or two buttons in a Dialog; a button tap closes it
   and calls that button's listener. setCanCancel sets whether back or a tap outside may close it; the
   TextInfo setters style the title, message, OK and cancel texts; showDialog() shows it. */
package com.kongzue.dialog.v2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.util.TextInfo;

public abstract class BaseDialog {
    protected final Context context;
    private final String title;
    private final String message;
    private final String okText;
    private final DialogInterface.OnClickListener okListener;
    private final String cancelText;
    private final DialogInterface.OnClickListener cancelListener;
    private TextInfo titleInfo;
    private TextInfo messageInfo;
    private TextInfo okInfo;
    private TextInfo cancelInfo;
    private boolean canCancel;
    private Dialog dialog;

    protected BaseDialog(Context context, String title, String message, String okText,
                         DialogInterface.OnClickListener okListener, String cancelText,
                         DialogInterface.OnClickListener cancelListener) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.okText = TextUtils.isEmpty(okText) ? "确定" : okText;
        this.okListener = okListener;
        this.cancelText = cancelText;
        this.cancelListener = cancelListener;
    }

    public BaseDialog setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
        if (dialog != null) {
            dialog.setCancelable(canCancel);
        }
        return this;
    }

    public BaseDialog setTitleTextInfo(TextInfo titleInfo) {
        this.titleInfo = titleInfo;
        return this;
    }

    public BaseDialog setContentTextInfo(TextInfo messageInfo) {
        this.messageInfo = messageInfo;
        return this;
    }

    public BaseDialog setOkButtonTextInfo(TextInfo okInfo) {
        this.okInfo = okInfo;
        return this;
    }

    public BaseDialog setButtonTextInfo(TextInfo cancelInfo) {
        this.cancelInfo = cancelInfo;
        return this;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private TextView text(String value, float sp, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private TextView button(String value, int color, final DialogInterface.OnClickListener listener, final int which) {
        TextView view = text(value, 16, color);
        view.setPadding(0, dp(12), 0, dp(12));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
            }
        });
        return view;
    }

    /** Shows the dialog. */
    public BaseDialog showDialog() {
        dialog = new Dialog(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(10));
        box.setBackground(background);

        if (!TextUtils.isEmpty(title)) {
            TextView titleView = text(title, 17, 0xff000000);
            titleView.getPaint().setFakeBoldText(true);
            titleView.setPadding(dp(20), dp(20), dp(20), 0);
            if (titleInfo != null) {
                titleInfo.applyTo(titleView);
            }
            box.addView(titleView);
        }
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = text(message, 14, 0xff333333);
            messageView.setPadding(dp(20), dp(12), dp(20), dp(20));
            if (messageInfo != null) {
                messageInfo.applyTo(messageView);
            }
            box.addView(messageView);
        }
        View line = new View(context);
        line.setBackgroundColor(0xffdddddd);
        box.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        if (cancelText != null) {
            TextView cancel = button(cancelText, 0xff666666, cancelListener, DialogInterface.BUTTON_NEGATIVE);
            if (cancelInfo != null) {
                cancelInfo.applyTo(cancel);
            }
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            View divider = new View(context);
            divider.setBackgroundColor(0xffdddddd);
            buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        TextView ok = button(okText, 0xff007aff, okListener, DialogInterface.BUTTON_POSITIVE);
        if (okInfo != null) {
            okInfo.applyTo(ok);
        }
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        box.addView(buttons);

        dialog.setContentView(box, new ViewGroup.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(canCancel);
        dialog.show();
        return this;
    }
}
