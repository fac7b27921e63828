/*
 * An around-closure for special-action clicks. Its run method casts state slot 0 to the listener,
 * slot 1 to the view and slot 2 to the join point, calls onClickBody with them and returns null.
 */
package com.rennofen.mall.ui.live.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommunityGrassSpecialListenerAjcClosure1 extends AroundClosure {
        public CommunityGrassSpecialListenerAjcClosure1(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            CommunityGrassSpecialListener.onClickBody((CommunityGrassSpecialListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
            return null;
        }
    }
