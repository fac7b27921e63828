/*
 * Opens StoreActivity from a shop discount row, passing getItemId() of the child model bound to
 * that row as an int under the key "shopId". The model is captured at bind time and read only when
 * tapped. Each tap passes through LimitClickAspectJ.aroundClick, given a closure that runs
 * onClick_aroundBody0.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.cart.CartChildModel;
import com.rennofen.mall.ui.cart.activity.StoreActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CartShopDiscountClickListener implements View.OnClickListener {
    final CartChildModel val$data;
    final CartAdapter.ChildShopDiscountViewHolder this$0;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    /**
     * Runs once from the static initializer and stores the onClick join-point description that
     * every tap reuses.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("CartAdapter.java", CartShopDiscountClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.adapter.CartShopDiscountClickListener", "android.view.View", "v", "", "void"), 596);
    }

    CartShopDiscountClickListener(CartAdapter.ChildShopDiscountViewHolder holder, CartChildModel modelnew) {
        this.this$0 = holder;
        this.val$data = modelnew;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        try {
            // Closure state is listener, view, join point, the order
            // CartShopDiscountClickListenerAjcClosure1.run reads it in.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            com.blankj.utilcode.aspectj.LimitClickAspectJ aspect = com.blankj.utilcode.aspectj.LimitClickAspectJ.aspectOf();
            aspect.aroundClick(new CartShopDiscountClickListenerAjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void onClick_aroundBody0(CartShopDiscountClickListener listener, View v, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        // The row's item id is what goes out as the shop id.
        bundle.putInt("shopId", listener.val$data.getItemId());
        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, StoreActivity.class);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
