/* Stand-in for the XPopup library (not served for the support library): which side of its anchor an
   attached popup goes. */
package com.lxj.xpopup.enums;

/**
 * Only Top and Bottom exist in this stub; the library's PopupPosition also has Left and Right.
 */
public enum PopupPosition {
    Top,
    Bottom
}
