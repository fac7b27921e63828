/*
 * Follows the header's member from a second clickable view, doing the same as the plain follow
 * listener. onClick builds a join point, wraps it with the listener and view in a closure and
 * hands that to LimitClickAspectJ's aroundClick. onClick_aroundBody0 then calls setAttention with
 * the member id from the adapter's community data, but only if the advice proceeds through the
 * closure.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 加关注
 */
class GrowgrassDetailsHeadFollowTextClickListener implements View.OnClickListener {
    /**
     * Filled by the static initializer before any instance exists, so onClick never sees it null.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final /* synthetic */ GrowgrassDetailsHeadAdapter this$1;

    static {
        ajc$preClinit();
    }

    GrowgrassDetailsHeadFollowTextClickListener(GrowgrassDetailsHeadAdapter adapter) {
        this.this$1 = adapter;
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("GrowgrassDetailsContract.java", GrowgrassDetailsHeadFollowTextClickListener.class);
        // Describes onClick(View) as a method-execution join point attributed to
        // GrowgrassDetailsContract.java.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.GrowgrassDetailsHeadFollowTextClickListener", "android.view.View", "view", "", "void"), 598);
    }

    static final void onClick_aroundBody0(GrowgrassDetailsHeadFollowTextClickListener listener, View view, JoinPoint joinPoint) {
        listener.this$1.this$0.setAttention(listener.this$1.val$array.getCommunity().getMemberId());
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // 点击逻辑经由切面的环绕通知执行
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new GrowgrassDetailsHeadFollowTextClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Rethrows whatever the advice or body threw, checked or not, with no wrapping.
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
