/*
 * Routes a ranking-row click through the LimitClickAspectJ aspect. onClick builds a JoinPoint from
 * the static part, then packs itself, the View and that JoinPoint into a RankClickClosure for
 * aroundClick. When the closure runs, the static body passes the GoodsListModel at the stored
 * position to the view's setRankGoodsId.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.rennofen.mall.model.cart.GoodsListModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RankClickListener implements View.OnClickListener {
    final RankContentAdapter adapter;
    /**
     * Captured at bind time but read against adapter.goodsList only when the body runs, so the
     * list must still hold that index at click time.
     */
    final int position;

    RankClickListener(RankContentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // 点击交给切面处理，切面经闭包回调原始的点击逻辑
        try {
            JoinPoint joinPoint = Factory.makeJP(ProceedingJoinPoint, this, this, v);
            LimitClickAspectJ aspectj = LimitClickAspectJ.aspectOf();
            aspectj.aroundClick(new RankClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Generic erasure makes the cast a no-op, so the original Throwable propagates
            // unwrapped.
            throw rethrow(throwable);
        }
    }

    private static JoinPoint.StaticPart ProceedingJoinPoint;

    static {
        // Runs once at class initialization, before any click can use ProceedingJoinPoint.
        Factory factory = new Factory("ReleaseGoodsContract.java", RankClickListener.class);
        ProceedingJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.ReleaseGoodsContract$Presenter$7$1", "android.view.View", "view", "", "void"), 251);
    }

    static final void ReleaseGoodsActivity$7$1_onClick_body(RankClickListener ex, View v, JoinPoint ProceedingJoinPoint) {
        ex.adapter.presenter.getView().setRankGoodsId((GoodsListModel) ex.adapter.goodsList.get(ex.position));
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
