/* Stand-in for the Android-PickerView library (not served for the support library): the sheet that holds
   a picker at the bottom of the screen, in a Dialog (isDialog) or laid over the activity with a dimmed
   background. The default content is a bar (cancel, title, submit) over the wheels; a layout of the
   caller's replaces it and is handed to its CustomListener. */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final Context context;
    private final FrameLayout rootView;
    private final ViewGroup contentContainer;
    private Dialog dialog;
    private OnDismissListener dismissListener;
    private boolean showing;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;
        rootView = new FrameLayout(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xffffffff);
        content.setClickable(true);
        contentContainer = content;
        rootView.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (options.cancelable) {
                    dismiss();
                }
            }
        });
        if (options.isDialog) {
            dialog = new Dialog(context);
            dialog.setContentView(rootView);
            dialog.setCancelable(options.cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.BOTTOM);
            }
            dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(android.content.DialogInterface d) {
                    showing = false;
                    if (dismissListener != null) {
                        dismissListener.onDismiss(BasePickerView.this);
                    }
                }
            });
        } else {
            rootView.setBackgroundColor(0x60000000);
        }
    }

    /** Fills the sheet: the caller's layout, or the bar and the host for the wheels. */
    protected ViewGroup buildContent() {
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
            return custom instanceof ViewGroup ? (ViewGroup) custom : contentContainer;
        }
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xfff5f5f5);
        int pad = (int) (14 * density);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(options.cancelColor);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = new TextView(context);
        title.setText(options.title);
        title.setTextColor(options.titleColor);
        title.setGravity(Gravity.CENTER);
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setTextColor(options.submitColor);
        submit.setPadding(pad, pad, pad, pad);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        bar.addView(submit);
        contentContainer.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        contentContainer.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return wheels;
    }

    /** The submit button: hands the choice to the caller. */
    protected abstract void onSubmit(View v);

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        if (dialog != null) {
            dialog.show();
            return;
        }
        Context ctx = context;
        while (!(ctx instanceof Activity) && ctx instanceof ContextWrapper) {
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        ViewGroup decor = (ViewGroup) ((Activity) ctx).getWindow().getDecorView();
        // The sheet is attached with no entry animation, unlike the library's picker, which by
        // default slides it in from the bottom.
        decor.addView(rootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        if (dialog != null) {
            dialog.dismiss();
            return;
        }
        // The sheet is detached at once, with no exit animation; the library's picker by default
        // slides it out first and detaches it only when that animation ends.
        showing = false;
        ((ViewGroup) rootView.getParent()).removeView(rootView);
        if (dismissListener != null) {
            dismissListener.onDismiss(this);
        }
    }

    /** Null when the picker is not shown as a dialog. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The sheet inside the dialog's frame. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public BasePickerView setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }
}
