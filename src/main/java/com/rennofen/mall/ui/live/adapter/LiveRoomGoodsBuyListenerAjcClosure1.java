/*
 * An around-closure for buy-button clicks. run casts state slots 0, 1 and 2 to the listener, view
 * and join point, calls onClickBody and returns null.
 */
package com.rennofen.mall.ui.live.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveRoomGoodsBuyListenerAjcClosure1 extends AroundClosure {
        public LiveRoomGoodsBuyListenerAjcClosure1(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            LiveRoomGoodsBuyListener.onClickBody((LiveRoomGoodsBuyListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
            return null;
        }
    }
