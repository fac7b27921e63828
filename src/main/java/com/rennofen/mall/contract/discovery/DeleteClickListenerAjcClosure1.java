/*
 * Closure that DeleteClickListener.onClick hands to LimitClickAspectJ; calling run performs the
 * delete click.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DeleteClickListenerAjcClosure1 extends AroundClosure {
    public DeleteClickListenerAjcClosure1(Object[] args) {
        super((Object[])args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the state array stored by the constructor in the order listener, view, join point,
        // not the run argument; it returns null because the body is void.
        DeleteClickListener.onClick_aroundBody0((DeleteClickListener)((DeleteClickListener)this.state[0]), (View)((View)this.state[1]), (JoinPoint)((JoinPoint)this.state[2]));
        return null;
    }
}
