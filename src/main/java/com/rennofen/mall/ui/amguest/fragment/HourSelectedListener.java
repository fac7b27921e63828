/*
 * Copies the option wheel's selected index into the fragment's timeOptionIndex, which onTimeSelect
 * reads. Index 0 filters by the picked month, and any other index clears the range.
 */
package com.rennofen.mall.ui.amguest.fragment;

import com.contrarywind.listener.OnItemSelectedListener;

class HourSelectedListener implements OnItemSelectedListener {
    final TimePickerLayoutCallback outer;

    HourSelectedListener(TimePickerLayoutCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onItemSelected(int index) {
        outer.outer.timeOptionIndex = index;
    }
}
