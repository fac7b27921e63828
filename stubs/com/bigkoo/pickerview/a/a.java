/* Stand-in for the Android-PickerView library (not served for the support library): short name of
   ArrayWheelAdapter. */
package com.bigkoo.pickerview.a;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;

import java.util.List;

public class a<T> extends ArrayWheelAdapter<T> {
    public a(List<T> items) {
        super(items);
    }
}
