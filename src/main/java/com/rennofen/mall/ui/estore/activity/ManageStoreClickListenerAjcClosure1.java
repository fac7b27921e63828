package com.rennofen.mall.ui.estore.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Closure that runs the real click body of ManageStoreClickListener once the around advice lets it
 * proceed.
 */
public class ManageStoreClickListenerAjcClosure1 extends AroundClosure {
    public ManageStoreClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state order is listener, view, join point, matching the args array built in onClick.
        ManageStoreClickListener.onClick_aroundBody0((ManageStoreClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        // Always null. onClick is void, so nothing goes back to the advice.
        return null;
    }
}
