package com.rennofen.mall.ui.mine.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the click arguments as state and, when run, forwards them to the real click body of
 * ShopFollowAdapter$2.
 */
public class ShopFollowAdapter$2$AjcClosure1 extends AroundClosure{
				public ShopFollowAdapter$2$AjcClosure1(Object[] args) {
					super(args);
				}
				
				@Override
				public Object run(Object[] args) {
					Object[] state = this.state;
					// State order is listener, view, join point, matching the array built in
					// onClick.
					ShopFollowAdapter$2.onClick_aroundBody0((ShopFollowAdapter$2)state[0],(View)state[1],(JoinPoint)state[2]);
					return null;
				}
			}
