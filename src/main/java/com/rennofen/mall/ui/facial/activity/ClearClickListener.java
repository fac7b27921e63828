/*
 * Handles clicks on the search box's clear icon. onClick wraps the listener, the view and a join
 * point built from tjp into a closure, and hands it to LimitClickAspectJ.aroundClick. onClickBody
 * is reached only through that closure: it empties the search text, drops focus and reloads page
 * one. The static block fills tjp when the class loads, so it is set before any click.
 */
package com.rennofen.mall.ui.facial.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClearClickListener implements View.OnClickListener {
	final BeautyCouponCenterActivity activity;

	ClearClickListener(BeautyCouponCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// the click body runs through the aspect's around advice
		try {
			JoinPoint joinPoint = Factory.makeJP(tjp, this, this, view);
			LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
			Object[] args = {this, view, joinPoint};
			aspect.aroundClick(new ClearClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			// sneakyThrow rethrows any Throwable, checked ones included, unchanged and without
			// declaring it.
			throw sneakyThrow(thrown);
		}
	}

	/** AJC generated join point setup */
	private static JoinPoint.StaticPart tjp = null;

	private static void initJoinPoints() {
		Factory factory = new Factory("BeautyCouponCenterActivity.java", ClearClickListener.class);
		tjp = factory.makeSJP("method-execution", factory.makeMethodSig("1",
				"onClick",
				"com.rennofen.mall.ui.facial.activity.BeautyCouponCenterActivity$7",
				"android.view.View",
				"view",
				"",
				"void"), 270);
	}

	static {
		initJoinPoints();
	}
	static final void onClickBody(ClearClickListener listener, View view, JoinPoint joinPoint) {
		// Emptying the text also fires the activity's TextWatcher, which reloads with an empty
		// keyword, so a clear leads to two page-one loads.
		listener.activity.mSearchEt.setText("");
		listener.activity.mSearchEt.clearFocus();
		listener.activity.loadData(true);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
