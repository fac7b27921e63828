/*
 * Opens the "/coupon/MyCoupon" route through ARouter when clicked, with each click first passed to
 * LimitClickAspectJ. onClick builds a JoinPoint from the static part set up in the static
 * initializer, packs the listener, the view and the join point into an args array, and hands a
 * MyCouponClickListenerAjcClosure1 holding them to aroundClick. If the aspect lets the click
 * through, the closure calls onClick_aroundBody0, which does the navigation.
 */
package com.rennofen.mall.ui.coupon.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MyCouponClickListener
        implements View.OnClickListener {
	/**
	 * Set once by the static initializer and shared by every click's join point.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final CouponMenuFragment this$0;

	static
	{
		ajc$preClinit();
	}

	MyCouponClickListener(CouponMenuFragment fragment)
	{
		this$0 = fragment;
	}

	private static void ajc$preClinit()
	{
		Factory factory = new Factory("CouponMenuFragment.java", MyCouponClickListener.class);
		// The static part describes the onClick(View) execution that each join point refers to.
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.coupon.fragment.MyCouponClickListener", "android.view.View", "v", "", "void"), 76);
	}

	static final void onClick_aroundBody0(MyCouponClickListener listener, View view, JoinPoint joinPoint)
	{
		ARouter.getInstance().build("/coupon/MyCoupon").navigation();
	}

	@Override
	public void onClick(View view)
	{
		try {
			// this is passed both as the executing object and as the target, with the view as the
			// only argument.
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
			LimitClickAspectJ clickAspect = LimitClickAspectJ.aspectOf();
			Object[] args = new Object[] { this, view, joinPoint };
			clickAspect.aroundClick(new MyCouponClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			// Any throwable from the aspect or the navigation is rethrown as it is, without
			// wrapping.
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows a checked throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
