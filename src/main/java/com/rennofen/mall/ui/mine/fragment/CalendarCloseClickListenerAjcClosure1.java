/*
 * Closure the aspect runs to carry on with a close click. It unpacks the stored listener, view and
 * join point, calls onClick_aroundBody0, and returns null because the click method returns
 * nothing.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CalendarCloseClickListenerAjcClosure1 extends AroundClosure
{

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        // state[0..2] must match the array built in CalendarCloseClickListener.onClick: listener,
        // view, join point.
        CalendarCloseClickListener.onClick_aroundBody0((CalendarCloseClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public CalendarCloseClickListenerAjcClosure1(Object[] args)
    {
        // Stores args as the closure state that run reads back.
        super(args);
    }
}
