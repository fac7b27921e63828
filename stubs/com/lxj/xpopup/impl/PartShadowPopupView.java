/* Stand-in for the XPopup library (not served for the support library): a full-width popup that drops
   down under its anchor, the rest of the screen below it dimmed. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lxj.xpopup.core.BasePopupView;

public abstract class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected PopupWindow createWindow() {
        PopupWindow popupWindow = new PopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(popupInfo.hasShadowBg ? 0x7f000000 : 0));
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    @Override
    protected void place(PopupWindow popupWindow) {
        if (popupInfo.atView == null) {
            super.place(popupWindow);
        } else {
            popupWindow.showAsDropDown(popupInfo.atView, 0, 0);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // A tap on the dimmed part below the content closes the popup.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dismiss();
            }
        });
        if (getChildCount() > 0) {
            getChildAt(0).setClickable(true);
        }
    }
}
