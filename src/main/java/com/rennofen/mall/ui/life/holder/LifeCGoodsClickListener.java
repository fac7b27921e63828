package com.rennofen.mall.ui.life.holder;

import android.view.View;

import com.rennofen.mall.model.main.HomeItemsBean;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LifeCGoodsClickListener implements android.view.View.OnClickListener {
	private static JoinPoint.StaticPart ajc$tjp_0 = null;
	final LifeCGoodsAdapter adapter;
	final HomeItemsBean data;
	final int position;

	static {
		ajc$preClinit();
	}

	private static void ajc$preClinit() {
		Factory factory = new Factory("LifeCHolder.java", LifeCGoodsClickListener.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.life.holder.LifeCGoodsClickListener", "android.view.View", "v", "", "void"), 75);
	}

	LifeCGoodsClickListener(LifeCGoodsAdapter adapter, int i, HomeItemsBean homeItemsBean) {
		this.adapter = adapter;
		this.position = i;
		this.data = homeItemsBean;
	}

	/**
	 * Passes the view, the position and item captured at bind time to the owner holder's
	 * item-child click listener when one is set; otherwise it does nothing.
	 */
	static final void onClick_aroundBody0(LifeCGoodsClickListener listener, View view, JoinPoint joinPoint) {
		if (listener.adapter.owner.getItemChildClickListener() != null) {
			listener.adapter.owner.getItemChildClickListener().onItemClick(view, listener.position, listener.data);
		}
	}

	// The click is handed to the aspect's around advice, which runs onClick_aroundBody0
	@Override
	public void onClick(View view) {
		try {
			JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
			LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
			// The closure depends on this order: listener, then view, then join point.
			Object[] args = new Object[]{this, view, joinPoint};
			aspect.aroundClick(new LifeCGoodsClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
		} catch (Throwable throwable) {
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Throws the caught throwable as it is, so checked exceptions from the advice leave onClick
	 * unwrapped.
	 */
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
