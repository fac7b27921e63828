/* Stand-in for the XPopup library (not served for the support library): list popup choice callback. */
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
