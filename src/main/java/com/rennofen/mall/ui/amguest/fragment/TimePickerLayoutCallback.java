/*
 * Sets up the picker's custom layout. It hides the min_custom wheel and reuses hour_custom as a
 * non-cyclic list of the fragment's timeOptions. It also attaches the confirm, cancel and
 * selection listeners, each given this callback so they reach the fragment through outer.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.view.View;
import android.widget.Button;

import com.rennofen.mall.R;
import com.contrarywind.view.WheelView;

class TimePickerLayoutCallback implements com.bigkoo.pickerview.listener.CustomListener {
    TimePickerLayoutCallback(MyAMGuestModelFragment outer) {
        this.outer = outer;
    }

    final MyAMGuestModelFragment outer;

    @Override
    public void customLayout(View v) {
        Button tv_submit = (Button) v.findViewById(R.id.btnSubmit);
        Button tv_cancel = (Button) v.findViewById(R.id.btnCancel);
        WheelView hour_custom = (WheelView) v.findViewById(R.id.hour_custom);
        WheelView min_custom = (WheelView) v.findViewById(R.id.min_custom);

        min_custom.setVisibility(View.GONE);


        tv_submit.setOnClickListener(new ConfirmClickListener(this));
        tv_cancel.setOnClickListener(new CancelClickListener(this));

        hour_custom.setCyclic(false);
        hour_custom.setLineSpacingMultiplier(1.4f);
        // The adapter wraps outer.timeOptions, which setupTimePicker fills before building the
        // picker, so the wheel shows both entries.
        hour_custom.setAdapter(new com.bigkoo.pickerview.adapter.ArrayWheelAdapter<>(outer.timeOptions));
        hour_custom.setOnItemSelectedListener(new HourSelectedListener(this));

    }
}
