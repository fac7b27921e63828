/*
 * Holds the state packed by SelectTimeClickListener.onClick and, when the advice proceeds, unpacks
 * it by index into onClick_aroundBody0. The args array is not read, and the result is always null.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SelectTimeClickListenerAjcClosure1 extends AroundClosure {

    public SelectTimeClickListenerAjcClosure1(Object[] AjcUnusedParam) {
        super(AjcUnusedParam);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        SelectTimeClickListener.onClick_aroundBody0(
                (SelectTimeClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
