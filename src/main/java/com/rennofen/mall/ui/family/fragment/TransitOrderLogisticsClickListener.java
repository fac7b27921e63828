/*
 * Opens logistics details for an order when its logistics row is tapped. The tap is routed the
 * same way as the other row listeners: onClick builds a join point from ajc$tjp_0 and passes a
 * closure to LimitClickAspectJ's aroundClick. When run, the closure calls onClick_aroundBody0,
 * which starts LogisticsDetailsActivity.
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

class TransitOrderLogisticsClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final TransitOrderListAdapter this$1;
    final OrderItemModel val$orderItemModel;

    static {
        // Created once per class load and shared by all instances; each click builds a new join
        // point from it.
        Factory factory = new Factory("FamilyExpressTransitFragment.java", TransitOrderLogisticsClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.family.fragment.TransitOrderLogisticsClickListener", "android.view.View", "v", "", "void"), 346);
    }

    TransitOrderLogisticsClickListener(final TransitOrderListAdapter this$1, OrderItemModel val$orderItemModel) {
        this.this$1 = this$1;
        this.val$orderItemModel = val$orderItemModel;
    }

    static final void onClick_aroundBody0(TransitOrderLogisticsClickListener transitOrderLogisticsClickListener, View v, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        // Passes the logistics number and company from the order, plus the image and goods order
        // number of the first goods line only.
        bundle.putString("LogisticsOrderNo", transitOrderLogisticsClickListener.val$orderItemModel.getLogisticsOrderNo());
        bundle.putString("LogisticsCompanyName", transitOrderLogisticsClickListener.val$orderItemModel.getLogisticsCompanyName());
        bundle.putString("GoodsImg", transitOrderLogisticsClickListener.val$orderItemModel.getGoodsOrderItemList().get(0).getImageUrl());
        bundle.putString("goodsOrderNo", transitOrderLogisticsClickListener.val$orderItemModel.getGoodsOrderItemList().get(0).getGoodsOrderNo());
        ActivityUtils.startActivity(bundle, transitOrderLogisticsClickListener.this$1.this$0.getContextActivity(), LogisticsDetailsActivity.class);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            // State must be ordered listener, view, join point, as the closure's run method casts
            // them by index.
            LimitClickAspectJ.aspectOf().aroundClick(new TransitOrderLogisticsClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            throw rethrow$(th);
        }
    }

    /**
     * Rethrows the caught Throwable as is through an unchecked generic cast, so onClick needs no
     * throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
