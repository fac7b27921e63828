package com.rennofen.mall.ui.live.utils;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Carries the click target, view and join point in state, and runs the woven onClick body of the
 * inner class when the aspect proceeds.
 */
public class LivePlayerRoomPortraitManager$3$AjcClosure1 extends AroundClosure {
    public LivePlayerRoomPortraitManager$3$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) {
        LivePlayerRoomPortraitManager$3.onClick_aroundBody0((LivePlayerRoomPortraitManager$3) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
