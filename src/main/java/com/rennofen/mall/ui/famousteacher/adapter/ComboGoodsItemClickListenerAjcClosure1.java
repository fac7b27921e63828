package com.rennofen.mall.ui.famousteacher.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Lets the aspect run the click body of ComboGoodsItemClickListener once the click is allowed.
 */
public class ComboGoodsItemClickListenerAjcClosure1 extends AroundClosure {
    public ComboGoodsItemClickListenerAjcClosure1(Object[] state) {
        super(state);
    }

    /**
     * Reached only when the aspect proceeds. It returns null because the click body gives no
     * result.
     */
    @Override
    public Object run(Object[] args) {
        // Index order must match the array the creating handler builds: listener, view, join
        // point.
        Object[] state = this.state;
        ComboGoodsItemClickListener.onClickBody((ComboGoodsItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
