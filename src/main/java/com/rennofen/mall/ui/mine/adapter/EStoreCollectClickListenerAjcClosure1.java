package com.rennofen.mall.ui.mine.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the collect click body once the aspect lets it proceed.
 */
public class EStoreCollectClickListenerAjcClosure1 extends AroundClosure {
    /**
     * The state array is kept as given and read back by index in run.
     */
    public EStoreCollectClickListenerAjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The state array holds listener, view and join point, in the order the listener builds it.
        Object[] state = this.state;
        EStoreCollectClickListener.onClick_aroundBody0((EStoreCollectClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        // The body is void, so the advice always gets null back.
        return null;
    }
}
