/*
 * Closure for CommentClickListener clicks: run casts the three state entries back to listener,
 * view and join point and calls onClick_aroundBody0, returning null.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommentClickListenerAjcClosure1 extends AroundClosure {
	public CommentClickListenerAjcClosure1(Object args[]) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		CommentClickListener.onClick_aroundBody0((CommentClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}
}
