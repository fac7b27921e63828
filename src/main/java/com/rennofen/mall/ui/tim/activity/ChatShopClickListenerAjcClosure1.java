package com.rennofen.mall.ui.tim.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TimChatActivity$2$AjcClosure1 extends AroundClosure {
    public TimChatActivity$2$AjcClosure1(Object[] objects) {
        super(objects);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        // Unpacks the listener, view and join point packed by TimChatActivity$2.onClick and runs
        // the click body.
        TimChatActivity$2.onClick_aroundBody0((TimChatActivity$2)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
