/*
 * Handles taps on a recommended goods item by opening the goods detail screen with the item's
 * goodsId and skuId. onItemClick does not do the work directly: it builds an AspectJ join point,
 * packs its arguments into an OnItemClickClosure and hands that to LimitClickAspectJ's around
 * advice. The advice decides whether to proceed into onItemClickBody. The static join-point part
 * is created once when the class loads, so it exists before any click arrives.
 */
package com.rennofen.mall.contract.cart;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.model.cart.SeckillGoodsModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class RecommendItemClickListener implements BaseAdapter.OnRecyclerViewItemClickListener<SeckillGoodsModel> {
    private static JoinPoint.StaticPart onItemClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * Gives the body access to the presenter, whose view supplies the activity that starts the
     * detail screen.
     */
    final RecommendDelegateAdapter adapter;

    RecommendItemClickListener(RecommendDelegateAdapter adapter) {
        this.adapter = adapter;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SeckillGoodsFragmentContract.java", RecommendItemClickListener.class);
        // Describes onItemClick as a method execution with its parameter types and names, giving
        // the advice a signature for the intercepted call.
        onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.rennofen.mall.contract.cart.SeckillGoodsFragmentContract$Presenter$3$1", "android.view.View:int:com.rennofen.mall.model.cart.SeckillGoodsModel:int", "view:viewType:data:position", "", "void"), 160);
    }

    // Actual click handling, run through the click aspect
    static final void onItemClickBody(RecommendItemClickListener this_, View view, int viewType, SeckillGoodsModel data, int position, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", data.getGoodsId());
        bundle.putInt("skuId", data.getSkuId());
        ActivityUtils.startActivity(bundle, this_.adapter.presenter.getView().getContextActivity(), GoodsDetailsActivity.class);
    }

    @Override
    @com.blankj.utilcode.aspectj.annotation.LimitClick(interval = -1L)
    public void onItemClick(View view, int viewType, final SeckillGoodsModel data, int position) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onItemClickJoinPoint, this, this, new Object[]{view, Conversions.intObject(viewType), data, Conversions.intObject(position)});
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Same order that OnItemClickClosure.run reads back: listener, view, viewType, data,
            // position, join point.
            Object[] state = {this, view, Conversions.intObject(viewType), data, Conversions.intObject(position), joinPoint};
            aspect.aroundClick(new OnItemClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site as an unchecked type, so callers need no throws clause;
        // the cast does nothing at runtime and the original throwable propagates as-is.
        throw (T) thrown;
    }
}
