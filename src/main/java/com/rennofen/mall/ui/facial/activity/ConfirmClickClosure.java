/*
 * Holds the confirm listener, the clicked view and the join point as state; run ignores its
 * arguments and calls ConfirmClickListener.onClickBody with them.
 */
package com.rennofen.mall.ui.facial.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConfirmClickClosure extends AroundClosure {
	
	public ConfirmClickClosure(Object[] args) {
		super(args);
	}
	
	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		ConfirmClickListener.onClickBody((ConfirmClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
