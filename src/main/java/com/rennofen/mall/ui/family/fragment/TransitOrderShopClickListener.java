/*
 * Opens the shop page for an order when the shop name is tapped. onClick builds a join point from
 * ajc$tjp_0 and hands LimitClickAspectJ's aroundClick a closure holding the listener, view and
 * join point. When run, the closure calls onClick_aroundBody0, which starts StoreActivity with the
 * order's shop id.
 */
package com.rennofen.mall.ui.family.fragment;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.App;
import com.rennofen.mall.model.cart.OrderItemModel;
import com.rennofen.mall.ui.cart.activity.StoreActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TransitOrderShopClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final TransitOrderListAdapter this$1;
    final OrderItemModel val$orderItemModel;

    static {
        // Made once per class load and reused by all instances for every click's join point.
        Factory factory = new Factory("FamilyExpressTransitFragment.java", TransitOrderShopClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.family.fragment.TransitOrderShopClickListener", "android.view.View", "v", "", "void"), 282);
    }

    TransitOrderShopClickListener(final TransitOrderListAdapter this$1, OrderItemModel val$orderItemModel) {
        this.this$1 = this$1;
        this.val$orderItemModel = val$orderItemModel;
    }

    static final void onClick_aroundBody0(TransitOrderShopClickListener transitOrderShopClickListener, View v, JoinPoint joinPoint) {
        // Orders of type 8 and orders outside the client channel do not open the shop.
        if (transitOrderShopClickListener.val$orderItemModel.getOrderType() == 8) {
            return;
        }
        if (!App.getInstance().isClientChannel(transitOrderShopClickListener.val$orderItemModel.getClientChannel())) {
            return;
        }
        Bundle bundle = new Bundle();
        // The shop id is passed as an int under "shopId".
        bundle.putInt("shopId", transitOrderShopClickListener.val$orderItemModel.getShopId());
        ActivityUtils.startActivity(bundle, transitOrderShopClickListener.this$1.this$0.getContextActivity(), StoreActivity.class);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            // The state array is ordered listener, view, join point, matching the casts in the
            // closure's run method.
            LimitClickAspectJ.aspectOf().aroundClick(new TransitOrderShopClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    /**
     * Rethrows any Throwable unchanged via an unchecked cast, so checked exceptions pass out of
     * onClick.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
