/* Stand-in for the XPopup library (not served for the support library): how a popup appears. */
package com.lxj.xpopup.enums;

/**
 * Only NoAnimation exists in this stub; the library's enum lists many appear animations.
 */
public enum PopupAnimation {
    NoAnimation
}
