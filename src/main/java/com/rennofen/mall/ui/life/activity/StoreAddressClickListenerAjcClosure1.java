package com.rennofen.mall.ui.life.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings({"unchecked", "unused"})
public class BreakfastLifeStoreDetailActivity$4$AjcClosure1 extends AroundClosure {

	public BreakfastLifeStoreDetailActivity$4$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		BreakfastLifeStoreDetailActivity$4 anObject = (BreakfastLifeStoreDetailActivity$4) state[0];
		View v = (View) state[1];
		JoinPoint jP = (JoinPoint) state[2];
		BreakfastLifeStoreDetailActivity$4.onClickBody(anObject, v, jP);
		return null;
	}
}
