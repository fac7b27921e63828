/*
 * Runs the post goods click body. GoodsClickListener uses this closure only when orderAdapter is
 * null; picker clicks go through GoodsClickClosure instead.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsClickListenerAjcClosure1 extends AroundClosure {
	public GoodsClickListenerAjcClosure1(Object args[]) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = (Object[]) this.state;
		GoodsClickListener.onClick_aroundBody0((GoodsClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
		return null;
	}
}
