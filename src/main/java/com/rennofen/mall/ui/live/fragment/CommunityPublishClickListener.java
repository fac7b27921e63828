/*
 * Handles clicks on the right title bar button in CommunityMenuFragment. onClick packs the
 * listener, the view and a join point into a closure for LimitClickAspectJ.aroundClick. When the
 * aspect runs that closure, onClick_aroundBody0 either asks the fragment to request permissions
 * and publish, or routes to the login screen. The join point's static part is set up once when the
 * class loads.
 */
package com.rennofen.mall.ui.live.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommunityPublishClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final CommunityMenuFragment this$0;

    static {
        // Runs before any instance exists, so ajc$tjp_0 is ready for the first click.
        ajc$preClinit();
    }

    CommunityPublishClickListener(CommunityMenuFragment this$0) {
        this.this$0 = this$0;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CommunityMenuFragment.java", CommunityPublishClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.live.fragment.CommunityPublishClickListener", "android.view.View", "v", "", "void"), 94);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The slot order (listener, view, join point) must match what the closure reads.
            Object[] args = {this, v, joinPoint};
            aspect.aroundClick(new CommunityPublishClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Starts publishing after the permission request, or opens the login screen
    static final void onClick_aroundBody0(CommunityPublishClickListener listener, View v, JoinPoint joinPoint) {
        if (UserSpHelper.isLoggedIn()) {
            // Type 2 reaches NewReleaseActivity as its "type" extra when the user is not famous.
            listener.this$0.requestPermissionAndPublish(2);
        } else {
            // greenChannel skips ARouter's interceptors for this route.
            ARouter.getInstance().build("/app/LoginMobileActivity").greenChannel().navigation();
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable pass out without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
