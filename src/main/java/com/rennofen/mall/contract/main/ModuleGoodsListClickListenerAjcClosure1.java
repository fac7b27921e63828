/*
 * Holds one click's arguments for the aspect. run unpacks state as listener, view and join point,
 * matching the order onClick stored them, calls onClickBody and ignores args.
 */
package com.rennofen.mall.contract.main;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ModuleGoodsListClickListenerAjcClosure1 extends AroundClosure {
    public ModuleGoodsListClickListenerAjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ModuleGoodsListClickListener.onClickBody((ModuleGoodsListClickListener) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
