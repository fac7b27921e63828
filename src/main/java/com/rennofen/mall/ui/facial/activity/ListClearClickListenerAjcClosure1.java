package com.rennofen.mall.ui.facial.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * This runs the body of ListClearClickListener's onClick when the aspect proceeds, unpacking the
 * receiver, view and join point.
 */
public class ListClearClickListenerAjcClosure1  extends AroundClosure {

    public ListClearClickListenerAjcClosure1(Object[] args) {super(args);}

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Index order must match the array built in ListClearClickListener.onClick: listener,
        // view, join point.
        ListClearClickListener.onClick_aroundBody0((ListClearClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        // The body is void, so null is returned.
        return null;
    }
}
