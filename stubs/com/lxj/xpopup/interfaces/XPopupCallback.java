/* Stand-in for the XPopup library (not served for the support library): popup life-cycle callback
   (short name of XPopupCallback). */
package com.lxj.xpopup.a;

public interface h {
    void onCreated();

    void beforeShow();

    void onShow();

    void onDismiss();
}
