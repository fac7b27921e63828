package com.rennofen.mall.contract.facial;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FacialStoreContract$Presenter$1$1$AjcClosure1 extends AroundClosure {
    public FacialStoreContract$Presenter$1$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FacialStoreContract$Presenter$1$1.onClick_aroundBody0((FacialStoreContract$Presenter$1$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
