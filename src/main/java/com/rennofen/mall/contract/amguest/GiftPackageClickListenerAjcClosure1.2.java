package com.rennofen.mall.contract.amguest;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

//闭包类
public class GiftPackageClickListenerAjcClosure1 extends AroundClosure {
    public GiftPackageClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state order must match the args array built in onClick: the listener, then the view,
        // then the join point.
        Object[] state = this.state;
        GiftPackageClickListener.onClick_aroundBody0((GiftPackageClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
