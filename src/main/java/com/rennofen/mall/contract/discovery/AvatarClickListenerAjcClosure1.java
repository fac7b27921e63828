/*
 * Lets LimitClickAspectJ.aroundClick proceed with an avatar click: run ignores its args, casts the
 * stored state back to listener, view and join point, and calls onClick_aroundBody0.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AvatarClickListenerAjcClosure1 extends AroundClosure {
	public AvatarClickListenerAjcClosure1(Object args[]) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		AvatarClickListener.onClick_aroundBody0((AvatarClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}
}
