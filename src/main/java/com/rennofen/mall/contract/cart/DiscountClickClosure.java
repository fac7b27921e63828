package com.rennofen.mall.contract.cart;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OrderConfirmContract$Presenter$9$1$OnClickClosure extends AroundClosure {
    public OrderConfirmContract$Presenter$9$1$OnClickClosure(Object[] argsObj) {
        super(argsObj);
    }

    @Override
    public Object run(Object[] state) {
        // Slot order this, view, join point must match what onClick packs; the run argument is
        // unused.
        OrderConfirmContract$Presenter$9$1.onClickBody((OrderConfirmContract$Presenter$9$1) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
