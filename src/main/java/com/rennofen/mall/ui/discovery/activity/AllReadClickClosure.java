/*
 * Unpacks the listener, view and join point stored at construction and calls
 * AllReadClickListener.handleClick with them, so LimitClickAspectJ can run the click; run always
 * returns null.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AllReadClickClosure extends AroundClosure {

    public AllReadClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = (Object[]) this.state;
        AllReadClickListener.handleClick((AllReadClickListener)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
