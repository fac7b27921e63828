/* Stand-in for the Android-PickerView library (not served for the support library): the picker closed
   (short name of OnDismissListener). */
package com.bigkoo.pickerview.d;

public interface c {
    void onDismiss(Object o);
}
