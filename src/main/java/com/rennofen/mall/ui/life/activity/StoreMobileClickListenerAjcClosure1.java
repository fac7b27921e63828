package com.rennofen.mall.ui.life.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings({"unchecked", "unused"})
public class BreakfastLifeStoreDetailActivity$3$AjcClosure1 extends AroundClosure {

	public BreakfastLifeStoreDetailActivity$3$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		BreakfastLifeStoreDetailActivity$3 anObject = (BreakfastLifeStoreDetailActivity$3) state[0];
		View v = (View) state[1];
		JoinPoint jP = (JoinPoint) state[2];
		BreakfastLifeStoreDetailActivity$3.onClickBody(anObject, v, jP);
		return null;
	}
}
