/*
 * Holds the listener, view and JoinPoint packed by the knowledge like listener's onClick. When the
 * click aspect runs it, it passes them to onClick_aroundBody0.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CollectKnowledgeLikeClickListenerAjcClosure1 extends AroundClosure {
    public CollectKnowledgeLikeClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    /**
     * Casts state back in packing order, ignores its args parameter and returns null for the void
     * body.
     */
    @Override
    public Object run(Object[] args) {
        CollectKnowledgeLikeClickListener.onClick_aroundBody0((CollectKnowledgeLikeClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
