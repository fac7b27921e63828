/*
 * Handles the title bar's right button by opening the coupon rules page. onClick wraps the
 * listener, the view and a join point built from tjp into a closure, and passes it to
 * LimitClickAspectJ.aroundClick. onClickBody, reached only through that closure, opens
 * BrowserActivity at H5Urls.ANSWER_99_URL titled with the coupon-rules string. The static block
 * fills tjp at class load, and sneakyThrow rethrows any exception from the advice unchanged.
 */
package com.rennofen.mall.ui.facial.activity;

import android.view.View;

import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.ui.BrowserActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RulesClickListener implements View.OnClickListener {
	final BeautyCouponCenterActivity activity;

	RulesClickListener(BeautyCouponCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// the click body runs through the aspect's around advice
		try {
			JoinPoint joinPoint = Factory.makeJP(tjp, this, this, view);
			LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
			Object[] args = {this, view, joinPoint};
			aspect.aroundClick(new RulesClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}


	/** AJC generated join point setup */
	private static JoinPoint.StaticPart tjp = null;

	private static void initJoinPoints() {
		Factory factory = new Factory("BeautyCouponCenterActivity.java", RulesClickListener.class);
		tjp = factory.makeSJP("method-execution", factory.makeMethodSig("1",
				"onClick",
				"com.rennofen.mall.ui.facial.activity.BeautyCouponCenterActivity$4",
				"android.view.View",
				"view",
				"",
				"void"), 223);
	}

	static {
		initJoinPoints();
	}
	static final void onClickBody(RulesClickListener listener, View view, JoinPoint joinPoint) {
		// The activity is used both as the launching context and as the source of the localized
		// title.
		BrowserActivity.openUrlWithTitle(listener.activity.getContextActivity(), H5Urls.ANSWER_99_URL,listener.activity.getString(R.string.tv_coupon_rules));
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
