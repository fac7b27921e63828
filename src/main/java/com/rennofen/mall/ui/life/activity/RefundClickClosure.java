/*
 * Runs a refund click once the click aspect lets it through. A listener with an adapter came from
 * a card ticket row and takes onClickAroundBody with its model. One without came from the activity
 * and takes performClick with the loaded pay result.
 */
package com.rennofen.mall.ui.life.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class RefundClickClosure extends AroundClosure {
    public RefundClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        if (((RefundClickListener) state[0]).adapter != null) {
            RefundClickListener.onClickAroundBody((RefundClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
            return null;
        }
        RefundClickListener.performClick((RefundClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
