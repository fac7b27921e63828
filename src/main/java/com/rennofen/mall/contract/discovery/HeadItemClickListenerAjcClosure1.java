/*
 * Runs the details-or-login body of HeadItemClickListener. Question-module presenters use
 * HeadItemClickClosure instead, so this closure serves only the other presenters.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HeadItemClickListenerAjcClosure1 extends AroundClosure {
	public HeadItemClickListenerAjcClosure1(Object args[]) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		HeadItemClickListener.onClick_aroundBody0((HeadItemClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}
}
