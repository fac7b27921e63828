/*
 * Runs the recommend-click handling as an AspectJ around closure: run takes the listener, clicked
 * view and join point from state, in that order, and passes them to
 * MineRecommendClickListener.onClickAdvice.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MineRecommendClickClosure extends AroundClosure {
    public MineRecommendClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        MineRecommendClickListener.onClickAdvice((MineRecommendClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
