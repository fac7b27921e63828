package com.rennofen.mall.ui.estore.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EStoreSelGoodsDetailActivity$2$AjcClosure1 extends AroundClosure {
    public EStoreSelGoodsDetailActivity$2$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        // Slot order must match the args array built in EStoreSelGoodsDetailActivity$2.onClick.
        Object[] state = (Object[]) this.state;
        EStoreSelGoodsDetailActivity$2.onClick_aroundBody0((EStoreSelGoodsDetailActivity$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
