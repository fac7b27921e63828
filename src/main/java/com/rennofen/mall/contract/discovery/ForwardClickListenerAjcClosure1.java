/*
 * Closure for ForwardClickListener clicks: run casts the stored state back to listener, view and
 * join point and calls onClick_aroundBody0, returning null.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ForwardClickListenerAjcClosure1 extends AroundClosure {
	public ForwardClickListenerAjcClosure1(Object args[]) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		ForwardClickListener.onClick_aroundBody0((ForwardClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}
}
