/*
 * Handles a tap on the popup's special action. The static initializer prepares a join point.
 * onClick wraps the listener, the view and that join point in a closure for the click-limiting
 * aspect. When the closure runs, onClickBody routes to the special publish path with editType 1
 * and then asks the popup to close after its delay.
 */
package com.rennofen.mall.ui.live.adapter;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommunityGrassSpecialListener implements View.OnClickListener {
    static {
        // Sets specialClickJoinPoint at class load, before any click can use it.
        initJoinPoints();
    }

    /**
     * Navigation is started before the delayed dismiss is queued; the view and join point
     * arguments are not used.
     */
    static final void onClickBody(CommunityGrassSpecialListener communityGrassSpecialListener, View view, JoinPoint joinPoint) {

        ARouter.getInstance().build("/famous/FTSpecialPublish").withInt("editType", 1).navigation();
        communityGrassSpecialListener.popup.dismissDelayed();
    }

    /**
     * The popup to close after navigation.
     */
    final CommunityGrassPopup popup;

    private static JoinPoint.StaticPart specialClickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("CommunityGrassPopup.java", CommunityGrassSpecialListener.class);
        // Describes the join point the aspect sees: execution of an onClick taking one View named
        // v and returning void, on the named class.
        specialClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.live.adapter.CommunityGrassPopup$2", "android.view.View", "v", "", "void"), 52);
    }

    CommunityGrassSpecialListener(CommunityGrassPopup popup) {
        this.popup = popup;
    }

    // Routes the click through the click-limiting aspect.
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(specialClickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // onClickBody runs only if the aspect runs this closure, which packs this, the view
            // and the join point in that order.
            aspect.aroundClick(new CommunityGrassSpecialListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws the caught throwable as is, checked or not, so onClick needs no throws clause.
        throw (T) thrown;
    }
}
