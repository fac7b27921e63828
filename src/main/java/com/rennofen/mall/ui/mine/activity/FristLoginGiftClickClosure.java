/*
 * Holds the activity, clicked view and join point in its state array, in that order. When
 * LimitClickAspectJ proceeds, run casts them back and calls FristLoginGiftActivity.handleClick;
 * the args passed to run are ignored.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FristLoginGiftClickClosure extends AroundClosure {
            public FristLoginGiftClickClosure(Object[] vals) {
                super(vals);
            }

            @Override
            public Object run(Object[] args) {
                Object[] state = this.state;
                FristLoginGiftActivity.handleClick((FristLoginGiftActivity) state[0], (View) state[1], (JoinPoint) state[2]);
                return null;
            }
        }
