/*
 * Sends a follow request for a post's author from the post header. onClick wraps the listener,
 * view and join point in a FollowClickListenerAjcClosure1 and passes it to
 * LimitClickAspectJ.aroundClick. The body runs only when that closure's run is called.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FollowClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final GrowgrassHeadAdapter adapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NewDiscoveryContract.java", FollowClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.NewDiscoveryContract$Presenter$7$3",
                        "android.view.View", "view", "", "void"), 362);
    }

    FollowClickListener(GrowgrassHeadAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Reads the author's member id from the header adapter's post and sends it through
     * setAttention. The presenter shows a loading dialog and, on success, calls updateAdapter with
     * that id.
     */
    static final void onClick_aroundBody0(FollowClickListener listener, View v, JoinPoint joinPoint) {

        ((NewDiscoveryContract.Presenter) listener.adapter.presenter).setAttention(listener.adapter.model.getCommunity().getMemberId());
    }

    @Override
    public void onClick(View v) {
        // The click body runs through the click aspect's around advice.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ clickAspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, v, joinPoint};
            clickAspect.aroundClick(new FollowClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable without wrapping it, checked exceptions included; the return type
     * exists only so onClick can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
