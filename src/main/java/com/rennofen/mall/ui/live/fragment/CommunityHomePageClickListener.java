/*
 * Handles clicks on the left title bar button in CommunityMenuFragment. onClick does not act
 * directly: it wraps the listener, the clicked view and a join point into a closure and passes it
 * to LimitClickAspectJ.aroundClick. Only when the aspect runs that closure does
 * onClick_aroundBody0 choose between the home page and the login screen. The join point's static
 * part is built once when the class is initialised.
 */
package com.rennofen.mall.ui.live.fragment;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.ui.LoginMobileActivity;
import com.rennofen.mall.util.RouteNavigator;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommunityHomePageClickListener implements View.OnClickListener {
    /**
     * Set by ajc$preClinit in the static block, so it exists before any onClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The owning fragment, whose activity serves as the context for navigation.
     */
    final CommunityMenuFragment this$0;

    static {
        ajc$preClinit();
    }

    CommunityHomePageClickListener(CommunityMenuFragment this$0) {
        this.this$0 = this$0;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CommunityMenuFragment.java", CommunityHomePageClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.live.fragment.CommunityHomePageClickListener", "android.view.View", "v", "", "void"), 77);
    }

    @Override
    public void onClick(View v) {
        try {
            // Joins the static part with this listener as both this and target, and the view as
            // the argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Order matters: the closure reads slot 0 as the listener, slot 1 as the view and slot
            // 2 as the join point.
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new CommunityHomePageClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows the Throwable as it is, without wrapping it.
            throw rethrowUnchecked(throwable);
        }
    }

    // Opens the user's home page, or the login screen when nobody is logged in
    static final void onClick_aroundBody0(CommunityHomePageClickListener listener, View v, JoinPoint joinPoint) {
        if (UserSpHelper.isLoggedIn()) {
            Bundle bundle = new Bundle();
            // The user id travels to either home page under the "memberId" key.
            bundle.putInt("memberId", UserSpHelper.getUser().getId());
            if (UserSpHelper.getUserInfo().isFamous()) {
                RouteNavigator.navigate(listener.this$0.getContextActivity(), "/famous/FTeacherHomePage", bundle);
            } else {
                RouteNavigator.navigate(listener.this$0.getContextActivity(), "/mine/MyHomePageActivity", bundle);
            }
        } else {
            com.blankj.utilcode.util.ActivityUtils.startActivity(LoginMobileActivity.class);
        }
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked or not, leaves unchanged.
     * The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
