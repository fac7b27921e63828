/* Stand-in for the Android-PickerView library (not served for the support library): short name of
   OnTimeSelectListener. */
package com.bigkoo.pickerview.d;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public interface g extends OnTimeSelectListener {
}
