/*
 * Answers a tap on a post's forward control with a toast built from the no_open string resource;
 * nothing else is sent or opened. The click goes through a join point and LimitClickAspectJ's
 * around advice, with the static join point part prepared once when the class loads.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.rennofen.mall.R;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ForwardClickListener implements View.OnClickListener {
    /**
     * Built by ajc$preClinit in the static initializer, so it is set before any onClick runs.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final GrowgrassBottomAdapter adapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NewDiscoveryContract.java", ForwardClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.NewDiscoveryContract$Presenter$10$3",
                        "android.view.View", "view", "", "void"), 499);
    }

    ForwardClickListener(GrowgrassBottomAdapter adapter) {
        this.adapter = adapter;
    }

    static final void onClick_aroundBody0(ForwardClickListener listener, View v, JoinPoint joinPoint) {

        // The presenter resolves the string and its view shows the toast. The adapter's post model
        // is not read.
        listener.adapter.presenter.getView().showToast(listener.adapter.presenter.getResourcesString(R.string.no_open));
    }

    @Override
    public void onClick(View v) {
        // The click body runs through the click aspect's around advice.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ clickAspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The argument array holds the listener, the view and the join point, in the order
            // onClick_aroundBody0 takes them.
            clickAspect.aroundClick(new ForwardClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows the Throwable as is, so checked exceptions pass through onClick undeclared. It
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
