/*
 * Handles a tap on a recommendation cell by passing it through LimitClickAspectJ's around advice.
 * The advice gets a closure that, when run, opens GoodsDetailsActivity with the tapped item's
 * goodsId. The static join-point part is built once for the class, and each click builds a new
 * dynamic join point and RecommendClickClosure from this listener, the view and that join point.
 * Whether the details screen opens is up to aroundClick, since the body runs only if the advice
 * proceeds.
 */
package com.rennofen.mall.contract.mine;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler woven by hand so each click passes through the LimitClickAspectJ aspect before reaching
 * onClickAroundBody.
 */
class RecommendClickListener implements View.OnClickListener {
    @SuppressWarnings("all")
    private static final JoinPoint.StaticPart onClickJoinPoint;// 切入点
    static {
        // 生成 onClick 的切点
        Factory factory = new Factory("AMGuestMineContract.java", RecommendClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.AMGuestMineContract$Presenter$4$1",
                        "android.view.View", "v", "", "void"), 197);
    }

    /**
     * Adapter and position are kept so the item is looked up from beanList at click time.
     */
    final RecommendAdapter adapter;
    final int position;

    RecommendClickListener(RecommendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            // Records this listener as both the this and target objects, with the clicked view as
            // the only argument.
            JoinPoint joinPoint = Factory.makeJP(
                    onClickJoinPoint, this, this, v);
            LimitClickAspectJ limitClickAspectJ = LimitClickAspectJ.aspectOf();
            RecommendClickClosure recommendClickClosure = new RecommendClickClosure(new Object[]{
                    this, v, joinPoint
            });
            // linkClosureAndJoinPoint ties the closure to the join point, so a proceed inside the
            // advice ends in RecommendClickClosure.run.
            limitClickAspectJ.aroundClick(recommendClickClosure.linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves onClick unwrapped through rethrow.
            throw rethrow(thrown);
        }
    }

    /**
     * The parameter named adapter is the listener itself. goodsId comes from its adapter's
     * beanList at the stored position, and the details activity is started from the presenter's
     * current activity.
     */
    static final void onClickAroundBody(RecommendClickListener adapter, View v, final JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", ((GoodsListModel) adapter.adapter.beanList.get(adapter.position)).getGoodsId());
        ActivityUtils.startActivity(bundle, adapter.adapter.presenter.getView().getContextActivity(), GoodsDetailsActivity.class);
    }

    // 将受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable be thrown without being declared or
        // wrapped; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
