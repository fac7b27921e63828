package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Bridges the around advice back to the static delete click body.
 */
public class DeleteClickListenerAjcClosure1 extends AroundClosure {
	public DeleteClickListenerAjcClosure1(Object args[]) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		// The state order is listener, view, join point.
		DeleteClickListener.onClick_aroundBody0((DeleteClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}
}
