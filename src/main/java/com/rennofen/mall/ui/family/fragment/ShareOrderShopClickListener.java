/*
 * Opens StoreActivity for the order's shop when the shop name is tapped. As in the other
 * listeners, onClick routes the tap through LimitClickAspectJ.aroundClick using a closure, and
 * onClick_aroundBody0 holds the navigation.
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

class ShareOrderShopClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ShareOrderListAdapter this$1;
    final OrderItemModel val$orderItemModel;

    static {
        ajc$preClinit();
    }

    /**
     * Describes onClick's signature for the join point. It is built once, when the class loads.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("FamilyExpressShareFragment.java", ShareOrderShopClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.family.fragment.ShareOrderShopClickListener", "android.view.View", "v", "", "void"), 280);
    }

    ShareOrderShopClickListener(ShareOrderListAdapter shareOrderListAdapter, OrderItemModel orderItemModel) {
        this.this$1 = shareOrderListAdapter;
        this.val$orderItemModel = orderItemModel;
    }

    static final void onClick_aroundBody0(ShareOrderShopClickListener this$2, View v, JoinPoint joinPoint) {
        // Stops for order type 8, or when App.isClientChannel is false for the order's channel.
        // Otherwise it passes shopId to the store screen.
        if (this$2.val$orderItemModel.getOrderType() == 8 || !App.getInstance().isClientChannel(this$2.val$orderItemModel.getClientChannel())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("shopId", this$2.val$orderItemModel.getShopId());
        ActivityUtils.startActivity(bundle, this$2.this$1.this$0.getContextActivity(), StoreActivity.class);
    }

    @Override
    public void onClick(View view) {
        try {
            // Clicks pass through the LimitClickAspectJ aspect, which decides whether onClick_aroundBody0 runs.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The array order must match the indexes the closure reads: listener at 0, view at 1,
            // join point at 2.
            Object[] args = {this,view,joinPoint};
            aspect.aroundClick(new ShareOrderShopClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape without a throws clause. Callers
        // write throw rethrow(e).
        throw (T) thrown;
    }
}
