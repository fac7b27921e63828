/*
 * Closure for UpvoteClickListener clicks: run unpacks the listener, view and join point from state
 * and calls onClick_aroundBody0.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UpvoteClickListenerAjcClosure1 extends AroundClosure {
	public UpvoteClickListenerAjcClosure1(Object args[]) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		UpvoteClickListener.onClick_aroundBody0((UpvoteClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}
}
