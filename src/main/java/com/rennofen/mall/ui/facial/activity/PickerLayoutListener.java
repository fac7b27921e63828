/*
 * Wires the time picker's custom layout when it is inflated. The submit and cancel buttons get the
 * confirm and cancel listeners, and two non-cyclic wheels show the activity's hour and minute
 * options and report selections into its index fields. Every helper reaches the activity through
 * this object's activity field.
 */
package com.rennofen.mall.ui.facial.activity;

import android.view.View;
import android.widget.Button;

import com.rennofen.mall.R;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.listener.CustomListener;
import com.contrarywind.view.WheelView;

class PickerLayoutListener implements CustomListener {
	final BeautyReservationActivity activity;

	PickerLayoutListener(BeautyReservationActivity enclosingInstance) {
		super();
		this.activity = enclosingInstance;
	}

	@Override
	public void customLayout(View v) {
		Button btnSubmit = v.findViewById(R.id.btnSubmit);
		Button btnCancel = v.findViewById(R.id.btnCancel);
		WheelView hourWheelView = v.findViewById(R.id.hour_custom);
		WheelView minuteWheelView = v.findViewById(R.id.min_custom);

		btnSubmit.setOnClickListener(new ConfirmClickListener(this));
		btnCancel.setOnClickListener(new CancelClickListener(this));

		hourWheelView.setCyclic(false);
		hourWheelView.setLineSpacingMultiplier(1.4f);

		// The adapters read the activity's option lists, so those lists must be filled before the
		// picker is built; initTimePicker fills them first.
		hourWheelView.setAdapter(new ArrayWheelAdapter<>(activity.hourOptions));
		hourWheelView.setOnItemSelectedListener(new HourSelectListener(this));

		minuteWheelView.setCyclic(false);
		minuteWheelView.setLineSpacingMultiplier(1.4f);

		minuteWheelView.setAdapter(new ArrayWheelAdapter<>(activity.minuteOptions));
		minuteWheelView.setOnItemSelectedListener(new MinuteSelectListener(this));

	}
}
