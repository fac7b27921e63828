/*
 * Carries the listener, view and join point from onClick. When the around advice proceeds, it runs
 * onClickBody with them, ignoring run's own argument and returning null.
 */
package com.rennofen.mall.ui.life.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings({"unchecked", "unused"})
public class StoreAddressClickListenerAjcClosure1 extends AroundClosure {

	public StoreAddressClickListenerAjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		StoreAddressClickListener anObject = (StoreAddressClickListener) state[0];
		View v = (View) state[1];
		JoinPoint jP = (JoinPoint) state[2];
		StoreAddressClickListener.onClickBody(anObject, v, jP);
		return null;
	}
}
