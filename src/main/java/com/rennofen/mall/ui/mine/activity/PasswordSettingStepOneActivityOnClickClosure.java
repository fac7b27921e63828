/*
 * Holds the activity, the clicked view and the join point for one click, so running the closure
 * calls PasswordSettingStepOneActivity.handleClick with them; run's own arguments are ignored.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PasswordSettingStepOneActivityOnClickClosure extends AroundClosure {
    public PasswordSettingStepOneActivityOnClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PasswordSettingStepOneActivity.handleClick((PasswordSettingStepOneActivity)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
