/*
 * Click listener for the prize buy button, whose onClick goes through LimitClickAspectJ's around
 * advice. It builds a join point and a PrizeCenterBuyClickClosure, and the real work in
 * onClickAroundBody runs only when the aspect proceeds through that closure. The body either opens
 * the goods details screen or asks the presenter for the item's SKU.
 */
package com.rennofen.mall.contract.amguest;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.amguest.AMGuestSkuModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PrizeCenterBuyClickListener implements View.OnClickListener {
    /**
     * Static description of the onClick execution, built once in the static initializer and reused
     * for every click's join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final PrizeCenterAdapter adapter;
    final AMGuestSkuModel bean;

    PrizeCenterBuyClickListener(PrizeCenterAdapter adapter, AMGuestSkuModel bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("PrizeCenterContract.java", PrizeCenterBuyClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.amguest.PrizeCenterContract$Presenter$1$1", "android.view.View", "v", "", "void"), 89);
    }

    @Override
    public void onClick(View v) {
        // The click runs through the aspect, which then calls onClickAroundBody
        try {
            // Uses this as both the this and the target object, with v as the single argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = new Object[]{this, v, joinPoint};
            aspect.aroundClick(new PrizeCenterBuyClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throws any Throwable unchecked, so errors raised inside the aspect leave onClick unwrapped;
     * the declared return value is never produced.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void onClickAroundBody(PrizeCenterBuyClickListener listener, View v, JoinPoint joinPoint) {
        // Received items open GoodsDetailsActivity with only goodsId. Others fetch the SKU, whose
        // result reaches the View's buyPrize.
        if (listener.bean.isReceive()) {
            Bundle bundle = new Bundle();
            bundle.putInt("goodsId", listener.bean.getGoodsId());
            ActivityUtils.startActivity(bundle, listener.adapter.presenter.getView().getContextActivity(), GoodsDetailsActivity.class);
        } else {
            listener.adapter.presenter.getGoodsSku(listener.bean);
        }
    }
}
