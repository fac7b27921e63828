/*
 * Handles the time picker's submit button. The click is wrapped in a JoinPoint and a
 * ConfirmClickClosure and handed to LimitClickAspectJ.aroundClick, which decides whether
 * onClickBody runs. The static join point part is built once, when the class loads.
 */
package com.rennofen.mall.ui.facial.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfirmClickListener implements View.OnClickListener {
	final PickerLayoutListener outer;
	
	ConfirmClickListener(PickerLayoutListener enclosingInstance) {
		super();
		this.outer = enclosingInstance;
	}
	
	static final void onClickBody(ConfirmClickListener listener, View v, JoinPoint joinPoint) {
		// returnData() must come before dismiss(): it hands the selected date to the activity's
		// onTimeSelect, which writes the chosen time label.
		listener.outer.activity.timePicker.returnData();
		listener.outer.activity.timePicker.dismiss();
	}
	
	private static void initJoinPoints() {
		Factory factory;
		factory = new Factory("BeautyReservationActivity.java", ConfirmClickListener.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.facial.activity.BeautyReservationActivity$2$1", "android.view.View", "v", "", "void"), 325);
	}
	
	private static JoinPoint.StaticPart onClickJoinPoint = null;
	
	static {
		initJoinPoints();
	}
	
	@Override
	public void onClick(View v) {
		try {
			JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
			LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
			Object[] args = new Object[]{this, v, joinPoint};
			aspect.aroundClick(new ConfirmClickClosure(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The erased cast rethrows the original throwable without wrapping it.
		throw (T) thrown;
	}
}
