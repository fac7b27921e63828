/*
 * Opens the dialer with the store's landline number when that text is tapped. As in the other
 * store listeners, onClick packs itself, the view and a join point into a closure and hands it to
 * LimitClickAspectJ's around advice, which runs onClickBody only by proceeding.
 */
package com.rennofen.mall.ui.life.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StoreLandlineClickListener implements View.OnClickListener {

	final BreakfastLifeStoreDetailActivity activity;
	final StoreDetailsEntity detailsEntity;
	private static JoinPoint.StaticPart joinPointStaticPart;

	static {
		initJoinPoints();
	}

	StoreLandlineClickListener(BreakfastLifeStoreDetailActivity activity, StoreDetailsEntity detailsEntity) {
		this.activity = activity;
		this.detailsEntity = detailsEntity;
	}

	static final void onClickBody(StoreLandlineClickListener ajc$this, View v, JoinPoint jP) {
		// ACTION_DIAL only fills in the number in the dialer, and the user still has to place the
		// call.
		Intent intent = new Intent(Intent.ACTION_DIAL);
		Uri data = Uri.parse("tel:" + ajc$this.detailsEntity.getStoreTelephone());
		intent.setData(data);
		ActivityUtils.startActivity(intent);
	}

	public void onClick(View v) {
		try {
			// The array order of listener, view and join point must match the indexes the
			// closure's run reads.
			JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
			LimitClickAspectJ limitClickAspectJ = LimitClickAspectJ.aspectOf();
			StoreLandlineClickListenerAjcClosure1 closure = new StoreLandlineClickListenerAjcClosure1(new Object[]{this, v, joinPoint});
			ProceedingJoinPoint proceedingJoinPoint = closure.linkClosureAndJoinPoint(69648);
			limitClickAspectJ.aroundClick(proceedingJoinPoint);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	// Rethrows any throwable unchecked
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private static void initJoinPoints() {
		// Runs from the static initializer, so the static part exists before the first click
		// builds a join point.
		Factory factory = new Factory("BreakfastLifeStoreDetailActivity.java", StoreLandlineClickListener.class);
		joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.life.activity.StoreLandlineClickListener", "android.view.View", "v", "", "void"), 139);
	}
}
