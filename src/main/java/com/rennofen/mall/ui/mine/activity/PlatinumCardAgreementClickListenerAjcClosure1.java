/*
 * Closure that LimitClickAspectJ runs for a tap on the account agreement text. run casts state[0],
 * state[1] and state[2] back to the listener, view and join point, as
 * PlatinumCardAgreementClickListener.onClick packed them, and calls onClick_aroundBody0.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 功能描述： 绑定账号
 */
public class PlatinumCardAgreementClickListenerAjcClosure1 extends AroundClosure {

    public PlatinumCardAgreementClickListenerAjcClosure1(Object[] array) {
        super(array);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        Object[] state = this.state;
        PlatinumCardAgreementClickListener.onClick_aroundBody0(((PlatinumCardAgreementClickListener) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
        return null;
    }
}
