/*
 * Follows the member shown in a details header when the view is clicked. onClick wraps the
 * listener, view and a join point in a closure and passes it to LimitClickAspectJ's aroundClick,
 * and the follow call in onClick_aroundBody0 runs only if that advice proceeds. The body takes the
 * member id from the adapter's community data and passes it to setAttention on the adapter's outer
 * object.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 关注
 */
class GrowgrassDetailsHeadFollowClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer and shared by all instances; each click creates its own
     * join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final /* synthetic */ GrowgrassDetailsHeadAdapter this$1;

    static {
        ajc$preClinit();
    }

    GrowgrassDetailsHeadFollowClickListener(GrowgrassDetailsHeadAdapter adapter) {
        this.this$1 = adapter;
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("GrowgrassDetailsContract.java", GrowgrassDetailsHeadFollowClickListener.class);
        // Describes onClick(View) as a method-execution join point, naming
        // GrowgrassDetailsContract.java as its source.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.GrowgrassDetailsHeadFollowClickListener", "android.view.View", "view", "", "void"), 592);
    }

    static final void onClick_aroundBody0(GrowgrassDetailsHeadFollowClickListener listener, View view, JoinPoint joinPoint) {
        listener.this$1.this$0.setAttention(listener.this$1.val$array.getCommunity().getMemberId());
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // 点击逻辑经由切面的环绕通知执行
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new GrowgrassDetailsHeadFollowClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // The generic throw lets a checked Throwable leave onClick without being declared or
            // wrapped.
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
