/* Stand-in for the Android-PickerView library (not served for the support library): the options chosen
   with the submit button (short name of OnOptionsSelectListener). */
package com.bigkoo.pickerview.d;

import android.view.View;

public interface e {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
