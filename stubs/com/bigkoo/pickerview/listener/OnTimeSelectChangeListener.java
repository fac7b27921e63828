/* Stand-in for the Android-PickerView library (not served for the support library): the time shown by
   the wheels changed. */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
