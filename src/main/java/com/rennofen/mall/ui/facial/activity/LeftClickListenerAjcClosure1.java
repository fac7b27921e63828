/*
 * Holds the listener, view and join point from LeftClickListener.onClick; run unpacks them in that
 * order and calls onClickBody.
 */
package com.rennofen.mall.ui.facial.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LeftClickListenerAjcClosure1 extends AroundClosure {
	public LeftClickListenerAjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		LeftClickListener.onClickBody(((LeftClickListener) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
		return null;
	}
}
