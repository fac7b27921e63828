/*
 * Handles the time picker's cancel button. onClick wraps the click in a JoinPoint and a
 * CancelClickClosure and passes them to LimitClickAspectJ.aroundClick. The picker is dismissed
 * only if that advice runs the closure, which in turn calls onClickBody. The static JoinPoint part
 * is built once, when the class loads.
 */
package com.rennofen.mall.ui.facial.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelClickListener implements View.OnClickListener {
	final PickerLayoutListener outer;
	
	CancelClickListener(PickerLayoutListener enclosingInstance) {
		super();
		this.outer = enclosingInstance;
	}
	
	static final void onClickBody(CancelClickListener listener, View v, JoinPoint joinPoint) {
		// Only dismiss() runs here, without the returnData() call made on confirm.
		listener.outer.activity.timePicker.dismiss();
	}
	
	private static void initJoinPoints() {
		Factory factory;
		factory = new Factory("BeautyReservationActivity.java", CancelClickListener.class);
		onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.facial.activity.BeautyReservationActivity$2$2", "android.view.View", "v", "", "void"), 332);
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
			aspect.aroundClick(new CancelClickClosure(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Erasure makes the cast a no-op, so the original throwable propagates unchanged; the
		// RuntimeException return type lets callers write "throw rethrow(...)".
		throw (T) thrown;
	}
}
