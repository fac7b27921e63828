/*
 * An around-closure that carries a publish click to the aspect. When run, it reads its state by
 * slot: the listener at 0, the view at 1 and the join point at 2. It passes them to onClickBody,
 * ignores the args array and returns null.
 */
package com.rennofen.mall.ui.live.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommunityGrassPublishListenerAjcClosure1 extends AroundClosure {
        public CommunityGrassPublishListenerAjcClosure1(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            CommunityGrassPublishListener.onClickBody((CommunityGrassPublishListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
            return null;
        }
    }
