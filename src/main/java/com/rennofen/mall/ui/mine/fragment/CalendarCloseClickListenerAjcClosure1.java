package com.rennofen.mall.ui.mine.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Holds the listener, view and join point so the aspect can run the original click body when it
 * lets the click through.
 */
public class BehaviorCalendarDialog$1$AjcClosure1 extends AroundClosure
{

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        // state[0..2] must match the array built in BehaviorCalendarDialog$1.onClick: listener,
        // view, join point.
        BehaviorCalendarDialog$1.onClick_aroundBody0((BehaviorCalendarDialog$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public BehaviorCalendarDialog$1$AjcClosure1(Object[] args)
    {
        super(args);
    }
}
