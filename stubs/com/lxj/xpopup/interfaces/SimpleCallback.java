/* Stand-in for the XPopup library (not served for the support library): a popup callback that does
   nothing unless overridden. */
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.a.h;

public class SimpleCallback implements h {
    @Override
    public void onCreated() {
    }

    @Override
    public void beforeShow() {
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onDismiss() {
    }
}
