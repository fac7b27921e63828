/*
 * Holds the activity, the clicked view and the join point for one click, so running the closure
 * calls PasswordSettingStepThreeActivity.handleClick with them; run's own arguments are ignored.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PasswordSettingStepThreeActivityOnClickClosure extends AroundClosure {
    public PasswordSettingStepThreeActivityOnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PasswordSettingStepThreeActivity.handleClick((PasswordSettingStepThreeActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
