/*
 * An around-closure for open-room clicks. run unpacks the listener, view and join point from state
 * slots 0, 1 and 2, calls onClickBody and returns null; its args are ignored.
 */
package com.rennofen.mall.ui.live.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LiveFollowOpenRoomListenerAjcClosure1 extends AroundClosure {
        public LiveFollowOpenRoomListenerAjcClosure1(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] args) {
            LiveFollowOpenRoomListener.onClickBody((LiveFollowOpenRoomListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
            return null;
        }
    }
