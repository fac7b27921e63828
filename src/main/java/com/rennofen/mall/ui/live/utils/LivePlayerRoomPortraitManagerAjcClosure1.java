/*
 * Around-advice closure that proceeds to the portrait manager's click: run ignores args, calls
 * onClick on the manager in state[0] with the View in state[1], and returns null.
 */
package com.rennofen.mall.ui.live.utils;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LivePlayerRoomPortraitManagerAjcClosure1 extends AroundClosure {
    public LivePlayerRoomPortraitManagerAjcClosure1(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        ((LivePlayerRoomPortraitManager) this.state[0]).onClick((View) this.state[1]);
        return null;
    }
}
