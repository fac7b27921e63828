/*
 * Opens LogisticsDetailsActivity for an order. onClick wraps the call in LimitClickAspectJ's
 * around advice through a closure, and onClick_aroundBody0 builds the bundle. The tracking number
 * and company name come from the order. The image and goods order number come from its first goods
 * item.
 */
package com.rennofen.mall.ui.family.fragment;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.cart.OrderItemModel;
import com.rennofen.mall.ui.cart.activity.LogisticsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareOrderLogisticsClickListener implements View.OnClickListener {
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
        Factory factory = new Factory("FamilyExpressShareFragment.java", ShareOrderLogisticsClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.family.fragment.ShareOrderLogisticsClickListener", "android.view.View", "v", "", "void"), 345);
    }

    ShareOrderLogisticsClickListener(ShareOrderListAdapter shareOrderListAdapter, OrderItemModel orderItemModel) {
        this.this$1 = shareOrderListAdapter;
        this.val$orderItemModel = orderItemModel;
    }

    static final void onClick_aroundBody0(ShareOrderLogisticsClickListener this$2, View v, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        bundle.putString("LogisticsOrderNo", this$2.val$orderItemModel.getLogisticsOrderNo());
        bundle.putString("LogisticsCompanyName", this$2.val$orderItemModel.getLogisticsCompanyName());
        // Reads goods item 0, so an order with an empty goods list throws here.
        bundle.putString("GoodsImg", this$2.val$orderItemModel.getGoodsOrderItemList().get(0).getImageUrl());
        bundle.putString("goodsOrderNo", this$2.val$orderItemModel.getGoodsOrderItemList().get(0).getGoodsOrderNo());
        ActivityUtils.startActivity(bundle, this$2.this$1.this$0.getContextActivity(), LogisticsDetailsActivity.class);
    }

    @Override
    public void onClick(View view) {
        try {
            // Clicks go through the LimitClickAspectJ aspect, which wraps the logistics navigation.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The array order must match the indexes the closure reads: listener at 0, view at 1,
            // join point at 2.
            Object[] args = {this,view,joinPoint};
            aspect.aroundClick(new ShareOrderLogisticsClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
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
