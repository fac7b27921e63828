/*
 * Handles the right title bar button. Like the other listener, onClick hands a closure to
 * LimitClickAspectJ.aroundClick, and onClick_aroundBody0 runs only if the aspect calls it. A
 * logged-in user goes to requestPermissionAndOpen with type 2, and anyone else is sent to the
 * login route through ARouter.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Listener for the right title bar button, which starts a new release. Clicks pass through the LimitClickAspectJ
 * aspect.
 */
class ReleaseClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer and used to make a join point on each click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final MyDiscoveryFragment fragment;

    ReleaseClickListener(MyDiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyDiscoveryFragment.java", ReleaseClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen" +
                ".mall.ui.discovery.fragment.ReleaseClickListener", "android.view.View", "v", "", "void"), 130);
    }

    static {
        ajc$preClinit();
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint jp = Factory.makeJP(clickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, jp};
            // The state array order must match the casts in ReleaseClickListenerAjcClosure1.run.
            aspect.aroundClick(new ReleaseClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }


    static final void onClick_aroundBody0(ReleaseClickListener listener, View view, JoinPoint jp) {
        if (UserSpHelper.isLoggedIn()) {
            // Type 2 makes requestPermissionAndOpen open NewReleaseActivity directly once
            // permissions are granted. currentType 2 is the type onActivityResult sends later.
            listener.fragment.requestPermissionAndOpen(2);
            listener.fragment.currentType = 2;
        } else {
            // greenChannel makes ARouter skip its interceptors for this navigation.
            ARouter.getInstance().build("/app/LoginMobileActivity").greenChannel().navigation();
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
