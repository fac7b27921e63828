package com.rennofen.mall.ui.coupon.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the original click body once the aspect lets it proceed.
 */
public class MyProjectTicketOrderDetailsActivity$7$AjcClosure1 extends AroundClosure {
    public MyProjectTicketOrderDetailsActivity$7$AjcClosure1(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array is read by position, so it must keep the order this, view, join point
        // that onClick builds it in.
        MyProjectTicketOrderDetailsActivity$7.onClick_aroundBody0((MyProjectTicketOrderDetailsActivity$7)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
