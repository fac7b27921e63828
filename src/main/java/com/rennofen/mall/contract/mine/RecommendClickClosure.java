/*
 * Runs the tap body for RecommendClickListener: run ignores its args and calls onClickAroundBody
 * with the listener, view and join point stored in its state array, in that order.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public  class RecommendClickClosure extends AroundClosure {
        @Override
        public Object run(Object[] args) {
            // The state array is the one RecommendClickListener.onClick passes to the constructor.
            Object[] state = (Object[]) getState();
            RecommendClickListener.onClickAroundBody((RecommendClickListener) state[0],
                    (View) state[1], (JoinPoint) state[2]);
            return null;
        }

    public RecommendClickClosure(Object[] args) {
        super(args);
    }
}
