/*
 * Handles a tap on a strip card's ll_ygz layout by asking the presenter to toggle following that
 * member. When the reply arrives, the presenter shows ll_gz, hides ll_ygz and adds the member to
 * unfollowedIds, or the reverse. The click goes through LimitClickAspectJ.aroundClick with a
 * closure that leads to onClick_aroundBody0.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;
import android.widget.LinearLayout;

import com.rennofen.mall.model.mine.UserInfoModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FollowGrowgrassUnfollowClickListener implements View.OnClickListener {
    /**
     * Join point description built once when the class loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final FollowGrowgrassUserAdapter owner;
    /**
     * Both card layouts are kept so the reply can swap them directly, with no rebind.
     */
    final        LinearLayout                 ll_gz;
    final        LinearLayout                 ll_ygz;
    final        UserInfoModel                data;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FollowGrowgrassContract.java", FollowGrowgrassUnfollowClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.FollowGrowgrassUnfollowClickListener",
                "android.view.View", "v", "", "void"), 363);
    }

    FollowGrowgrassUnfollowClickListener(FollowGrowgrassUserAdapter owner, UserInfoModel userInfoModel, LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.owner = owner;
        this.data = userInfoModel;
        this.ll_gz = linearLayout;
        this.ll_ygz = linearLayout2;
    }

    static final void onClick_aroundBody0(FollowGrowgrassUnfollowClickListener listener, View view, JoinPoint point) {
        // Same request as the ll_gz listener. The presenter infers the direction from ll_gz's
        // visibility when the reply arrives.
        listener.owner.presenter.setAttention(listener.data.getId(), listener.ll_gz, listener.ll_ygz);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, point};
            // The body runs only when the advice calls the closure.
            aspect.aroundClick(new FollowGrowgrassUnfollowClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows checked and unchecked throwables alike, without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
