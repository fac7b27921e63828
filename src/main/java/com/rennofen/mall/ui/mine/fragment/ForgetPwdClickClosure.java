/*
 * Carries one click's state into an around advice and, when run is called, performs the
 * forget-password click through ForgetPwdClickListener.onClickAround.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ForgetPwdClickClosure extends AroundClosure {
	public ForgetPwdClickClosure(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		// Uses the state captured at construction, not args; slots 0, 1 and 2 must hold listener,
		// view and join point in the same order onClick packs them.
		Object[] state = this.state;
		ForgetPwdClickListener.onClickAround((ForgetPwdClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
		return null;
	}
}
