/* Stand-in for the Android-PickerView library (not served for the support library): short name of
   TimePickerBuilder. */
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.d.g;

public class b extends TimePickerBuilder {
    public b(Context context, g listener) {
        super(context, listener);
    }
}
