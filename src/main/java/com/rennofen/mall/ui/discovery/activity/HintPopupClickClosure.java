/*
 * Does the same for the title bar's hint button: run passes the listener, view and join point held
 * at state positions 0, 1 and 2 to HintPopupClickListener.showHintPopup and returns null.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HintPopupClickClosure extends AroundClosure {
    public HintPopupClickClosure(Object[] obj) {
        super(obj);
    }

    @Override
    public Object run(Object[] args) {
        HintPopupClickListener.showHintPopup(
                ((HintPopupClickListener) this.state[0]),
                (View) this.state[1]
                , (JoinPoint) this.state[2]);
        return null;
    }
}
