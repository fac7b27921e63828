/* Stand-in for the XPopup library (not served for the support library): a popup attached beside its
   anchor view. */
package com.lxj.xpopup.core;

import android.content.Context;

public abstract class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }
}
