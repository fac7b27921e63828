/*
 * Stores the hour wheel's selected index in the activity; onTimeSelect turns it into hour 10 +
 * index, e.g. index 2 gives 12 o'clock.
 */
package com.rennofen.mall.ui.facial.activity;

import com.contrarywind.listener.OnItemSelectedListener;

class HourSelectListener implements OnItemSelectedListener {
	final PickerLayoutListener outer;

	HourSelectListener(PickerLayoutListener enclosingInstance) {
		super();
		this.outer = enclosingInstance;
	}

	@Override
	public void onItemSelected(int index) {
		outer.activity.selectedHourIndex = index;
	}
}
