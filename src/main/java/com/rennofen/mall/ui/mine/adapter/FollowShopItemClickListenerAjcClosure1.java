package com.rennofen.mall.ui.mine.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the click arguments as state and, when run, forwards them to the real click body of
 * FollowShopItemClickListener.
 */
public class FollowShopItemClickListenerAjcClosure1 extends AroundClosure{
				/**
				 * The array given here becomes the state that run reads back by index.
				 */
				public FollowShopItemClickListenerAjcClosure1(Object[] args) {
					super(args);
				}
				
				@Override
				public Object run(Object[] args) {
					Object[] state = this.state;
					// State slots are this listener, the view and the join point, in the order
					// they were packed in onClick.
					FollowShopItemClickListener.onClick_aroundBody0((FollowShopItemClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
					// The body is void, so the advice always gets null back.
					return null;
				}
			}
