/*
 * Lets the around advice run the reply avatar click body. run unpacks the listener, view and join
 * point stored by onClick, in that order, calls onClick_aroundBody0, and returns null because the
 * body is void.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ReplyListReplyAvatarClickListenerAjcClosure1 extends AroundClosure {
	public ReplyListReplyAvatarClickListenerAjcClosure1(Object[] args) {
		super(args);
	}

	@Override
	public java.lang.Object run(Object[] args) {
		// Index 0 holds the listener, 1 the view and 2 the join point.
		Object[] state = this.state;
		com.rennofen.mall.contract.discovery.ReplyListReplyAvatarClickListener.onClick_aroundBody0(
				(com.rennofen.mall.contract.discovery.ReplyListReplyAvatarClickListener) state[0],
				(View) state[1],
				(JoinPoint) state[2]);
		return null;
	}
}
