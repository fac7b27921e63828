/*
 * Runs a pay click once the click aspect lets it proceed. It unpacks the listener, view and join
 * point from its stored state, in the order onClick packed them, and calls onClickAroundBody.
 */
package com.rennofen.mall.ui.life.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BreakfastOrderClickListenerAjcClosure1 extends AroundClosure {

	public BreakfastOrderClickListenerAjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		BreakfastOrderClickListener.onClickAroundBody((BreakfastOrderClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
		return null;
	}
}
