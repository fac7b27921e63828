/*
 * Opens GoodsDetailsActivity for a recommended goods card, passing that card's goods id as an int
 * under the key "goodsId". The goods model is fixed when the card is bound, so the tap opens the
 * goods shown at that bind. Each tap passes through LimitClickAspectJ.aroundClick, given a closure
 * that runs onClick_aroundBody0.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CartRecommendGoodsClickListener implements View.OnClickListener {
    final GoodsListModel val$bean;
    final CartAdapter.RecommendGoodsHolder this$0;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    /**
     * Runs once from the static initializer and stores the onClick join-point description that
     * every tap reuses.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("CartAdapter.java", CartRecommendGoodsClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.adapter.CartRecommendGoodsClickListener", "android.view.View", "v", "", "void"), 677);
    }

    CartRecommendGoodsClickListener(CartAdapter.RecommendGoodsHolder holder, GoodsListModel goodsListModel) {
        this.this$0 = holder;
        this.val$bean = goodsListModel;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        try {
            // Closure state is listener, view, join point, the order
            // CartRecommendGoodsClickListenerAjcClosure1.run reads it in.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            com.blankj.utilcode.aspectj.LimitClickAspectJ aspect = com.blankj.utilcode.aspectj.LimitClickAspectJ.aspectOf();
            aspect.aroundClick(new CartRecommendGoodsClickListenerAjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onClick_aroundBody0(CartRecommendGoodsClickListener listener, View v, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        // getGoodsId is stored with putInt, so it must fit an int.
        bundle.putInt("goodsId", listener.val$bean.getGoodsId());
        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, GoodsDetailsActivity.class);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
