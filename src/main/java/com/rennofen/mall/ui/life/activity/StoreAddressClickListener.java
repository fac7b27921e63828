/*
 * Opens the pickup map for a store when its address is tapped, unless either coordinate is 0.
 * onClick wraps onClickBody in a closure and passes it as a join point to LimitClickAspectJ's
 * around advice, so the body runs only when that advice proceeds. The join point's static part is
 * built once, when the class loads.
 */
package com.rennofen.mall.ui.life.activity;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.rennofen.mall.ui.cart.activity.PickupMapActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StoreAddressClickListener implements View.OnClickListener {

	final BreakfastLifeStoreDetailActivity activity;
	final StoreDetailsEntity detailsEntity;
	private static JoinPoint.StaticPart joinPointStaticPart;

	static {
		initJoinPoints();
	}

	StoreAddressClickListener(BreakfastLifeStoreDetailActivity activity, StoreDetailsEntity detailsEntity) {
		this.activity = activity;
		this.detailsEntity = detailsEntity;
	}

	static final void onClickBody(StoreAddressClickListener ajc$this, View v, JoinPoint jP) {
		// Either coordinate exactly 0 stops the tap, so latitude 0 with longitude 113.2 opens
		// nothing.
		if (0 == ajc$this.detailsEntity.getLatitude() || 0 == ajc$this.detailsEntity.getLongitude()) {
			//坐标为0 不能跳转地图
			return;
		}

		Bundle bundle = new Bundle();
		// The whole entity travels in the bundle under "couponStoreDetail", so it must be
		// Serializable.
		bundle.putSerializable("couponStoreDetail", ajc$this.detailsEntity);
		ActivityUtils.startActivity(bundle, PickupMapActivity.class);
	}

	public void onClick(View v) {
		try {
			JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
			LimitClickAspectJ limitClickAspectJ = LimitClickAspectJ.aspectOf();
			StoreAddressClickListenerAjcClosure1 closure = new StoreAddressClickListenerAjcClosure1(new Object[]{this, v, joinPoint});
			ProceedingJoinPoint proceedingJoinPoint = closure.linkClosureAndJoinPoint(69648);
			limitClickAspectJ.aroundClick(proceedingJoinPoint);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	// Rethrows any throwable unchecked
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Throwing through a generic type parameter lets checked throwables leave onClick
		// undeclared. The RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("BreakfastLifeStoreDetailActivity.java", StoreAddressClickListener.class);
		joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.life.activity.StoreAddressClickListener", "android.view.View", "v", "", "void"), 157);
	}
}
