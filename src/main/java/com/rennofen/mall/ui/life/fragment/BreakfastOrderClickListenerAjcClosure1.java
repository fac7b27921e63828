package com.rennofen.mall.ui.life.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the listener, view and join point in state, in that order. run casts them by those
 * positions, so the order must match the array built in onClick.
 */
public class BreakfastDetailsfragment$2$AjcClosure1 extends AroundClosure {

	public BreakfastDetailsfragment$2$AjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		BreakfastDetailsfragment$2.onClickAroundBody((BreakfastDetailsfragment$2)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
