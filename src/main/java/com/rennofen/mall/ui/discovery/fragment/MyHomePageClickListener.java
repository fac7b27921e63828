/*
 * Handles the left title bar button. onClick packs itself, the view and a join point into a
 * closure for LimitClickAspectJ.aroundClick, and onClick_aroundBody0 runs only when the aspect
 * calls that closure. A logged-in user is routed to "/mine/MyHomePageActivity" with their own id
 * as memberId; otherwise the login screen opens.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.ui.LoginMobileActivity;
import com.rennofen.mall.util.RouteNavigator;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener for the left title bar button. Each click passes through the LimitClickAspectJ aspect before the body
 * runs.
 */
class MyHomePageClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer and combined with this listener and the view on each
     * click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    /**
     * Its activity is the context the home page navigation starts from.
     */
    final MyDiscoveryFragment fragment;

    MyHomePageClickListener(MyDiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyDiscoveryFragment.java", MyHomePageClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen" +
                ".mall.ui.discovery.fragment.MyHomePageClickListener", "android.view.View", "v", "", "void"), 118);
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View view) {
        try {
            // The state array order (listener, view, join point) must match the casts in
            // MyHomePageClickListenerAjcClosure1.run.
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, jp};
            aspect.aroundClick(new MyHomePageClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }


    static final void onClick_aroundBody0(MyHomePageClickListener listener, View view, JoinPoint jp) {
        // Login is checked on every click, so logging in or out takes effect without rebuilding
        // the listener.
        if (UserSpHelper.isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putInt("memberId", UserSpHelper.getUser().getId());
            RouteNavigator.navigate(listener.fragment.getContextActivity(), "/mine/MyHomePageActivity", bundle);
        } else {
            com.blankj.utilcode.util.ActivityUtils.startActivity(LoginMobileActivity.class);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Same unchecked rethrow as in MyDiscoveryFragment, so onClick passes any Throwable on
        // unwrapped.
        throw (T) thrown;
    }
}
