/*
 * Holds the fragment, view and join point captured in MyDiscoveryFragment.onClick. When the aspect
 * calls run, it passes them to openSearch and ignores run's own arguments.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyDiscoveryFragmentAjcClosure1 extends AroundClosure {

    public MyDiscoveryFragmentAjcClosure1(Object[] paramArgs) {
        super(paramArgs);
    }

    @Override
    public Object run(Object[] objects) {
        Object[] state = this.state;
        MyDiscoveryFragment.openSearch((MyDiscoveryFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
