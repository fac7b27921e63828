/*
 * Closure that ShowDialogClickListener.onClick hands to LimitClickAspectJ; running it shows the
 * feedback dialog.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShowDialogClickListenerAjcClosure1 extends AroundClosure {
    public ShowDialogClickListenerAjcClosure1(Object[] args) {
        super((Object[])args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads listener, view and join point from state rather than from its argument, and
        // returns null because the click body is void.
        ShowDialogClickListener.onClick_aroundBody0((ShowDialogClickListener)((ShowDialogClickListener)this.state[0]), (View)((View)this.state[1]), (JoinPoint)((JoinPoint)this.state[2]));
        return null;
    }
}
