/*
 * Carries the listener, view and join point packed by OnSelectTimeClickListener.onClick, and when
 * the around advice proceeds, unpacks them in that order to run the click body.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnSelectTimeClickClosure extends AroundClosure {
    public OnSelectTimeClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        OnSelectTimeClickListener.onClickAroundBody((OnSelectTimeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
