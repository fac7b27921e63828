/*
 * Handles clicks on the search row in CommunityMenuFragment. onClick hands a closure holding the
 * listener, the view and a join point to LimitClickAspectJ.aroundClick, and running that closure
 * calls onClick_aroundBody0. The search opened depends on the fragment's viewPager at click time:
 * live search on page 0, grass search on any other page.
 */
package com.rennofen.mall.ui.live.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.ui.discovery.activity.GrowgrassSearchActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommunitySearchClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The fragment's viewPager is read at click time, so the page selected then decides the
     * target.
     */
    final CommunityMenuFragment this$0;

    static {
        // Sets ajc$tjp_0 once, before any click.
        ajc$preClinit();
    }

    CommunitySearchClickListener(CommunityMenuFragment this$0) {
        this.this$0 = this$0;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("CommunityMenuFragment.java", CommunitySearchClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.live.fragment.CommunitySearchClickListener", "android.view.View", "v", "", "void"), 139);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, v, joinPoint};
            // The closure reads the array in this order: listener, view, join point.
            aspect.aroundClick(new CommunitySearchClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Opens the search page that matches the selected tab
    static final void onClick_aroundBody0(CommunitySearchClickListener listener, View v, JoinPoint joinPoint) {
        if (listener.this$0.viewPager.getCurrentItem() == 0) {
            // The live search is reached by route path through ARouter. The grass search instead
            // starts an activity class directly, with the fragment's activity as context.
            ARouter.getInstance().build("/live/LiveSearch").navigation();
        } else {
            com.blankj.utilcode.util.ActivityUtils.startActivity(listener.this$0.getContextActivity(), GrowgrassSearchActivity.class);
        }
    }

    /**
     * The erased cast rethrows any Throwable unchanged; the return type only serves the throw at
     * the call site.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
