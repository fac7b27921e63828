/*
 * Lets the around advice run the head avatar click body. run unpacks the listener, view and join
 * point that onClick stored, in that order, and calls onClick_aroundBody0. It returns null because
 * the body is void.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReplyListHeadAvatarClickListenerAjcClosure1 extends AroundClosure {
	public ReplyListHeadAvatarClickListenerAjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public java.lang.Object run(Object[] args) {
		// State index 0 is the listener, 1 the view and 2 the join point, matching onClick's args
		// array.
		Object[] state = this.state;
		com.rennofen.mall.contract.discovery.ReplyListHeadAvatarClickListener.onClick_aroundBody0(
				(com.rennofen.mall.contract.discovery.ReplyListHeadAvatarClickListener) state[0],
				(View) state[1],
				(JoinPoint) state[2]);
		return null;
	}
}
