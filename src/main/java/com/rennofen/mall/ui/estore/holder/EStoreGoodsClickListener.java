/*
 * Opens the goods detail screen when one of a store row's goods tiles is tapped, with the tap
 * routed through LimitClickAspectJ's around advice. onClick builds a join point from the static
 * part prepared once at class load. It packs this listener, the view and that join point into a
 * GoodsClickClosure and hands the linked ProceedingJoinPoint to aroundClick. When the advice
 * proceeds, the closure calls performClick, which puts the goods id and shop code into a Bundle
 * and starts GoodsDetailsActivity.
 */
package com.rennofen.mall.ui.estore.holder;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.estore.EStoreListModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EStoreGoodsClickListener implements View.OnClickListener {
    final EStoreListHolder holder;
    final EStoreListModel.GoodsListBean goods;
    final EStoreListModel model;

    /**
     * Shared by all instances and built once in the static initializer, so each tap only creates
     * its own per-call join point.
     */
    private static JoinPoint.StaticPart goodsClickJoinPoint = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("EStoreListHolder.java", EStoreGoodsClickListener.class);
        goodsClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.estore.holder.EStoreListHolder$1", "android.view.View", "v", "", "void"), 68);
    }

    EStoreGoodsClickListener(EStoreListHolder holder, EStoreListModel.GoodsListBean goods, EStoreListModel model) {
        this.holder = holder;
        this.goods = goods;
        this.model = model;
    }

    static final void performClick(EStoreGoodsClickListener listener, View view, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", listener.goods.getGoodsId());
        bundle.putString("shopCode", listener.model.getShopCode());
        ActivityUtils.startActivity(bundle, GoodsDetailsActivity.class);
    }

    // The click body runs through the aspect's around advice
    @Override
    public void onClick(View v) {
        try {
            JoinPoint clickPoint = Factory.makeJP(goodsClickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            GoodsClickClosure closure = new GoodsClickClosure(new Object[]{this, v, clickPoint});
            ProceedingJoinPoint joinPoint =  closure.linkClosureAndJoinPoint(69648);
            aspect.aroundClick(joinPoint);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The cast to T is unchecked under erasure, so a checked Throwable from the advice leaves
     * onClick unwrapped; the RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
