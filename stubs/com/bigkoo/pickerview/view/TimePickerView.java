/* Stand-in for the Android-PickerView library (not served for the support library): the time picker
   under its full name. */
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

public class TimePickerView extends c {
    public TimePickerView(PickerOptions options) {
        super(options);
    }
}
