/* Stand-in for the Android-PickerView library (not served for the support library): the picker closed. */
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
