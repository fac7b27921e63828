/* Stand-in for the XPopup library (not served for the support library): popup life-cycle callback. */
package com.lxj.xpopup.interfaces;

public interface XPopupCallback {
    void onCreated();

    void beforeShow();

    void onShow();

    void onDismiss();
}
