/*
 * Opens the profile page of the member shown in a details header. onClick does not run the action
 * itself: it packs the listener, the clicked view and a join point into a closure and passes it to
 * LimitClickAspectJ's aroundClick, so onClick_aroundBody0 runs only if that advice proceeds
 * through the closure. The body reads the member id from the adapter's community data and routes
 * to the home page with that id in a Bundle.
 */
package com.rennofen.mall.contract.discovery;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.util.RouteNavigator;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 打开发布者的个人主页
 */
class GrowgrassDetailsHeadAvatarClickListener implements View.OnClickListener {
    /**
     * Set once by the static initializer and reused by every click to build its join point.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final /* synthetic */ GrowgrassDetailsHeadAdapter this$1;

    static {
        ajc$preClinit();
    }

    GrowgrassDetailsHeadAvatarClickListener(GrowgrassDetailsHeadAdapter adapter) {
        this.this$1 = adapter;
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("GrowgrassDetailsContract.java", GrowgrassDetailsHeadAvatarClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.GrowgrassDetailsHeadAvatarClickListener", "android.view.View", "view", "", "void"), 584);
    }

    static final void onClick_aroundBody0(GrowgrassDetailsHeadAvatarClickListener listener, View view, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        // The target route receives the id under the key memberId.
        bundle.putInt("memberId", listener.this$1.val$array.getCommunity().getMemberId());
        RouteNavigator.navigate(listener.this$1.this$0.getView().getContextActivity(), "/mine/MyHomePageActivity", bundle);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // 点击逻辑经由切面的环绕通知执行
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new GrowgrassDetailsHeadAvatarClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Any Throwable from the advice or the body passes through unchanged, with no
            // checked-exception wrapping.
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
