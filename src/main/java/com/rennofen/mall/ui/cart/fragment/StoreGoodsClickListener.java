/*
 * Opens the goods details screen for the GoodsListModel bound to a tapped grid cell. onClick
 * builds a JoinPoint from the shared static part and passes a StoreGoodsClickListenerAjcClosure1
 * to LimitClickAspectJ.aroundClick, which decides whether to run it. The closure then calls
 * onClickBody with the captured listener and view, and onClickBody starts GoodsDetailsActivity
 * with the item's goodsId.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StoreGoodsClickListener implements View.OnClickListener {
    /**
     * Set once by ajc$preClinit in the static initializer and shared by all instances.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final StoreGoodsGridAdapter this$1;
    final GoodsListModel val$bean;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("StoreHomeFragment.java", StoreGoodsClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.fragment.StoreGoodsClickListener", "android.view.View", "v",
                "", "void"), 196);
    }

    StoreGoodsClickListener(StoreGoodsGridAdapter storeGoodsGridAdapter, GoodsListModel goodsListModel) {
        this.this$1 = storeGoodsGridAdapter;
        this.val$bean = goodsListModel;
    }

    /**
     * The goods id is already an int, so no parsing is needed. There is no try block here, so an
     * exception from starting the activity leaves this method.
     */
    static final void onClickBody(StoreGoodsClickListener storeGoodsClickListener, View view, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", storeGoodsClickListener.val$bean.getGoodsId());
        ActivityUtils.startActivity(bundle, storeGoodsClickListener.this$1.this$0.getContextActivity(), GoodsDetailsActivity.class);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            // The state array order {this, view, joinPoint} must match the indices read in
            // StoreGoodsClickListenerAjcClosure1.run.
            LimitClickAspectJ.aspectOf().aroundClick(new StoreGoodsClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
