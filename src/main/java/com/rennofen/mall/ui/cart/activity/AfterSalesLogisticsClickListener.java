/*
 * Handles taps on the logistics row of the after-sales detail screen by opening
 * LogisticsDetailsActivity with the logistics number, company and goods order number, plus the
 * first returned item's image when the list is not empty. onClick does not do this itself: it
 * builds a join point and passes a closure to LimitClickAspectJ's aroundClick advice, and
 * onClick_aroundBody0 runs only when the advice proceeds through
 * AfterSalesLogisticsClickListenerAjcClosure1.
 */
package com.rennofen.mall.ui.cart.activity;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.cart.ReturnDetailModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AfterSalesLogisticsClickListener implements android.view.View.OnClickListener {
	/**
	 * Join-point description for onClick, built once in the static initializer before any instance
	 * exists.
	 */
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	/**
	 * The image comes from the activity's returnItems at tap time, so it follows the latest load,
	 * while the other values come from the model captured here.
	 */
	final AfterSalesDetailsActivity activity;
	final ReturnDetailModel data;

	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit()  {
		Factory factory = new Factory("AfterSalesDetailsActivity.java", AfterSalesLogisticsClickListener.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.activity.AfterSalesLogisticsClickListener", "android.view.View", "v", "", "void"), 329);
	}

	AfterSalesLogisticsClickListener(AfterSalesDetailsActivity activity, ReturnDetailModel model) {
		this.activity = activity;
		this.data = model;
	}

	/**
	 * The actual click body, reached only through the closure's run.
	 */
	static final void onClick_aroundBody0(AfterSalesLogisticsClickListener target, View view, JoinPoint joinPoint) {
		Bundle bundle = new Bundle();
		bundle.putString("LogisticsOrderNo", target.data.getLogisticsOrderNo());
		bundle.putString("LogisticsCompanyName", target.data.getLogisticsCompany());
		if(CollectionUtils.isNotEmpty(target.activity.returnItems)) {
			bundle.putString("GoodsImg", (target.activity.returnItems.get(0)).getImageUrl());
		}

		bundle.putString("goodsOrderNo", target.data.getGoodsOrderNo());
		com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, target.activity.getContextActivity(), LogisticsDetailsActivity.class);
	}

	@Override
	public void onClick(View view) {
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);

		try {
			LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
			Object[] args = new Object[]{this, view, joinPoint};
			aspect.aroundClick((new AfterSalesLogisticsClickListenerAjcClosure1(args)).linkClosureAndJoinPoint(69648));
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows any throwable unchecked, as the woven advice may throw checked exceptions
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
