/*
 * Holds the listener, view and join point from ClearClickListener.onClick; run unpacks them in
 * that order and calls onClickBody.
 */
package com.rennofen.mall.ui.facial.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClearClickListenerAjcClosure1 extends AroundClosure {
	public ClearClickListenerAjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		ClearClickListener.onClickBody(((ClearClickListener) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
		return null;
	}
}
