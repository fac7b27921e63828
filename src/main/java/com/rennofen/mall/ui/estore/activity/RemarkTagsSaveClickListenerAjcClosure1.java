/*
 * Closure handed to the click aspect's around advice. run unpacks the saved state as listener,
 * view and join point, in the order RemarkTagsSaveClickListener.onClick built the array, and runs
 * the save body, returning null since onClick is void.
 */
package com.rennofen.mall.ui.estore.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RemarkTagsSaveClickListenerAjcClosure1 extends AroundClosure {
    public RemarkTagsSaveClickListenerAjcClosure1(Object[] args) {
        super(args);

    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // The indices must match the array order {this, view, joinPoint} built in
        // RemarkTagsSaveClickListener.onClick, or the casts fail.
        RemarkTagsSaveClickListener.onClick_aroundBody0((RemarkTagsSaveClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
