/*
 * Holds the listener, clicked view and join point in its state array. When LimitClickAspectJ
 * proceeds, run casts them back in that order and calls
 * FristLoginGoodsButtonClickListener.handleClick, ignoring its own args.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FristLoginGoodsButtonClickClosure extends AroundClosure {
            public FristLoginGoodsButtonClickClosure(Object[] vals) {
                super(vals);
            }

            @Override
            public Object run(Object[] args) {
                Object[] state = this.state;
                FristLoginGoodsButtonClickListener.handleClick((FristLoginGoodsButtonClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
                return null;
            }
        }
