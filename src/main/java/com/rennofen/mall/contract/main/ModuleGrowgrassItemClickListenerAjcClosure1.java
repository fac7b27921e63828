/*
 * Around closure whose run ignores its argument and calls
 * ModuleGrowgrassItemClickListener.onClickBody with the listener, view and join point from state
 * slots 0 to 2, returning null.
 */
package com.rennofen.mall.contract.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ModuleGrowgrassItemClickListenerAjcClosure1 extends AroundClosure {
    public ModuleGrowgrassItemClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        ModuleGrowgrassItemClickListener.onClickBody((ModuleGrowgrassItemClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
