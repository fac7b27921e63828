/*
 * Handles a tap on the head's rl_ygz layout. Once the aspect proceeds, it calls the presenter's
 * setAttention with the post author's member id, which does the login check, runs the request and
 * on success asks the view to refresh rows for that member.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GrowgrassHeadUnfollowListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final GrowgrassHeadAdapter adapter;

    static {
        // Class-load initialisation sets the join-point description before the first tap.
        initStaticParts();
    }

    // 点击切面使用的连接点描述
    private static void initStaticParts() {
        Factory factory = new Factory("ProductCommentContract.java", GrowgrassHeadUnfollowListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.cart.ProductCommentContract$Presenter$1$2",
                        "android.view.View", "view", "", "void"), 113);
    }

    GrowgrassHeadUnfollowListener(GrowgrassHeadAdapter adapter){
        this.adapter = adapter;
    }

    // 点击交由切面处理，再执行 onClickBody
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The order must match the casts in the closure's run.
            Object[] state = {this, view, point};
            aspect.aroundClick(new GrowgrassHeadUnfollowAjcClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(GrowgrassHeadUnfollowListener listener, View view, JoinPoint aspectjSJP){
        // The call is the same as the rl_gz listener's; the request does not carry which layout
        // was tapped.
        listener.adapter.presenter.setAttention(listener.adapter.model.getCommunity().getMemberId());
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
