/*
 * Handles a tap on the head's rl_gz layout. Once the aspect proceeds, it asks the presenter to
 * call setAttention with the post author's member id. setAttention does the login check, shows the
 * loading dialog and, on success, asks the view to refresh by member id.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GrowgrassHeadFollowListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final GrowgrassHeadAdapter adapter;

    static {
        // Class-load initialisation sets the join-point description before any tap.
        initStaticParts();
    }

    // 点击切面使用的连接点描述
    private static void initStaticParts() {
        Factory factory = new Factory("ProductCommentContract.java", GrowgrassHeadFollowListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.cart.ProductCommentContract$Presenter$1$1",
                        "android.view.View", "view", "", "void"), 107);
    }

    GrowgrassHeadFollowListener(GrowgrassHeadAdapter adapter){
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
            aspect.aroundClick(new GrowgrassHeadFollowAjcClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(GrowgrassHeadFollowListener listener, View view, JoinPoint aspectjSJP){
        // The rl_ygz listener makes the identical call, so the request itself does not say which
        // layout was tapped.
        listener.adapter.presenter.setAttention(listener.adapter.model.getCommunity().getMemberId());
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
