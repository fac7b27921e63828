/* Stand-in for the Android-PickerView library (not served for the support library): hands over the
   caller's own picker layout once inflated. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
