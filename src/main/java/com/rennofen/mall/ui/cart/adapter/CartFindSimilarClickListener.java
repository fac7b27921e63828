/*
 * Opens LookAlikeActivity for an invalid goods row: it copies the row's goods id, image url, name
 * and price into a new HistoryModel and passes it in a Bundle under the key "model". The model is
 * the one captured when the row was bound, read only at tap time. Each tap passes through
 * LimitClickAspectJ.aroundClick, given a closure that runs onClick_aroundBody0.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.cart.CartChildModel;
import com.rennofen.mall.model.cart.CartGoodsListModelNew;
import com.rennofen.mall.model.mine.HistoryModel;
import com.rennofen.mall.ui.cart.activity.LookAlikeActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CartFindSimilarClickListener implements View.OnClickListener {
    final CartChildModel val$data;
    final CartAdapter.ChildUneffectiveViewHolder this$0;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    /**
     * Runs once from the static initializer and stores the onClick join-point description that
     * every tap reuses.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("CartAdapter.java", CartFindSimilarClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.adapter.CartFindSimilarClickListener", "android.view.View", "v", "", "void"), 542);
    }

    CartFindSimilarClickListener(CartAdapter.ChildUneffectiveViewHolder holder, CartChildModel modelnew) {
        this.this$0 = holder;
        this.val$data = modelnew;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        try {
            // Closure state is listener, view, join point, the order
            // CartFindSimilarClickListenerAjcClosure1.run reads it in.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            com.blankj.utilcode.aspectj.LimitClickAspectJ aspect = com.blankj.utilcode.aspectj.LimitClickAspectJ.aspectOf();
            aspect.aroundClick(new CartFindSimilarClickListenerAjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onClick_aroundBody0(CartFindSimilarClickListener listener, View v, JoinPoint joinPoint) {
        // The bound model must be a CartGoodsListModelNew; the holder passes whatever child model
        // it got, and any other type throws ClassCastException here.
        CartGoodsListModelNew model = (CartGoodsListModelNew) listener.val$data;
        HistoryModel historyModel = new HistoryModel();
        historyModel.setGoodsId(model.getGoodsId());
        historyModel.setImage(model.getImageUrl());
        historyModel.setGoodsName(model.getGoodsName());
        historyModel.setPrice(model.getPrice());
        Bundle bundle = new Bundle();
        // putSerializable needs HistoryModel to be Serializable.
        bundle.putSerializable("model", historyModel);
        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, LookAlikeActivity.class);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
