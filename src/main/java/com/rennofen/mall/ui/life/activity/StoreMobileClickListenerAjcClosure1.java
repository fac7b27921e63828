/*
 * Stores the listener, view and join point given by onClick. Its run ignores its argument, calls
 * StoreMobileClickListener.onClickBody with the stored three and returns null for the void method.
 */
package com.rennofen.mall.ui.life.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings({"unchecked", "unused"})
public class StoreMobileClickListenerAjcClosure1 extends AroundClosure {

	public StoreMobileClickListenerAjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		StoreMobileClickListener anObject = (StoreMobileClickListener) state[0];
		View v = (View) state[1];
		JoinPoint jP = (JoinPoint) state[2];
		StoreMobileClickListener.onClickBody(anObject, v, jP);
		return null;
	}
}
