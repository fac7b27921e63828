/*
 * Holds the listener, clicked view and join point in its state array. When LimitClickAspectJ
 * proceeds, run casts them back in that order and calls
 * FristLoginGoodsItemClickListener.handleClick, ignoring its own args.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FristLoginGoodsItemClickClosure extends AroundClosure {
            public FristLoginGoodsItemClickClosure(Object[] vals) {
                super(vals);
            }

            @Override
            public Object run(Object[] args) {
                Object[] state = this.state;
                FristLoginGoodsItemClickListener.handleClick((FristLoginGoodsItemClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
                return null;
            }
        }
