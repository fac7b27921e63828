package com.rennofen.mall.ui.estore.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class EStoreBindOfflineStoreActivity$1$AjcClosure1 extends AroundClosure {
    public EStoreBindOfflineStoreActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        EStoreBindOfflineStoreActivity$1.onClick_aroundBody0((EStoreBindOfflineStoreActivity$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
