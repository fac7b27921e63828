package com.rennofen.mall.ui.estore.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the real click body of EStoreAmStoreActivity$1 once the around advice lets it
 * proceed.
 */
public class EStoreAmStoreActivity$1$AjcClosure1 extends AroundClosure {
    public EStoreAmStoreActivity$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is listener, view, join point, matching the args array built in onClick.
        EStoreAmStoreActivity$1.onClick_aroundBody0((EStoreAmStoreActivity$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
