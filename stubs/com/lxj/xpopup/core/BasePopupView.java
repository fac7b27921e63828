/* Stand-in for the XPopup library (not served for the support library): a popup whose content is the
   layout from getImplLayoutId(), built (onCreate) on its first show and shown in a PopupWindow: attached to
   the anchor view when one is given, else at the watched view's touch point or in the middle of the screen.
   dismiss() closes it; the callback hears each step. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.enums.PopupPosition;

public abstract class BasePopupView extends FrameLayout {
    /** The settings given through XPopup.Builder. */
    public static class PopupInfo {
        public View atView;
        public boolean hasShadowBg = true;
        public boolean isCenterHorizontal;
        public PopupPosition popupPosition;
        public int offsetX;
        public XPopupCallback callback;
        public PointF touchPoint;
    }

    public PopupInfo popupInfo = new PopupInfo();
    private PopupWindow window;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public boolean isShow() {
        return window != null && window.isShowing();
    }

    public void toggle() {
        if (isShow()) {
            dismiss();
        } else {
            show();
        }
    }

    public BasePopupView show() {
        if (isShow()) {
            return this;
        }
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
            if (popupInfo.callback != null) {
                popupInfo.callback.onCreated();
            }
        }
        if (popupInfo.callback != null) {
            popupInfo.callback.beforeShow();
        }
        window = createWindow();
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(BasePopupView.this);
                }
                BasePopupView.this.onDismiss();
                if (popupInfo.callback != null) {
                    popupInfo.callback.onDismiss();
                }
            }
        });
        place(window);
        onShow();
        if (popupInfo.callback != null) {
            popupInfo.callback.onShow();
        }
        return this;
    }

    /** The window that holds this popup; subclasses change its size or background. */
    protected PopupWindow createWindow() {
        PopupWindow popupWindow = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    /** Shows the window next to the anchor (or centred without one). */
    protected void place(PopupWindow popupWindow) {
        View anchor = popupInfo.atView;
        if (anchor == null) {
            Context context = getContext();
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            View decor = ((Activity) context).getWindow().getDecorView();
            if (popupInfo.touchPoint != null) {
                popupWindow.showAtLocation(decor, Gravity.NO_GRAVITY, (int) popupInfo.touchPoint.x, (int) popupInfo.touchPoint.y);
            } else {
                popupWindow.showAtLocation(decor, Gravity.CENTER, 0, 0);
            }
            return;
        }
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int x = popupInfo.offsetX;
        if (popupInfo.isCenterHorizontal) {
            x += (anchor.getWidth() - getMeasuredWidth()) / 2;
        }
        if (popupInfo.popupPosition == PopupPosition.Top) {
            // Only Top puts the popup above. Any other position drops it below the anchor even
            // with no room there, where the library's attach popups go above the anchor instead.
            popupWindow.showAsDropDown(anchor, x, -anchor.getHeight() - getMeasuredHeight());
        } else {
            popupWindow.showAsDropDown(anchor, x, 0);
        }
    }

    public void dismiss() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }
}
