/*
 * Handles the header's unfollow tap by sending the same setAttention request as
 * FollowClickListener, with the post author's member id. The listener, view and join point go into
 * an UnfollowClickListenerAjcClosure1 for LimitClickAspectJ.aroundClick, and the request starts
 * only when that closure runs.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UnfollowClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final GrowgrassHeadAdapter adapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NewDiscoveryContract.java", UnfollowClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.NewDiscoveryContract$Presenter$7$4",
                        "android.view.View", "view", "", "void"), 368);
    }

    UnfollowClickListener(GrowgrassHeadAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The presenter shows a loading dialog and, on success, calls updateAdapter with this member
     * id.
     */
    static final void onClick_aroundBody0(UnfollowClickListener listener, View v, JoinPoint joinPoint) {

        ((NewDiscoveryContract.Presenter) listener.adapter.presenter).setAttention(listener.adapter.model.getCommunity().getMemberId());
    }

    @Override
    public void onClick(View v) {
        // The click body runs through the click aspect's around advice.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ clickAspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, v, joinPoint};
            clickAspect.aroundClick(new UnfollowClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the caught Throwable unchanged; the erased cast lets checked exceptions pass out of
     * onClick.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
