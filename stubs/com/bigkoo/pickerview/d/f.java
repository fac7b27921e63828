/* Stand-in for the Android-PickerView library (not served for the support library): short name of
   OnTimeSelectChangeListener. */
package com.bigkoo.pickerview.d;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;

public interface f extends OnTimeSelectChangeListener {
}
