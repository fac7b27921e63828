/*
 * Opens the post author's home page when the header avatar is tapped. onClick builds a join point,
 * packs the listener, view and join point into an AvatarClickListenerAjcClosure1 and passes it to
 * LimitClickAspectJ.aroundClick. The navigation in onClick_aroundBody0 happens only when that
 * closure's run is called.
 */
package com.rennofen.mall.contract.discovery;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.util.RouteNavigator;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AvatarClickListener implements View.OnClickListener {
    /**
     * Static join point description, filled once by the static initializer and shared by the
     * clicks of every instance.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final GrowgrassHeadAdapter adapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NewDiscoveryContract.java", AvatarClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.NewDiscoveryContract$Presenter$7$2",
                        "android.view.View", "view", "", "void"), 354);
    }

    AvatarClickListener(GrowgrassHeadAdapter adapter) {
        this.adapter = adapter;
    }

    static final void onClick_aroundBody0(AvatarClickListener listener, View v, JoinPoint joinPoint) {

        Bundle bundle = new Bundle();
        // Passes the post author's member id under the memberId key, read from the header
        // adapter's post model.
        bundle.putInt("memberId", listener.adapter.model.getCommunity().getMemberId());
        RouteNavigator.navigate(listener.adapter.presenter.getView().getContextActivity(), "/mine/MyHomePageActivity", bundle);
    }

    @Override
    public void onClick(View v) {
        // The click body runs through the click aspect's around advice.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ clickAspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, v, joinPoint};
            clickAspect.aroundClick(new AvatarClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the caught Throwable unchanged, checked ones included, because the unchecked cast to
     * T is erased at runtime. The RuntimeException return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
