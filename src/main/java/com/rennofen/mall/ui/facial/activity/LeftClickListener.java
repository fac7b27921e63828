/*
 * Handles the title bar's left button. onClick wraps the listener, the view and a join point built
 * from tjp into a closure, and passes it to LimitClickAspectJ.aroundClick. onClickBody, reached
 * only through that closure, finishes the activity. The static block fills tjp at class load, and
 * any exception from the advice is rethrown unchanged through sneakyThrow.
 */
package com.rennofen.mall.ui.facial.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LeftClickListener implements View.OnClickListener {
	final BeautyCouponCenterActivity activity;

	LeftClickListener(BeautyCouponCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// the click body runs through the aspect's around advice
		try {
			JoinPoint joinPoint = Factory.makeJP(tjp, this, this, view);
			LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
			Object[] args = {this, view, joinPoint};
			aspect.aroundClick(new LeftClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/** AJC generated join point setup */
	private static JoinPoint.StaticPart tjp = null;

	private static void initJoinPoints() {
		Factory factory = new Factory("BeautyCouponCenterActivity.java", LeftClickListener.class);
		tjp = factory.makeSJP("method-execution", factory.makeMethodSig("1",
				"onClick",
				"com.rennofen.mall.ui.facial.activity.BeautyCouponCenterActivity$3",
				"android.view.View",
				"view",
				"",
				"void"), 217);
	}

	static {
		initJoinPoints();
	}
	static final void onClickBody(LeftClickListener listener, View view, JoinPoint joinPoint) {
		listener.activity.finish();
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
