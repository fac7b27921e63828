package com.rennofen.mall.contract.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure handed to the click aspect; running it executes the listener's real click body with the
 * listener, view and join point stored at construction.
 */
public class ModuleContract$Presenter$10$1$AjcClosure1 extends AroundClosure {
    public ModuleContract$Presenter$10$1$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State order is fixed by the constructor call in onClick: listener, view, join point.
        ModuleContract$Presenter$10$1.onClickBody((ModuleContract$Presenter$10$1) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
