/*
 * Closure that LimitClickAspectJ runs for a tap on the eCard agreement text. run unpacks the
 * listener, view and join point from state in the order OneCardAgreementClickListener.onClick
 * stored them, then calls onClick_aroundBody0.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * 功能描述： 绑定eCard
 */
public class OneCardAgreementClickListenerAjcClosure1 extends AroundClosure {

    public OneCardAgreementClickListenerAjcClosure1(Object[] array) {
        super(array);
    }

    @Override
    public java.lang.Object run(Object[] args) {
        Object[] state = this.state;
        OneCardAgreementClickListener.onClick_aroundBody0(((OneCardAgreementClickListener) state[0]), ((View) state[1]), ((JoinPoint) state[2]));
        return null;
    }
}
