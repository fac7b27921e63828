/*
 * Stores the minute wheel's selected index in the activity; onTimeSelect maps index 0 to minute 0
 * and any other index to 30.
 */
package com.rennofen.mall.ui.facial.activity;

import com.contrarywind.listener.OnItemSelectedListener;

class MinuteSelectListener implements OnItemSelectedListener {

	final PickerLayoutListener outer;

	MinuteSelectListener(PickerLayoutListener enclosingInstance) {
		super();
		this.outer = enclosingInstance;
	}

	@Override
	public void onItemSelected(int index) {
		outer.activity.selectedMinuteIndex = index;
	}
}
