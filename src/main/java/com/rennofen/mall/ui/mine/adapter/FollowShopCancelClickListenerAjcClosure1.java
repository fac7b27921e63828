package com.rennofen.mall.ui.mine.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the click arguments as state and, when run, forwards them to the real click body of
 * FollowShopCancelClickListener.
 */
public class FollowShopCancelClickListenerAjcClosure1 extends AroundClosure{
				/**
				 * The array given here becomes the state that run reads back by index.
				 */
				public FollowShopCancelClickListenerAjcClosure1(Object[] args) {
					super(args);
				}
				
				@Override
				public Object run(Object[] args) {
					Object[] state = this.state;
					// State order is listener, view, join point, matching the array built in
					// onClick.
					FollowShopCancelClickListener.onClick_aroundBody0((FollowShopCancelClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
					// The body is void, so the advice always gets null back.
					return null;
				}
			}
