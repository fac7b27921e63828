/*
 * Opens the post author's home page through RouteNavigator at /mine/MyHomePageActivity, passing
 * the author's member id in a Bundle under memberId. onClick hands a closure over the listener,
 * the view and a join point to LimitClickAspectJ.aroundClick, which reaches onClick_aroundBody0
 * through it.
 */
package com.rennofen.mall.contract.discovery;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.util.RouteNavigator;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FollowGrowgrassHeadAvatarClickListener implements View.OnClickListener {
    /**
     * Join point description built once in the static initializer.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final  FollowGrowgrassHeadAdapter owner;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FollowGrowgrassContract.java", FollowGrowgrassHeadAvatarClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.FollowGrowgrassHeadAvatarClickListener",
                "android.view.View", "view", "", "void"), 422);
    }

    FollowGrowgrassHeadAvatarClickListener(FollowGrowgrassHeadAdapter owner) {
        this.owner = owner;
    }

    static final void onClick_aroundBody0(FollowGrowgrassHeadAvatarClickListener listener, View view, JoinPoint point) {
        Bundle bundle = new Bundle();
        // The id comes from the post's community record, the same id the bottom bar compares with
        // the signed-in user to decide whether delete is shown.
        bundle.putInt("memberId",listener.owner.model.getCommunity().getMemberId());
        RouteNavigator.navigate(listener.owner.presenter.getView().getContextActivity(),"/mine/MyHomePageActivity",bundle);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, point};
            aspect.aroundClick(new FollowGrowgrassHeadAvatarClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Anything the advice throws is rethrown unchanged.
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
