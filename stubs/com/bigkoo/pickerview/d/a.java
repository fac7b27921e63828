/* Stand-in for the Android-PickerView library (not served for the support library): short name of
   CustomListener. */
package com.bigkoo.pickerview.d;

import com.bigkoo.pickerview.listener.CustomListener;

public interface a extends CustomListener {
}
