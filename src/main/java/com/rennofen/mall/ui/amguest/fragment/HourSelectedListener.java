package com.rennofen.mall.ui.amguest.fragment;

import com.contrarywind.c.b;

/**
 * Records the wheel position that onTimeSelect later reads.
 */
class HourSelectedListener implements b {
    final TimePickerLayoutCallback outer;

    HourSelectedListener(TimePickerLayoutCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onItemSelected(int index) {
        outer.outer.timeOptionIndex = index;
    }
}
