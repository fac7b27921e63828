/*
 * AspectJ around-closure that, when the advice proceeds, runs
 * ProjectStoreClickListener.onClickBody with the listener, view and join point held in its state.
 */
package com.rennofen.mall.contract.estore;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ProjectStoreClickClosure extends AroundClosure {
    public ProjectStoreClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The state order is fixed by onClick: listener, view, join point. run returns null
        // because the wrapped body is void.
        Object[] state = this.state;
        ProjectStoreClickListener.onClickBody((ProjectStoreClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
