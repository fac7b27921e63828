/*
 * Holds the state array built in StoreLandlineClickListener.onClick. Once the around advice
 * proceeds, it casts the array back to listener, view and join point to run onClickBody.
 */
package com.rennofen.mall.ui.life.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

@SuppressWarnings({"unchecked", "unused"})
public class StoreLandlineClickListenerAjcClosure1 extends AroundClosure {

	public StoreLandlineClickListenerAjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		StoreLandlineClickListener anObject = (StoreLandlineClickListener) state[0];
		View v = (View) state[1];
		JoinPoint jP = (JoinPoint) state[2];
		StoreLandlineClickListener.onClickBody(anObject, v, jP);
		return null;
	}
}
